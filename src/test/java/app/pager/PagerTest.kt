/*
 * Drives PagerNavigator and its animator listeners against a real ViewPager of five 100 px pages
 * inside a Robolectric activity. Each click is followed by idling the main looper so scrolls
 * finish, and any fake drag must be closed afterwards.
 */
package app.pager

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.swipe.layoutAt
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagerTest {
    /**
     * setup runs the activity through to resumed so the pager can be attached and laid out.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val button = View(activity)

    /** 5 pages 100 px wide. */
    private fun navigator(mode: Int, item: Int) = PagerNavigator(ViewPager(activity).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = 5
            override fun isViewFromObject(v: View, o: Any) = v === o
            override fun instantiateItem(g: ViewGroup, i: Int) = View(context).also { g.addView(it) }
            override fun destroyItem(g: ViewGroup, i: Int, o: Any) = g.removeView(o as View)
        }
        activity.setContentView(this, ViewGroup.LayoutParams(100, 100)) // pages are made only while attached
        // Laid out at 100 × 100, one page equals 100 px of scrollX.
        layoutAt(100, 100)
        // false moves without animation, so each test starts exactly on item.
        setCurrentItem(item, false)
    }, button, mode)

    private fun clickAndSettle(nav: PagerNavigator): Int {
        button.performClick()
        // One second of idle time lets the page scroll finish before the item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(nav.pager.isFakeDragging)
        return nav.pager.currentItem
    }

    @Test
    fun navigationButtonJumpsToTheLastPageOrStepsBack() {
        // Mode 2 jumps from page 1 to the last page, 4; mode 1 steps back from 3 to 2.
        assertEquals(4, clickAndSettle(navigator(2, 1)))
        assertEquals(2, clickAndSettle(navigator(1, 3)))
        assertEquals(3, clickAndSettle(navigator(0, 3))) // other modes ignore clicks
    }

    @Test
    fun flingFakeDragsToAFractionalPage() {
        val nav = navigator(2, 1)
        val fling = FlingAnimatorUpdateListener(nav)
        // A zero-length animator from v to v delivers one update with value v as soon as its play
        // time is set.
        fun frame(v: Float) = ValueAnimator.ofFloat(v, v).run { addUpdateListener(fling); currentPlayTime = 0 }
        frame(1.5f)
        assertTrue(nav.pager.isFakeDragging)
        // The value is a page position: 1.5 pages × 100 px = 150 px of scroll, reached by a fake
        // drag.
        assertEquals(150, nav.pager.scrollX)
        frame(2.4f)
        // 2.4 pages is 240 px, which the pager reports as item 2.
        assertEquals(2, nav.pager.currentItem)
    }

    @Test
    fun switchLandsOnItsTargetOnlyWhenTheAnimationEnds() {
        val nav = navigator(2, 1)
        fun switch(stop: ValueAnimator.() -> Unit) =
            ValueAnimator.ofFloat(0f, 1f).run { addListener(PageSwitchAnimatorListener(nav, 3)); start(); stop() }
        // The fake drag is opened here so the listener has one to close.
        nav.pager.beginFakeDrag()
        switch { cancel() } // the platform ends a cancelled animation too
        assertFalse(nav.pager.isFakeDragging)
        // After a cancel the drag is closed but the page does not change.
        assertEquals(1, nav.pager.currentItem)
        switch { end() }
        // A normal end lands on the target page 3.
        assertEquals(3, nav.pager.currentItem)
    }
}
