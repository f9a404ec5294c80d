/*
 * Robolectric tests for a fast scroller. DragTouchHelper wraps a ScrollTracker over a list, and
 * draw lays out its target view. Touches are sent at x 296, inside the track spanning x 292 to
 * 300. The tests then check the thumb offset, the dragging flag, the bounds of the track, thumb
 * and popup, and the popup's section label.
 */
package fastscroll

import android.content.pm.ApplicationInfo
import android.view.MotionEvent
import android.view.MotionEvent.*
import android.view.View
import app.ui.swipe.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import scrolling.ScrollTracker

@RunWith(RobolectricTestRunner::class)
class DragTouchHelperTest {
    /** Track and thumb 8 px wide, thumb 48 px high. */
    private fun scroller(n: Int) = DragTouchHelper(ScrollTracker(list(n), null)).apply { draw() }

    private fun DragTouchHelper.draw() = targetView.frame()
    private fun DragTouchHelper.touch(action: Int, y: Float) = targetView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 296f, y, 0))
    private fun View.box() = listOf(left, top, right, bottom)

    @Test
    fun dragOnTrackScrollsListAndShowsSection() {
        val h = scroller(100)
        assertEquals(listOf(292, 0, 300, 1000), h.trackView.box())
        assertEquals("S0", h.popupView.text.toString())
        assertEquals(292, h.popupView.right)
        h.touch(ACTION_DOWN, 500f) // thumb centred under the finger: 500 - 24
        assertTrue(h.dragging)
        assertEquals(476, h.thumbOffset)
        h.touch(ACTION_MOVE, 600f)
        assertEquals(576, h.thumbOffset)
        h.draw() // list scrolled to 576 / 952 of 9000 px
        assertEquals(listOf(292, 575, 300, 623), h.thumbView.box())
        assertEquals("S54", h.popupView.text.toString())
        h.touch(ACTION_UP, 600f)
        assertFalse(h.dragging)
    }

    @Test
    fun dragStartsLateFromThumbOnlyWhenEnabled() {
        val h = scroller(100)
        // Alpha 0 hides the track, so a down at y 10, over the thumb at the top, does not start a
        // drag by itself.
        h.trackView.alpha = 0f
        h.touch(ACTION_DOWN, 10f)
        assertFalse(h.dragging)
        h.touch(ACTION_MOVE, 60f) // past the touch slop: the thumb moves by 60 - 10
        assertTrue(h.dragging)
        assertEquals(50, h.thumbOffset)
        h.touch(ACTION_CANCEL, 60f)
        assertFalse(h.dragging)
        h.trackView.alpha = 1f
        // With enabled false, even a down on the visible track is ignored.
        h.enabled = false
        h.touch(ACTION_DOWN, 500f)
        assertFalse(h.dragging)
    }

    @Test
    fun hidesOnShortListsAndMirrorsInRtl() {
        // Three items give nothing to scroll, so the thumb stays invisible.
        assertEquals(View.INVISIBLE, scroller(3).thumbView.visibility)
        // A view resolves to RTL only when the application declares RTL support, so the flag is
        // set before the scroller is built.
        RuntimeEnvironment.getApplication().applicationInfo.run { flags = flags or ApplicationInfo.FLAG_SUPPORTS_RTL }
        val h = scroller(100)
        h.targetView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        h.targetView.layoutAt(300, 1000)
        h.draw()
        // In RTL the track moves to the left edge, x 0 to 8, and the popup starts just right of
        // it.
        assertEquals(listOf(0, 0, 8, 1000), h.trackView.box())
        assertEquals(8, h.popupView.left)
    }
}
