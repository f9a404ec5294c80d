/*
 * Checks the decoration that moves the item a dragged item would swap with, and the swipe flags of
 * the start and end helpers. Each drag test builds a real RecyclerView of 100 px items, lays it
 * out, adds a decoration for a dragged holder, selects a target and calls frame() so that drawing
 * runs the decoration. The asserted translations follow from progress = (dragged edge - initial
 * edge) / 100 px. For example, top 100 and initialTop 75 give 0.25, which is 25 px.
 */
package app.ui.swipe

import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.*
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import scrolling.SectionAdapter
import java.time.Duration

/** n items of 100 x 100 px, id and title from their position. */
class Items(val n: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionAdapter {
    init { setHasStableIds(true) }
    override fun onCreateViewHolder(p: ViewGroup, t: Int) =
        object : RecyclerView.ViewHolder(View(p.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, i: Int) {}
    override fun getItemCount() = n
    override fun getItemId(i: Int) = i.toLong()
    override fun getSectionTitle(i: Int) = "S$i"
}

/**
 * EXACTLY specs force the view to exactly w x h, and it is laid out at the origin. RecyclerView
 * places its children during this layout.
 */
fun View.layoutAt(w: Int, h: Int) {
    measure(makeMeasureSpec(w, EXACTLY), makeMeasureSpec(h, EXACTLY))
    layout(0, 0, w, h)
}

/**
 * Draws into a Canvas that has no bitmap. The drawing pass is what runs the item decorations.
 */
fun View.frame() = draw(Canvas())

/** A 300 x 1000 px list of n items. */
fun list(n: Int, orientation: Int = 1) = RecyclerView(RuntimeEnvironment.getApplication()).apply {
    // Orientation 1 is vertical and 0 is horizontal. A 300 x 1000 px list fits all five rows
    // vertically, but only positions 0 to 2 horizontally.
    layoutManager = LinearLayoutManager(context, orientation, false)
    adapter = Items(n)
    layoutAt(300, 1000)
}

@RunWith(RobolectricTestRunner::class)
class SwipeTest {
    /**
     * Throws if position i has no laid-out holder, so the tests only use positions that fit in the
     * list.
     */
    private fun RecyclerView.item(i: Int) = findViewHolderForAdapterPosition(i)!!

    /**
     * The second holder only supplies the size information. By default it is the dragged holder
     * itself.
     */
    private fun RecyclerView.drag(dragged: Int, sizeOf: Int = dragged) =
        SwipeAnimationDecoration(this, item(dragged), ItemSizeInfo(item(sizeOf))).also { addItemDecoration(it) }

    @Test
    fun dragMovesTheSwapTargetAndDeselectionMovesItBack() {
        val rv = list(5)
        val target = rv.item(0).itemView
        val d = rv.drag(1)
        d.initialTop = 75 // dragged top 100: 0.25, snapped on the first frame
        d.setSelected(rv.item(0))
        rv.frame()
        // 25 px is 0.25 of the 100 px item height.
        assertEquals(25f, target.translationY, 0.01f)
        d.initialTop = 25 // 0.75, eased to 0.25 * 0.7 + 0.75 * 0.3
        rv.frame()
        // 0.175 + 0.225 = 0.4, which is 40 px of a 100 px item.
        assertEquals(40f, target.translationY, 0.01f)
        d.setSelected(null)
        // Advancing the main looper by one second lets the return animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, target.translationY, 0f)
    }

    @Test
    fun horizontalProgressIsClampedAndOtherItemsAreLeftAlone() {
        // Horizontal list: the 300 px width shows positions 0 to 2, so item(2) exists.
        val rv = list(5, 0)
        rv.drag(1, 2).setSelected(rv.item(0)) // size info of another item: no move
        rv.frame()
        assertEquals(0f, rv.item(0).itemView.translationX, 0f)
        val d = rv.drag(1)
        d.initialLeft = -200 // dragged left 100: progress 3, clamped to 1
        d.setSelected(rv.item(0))
        rv.frame()
        // Clamped progress 1 moves item 0 by its full 100 px width.
        assertEquals(100f, rv.item(0).itemView.translationX, 0.01f)
        d.initialLeft = 150 // toward a later item: -0.5 + 1, minus 1
        d.setSelected(rv.item(2))
        rv.frame()
        // -0.5 of the 100 px width, so the later item moves 50 px toward the start.
        assertEquals(-50f, rv.item(2).itemView.translationX, 0.01f)
    }

    @Test
    fun swipeFlagsByMode() {
        // Both helpers are built with null, which is enough to ask them for flags.
        val helpers = listOf(SwipeStartHelper(null), SwipeEndHelper(null))
        // Modes 0 and 1, taking each helper in turn, give start 0, end 1, start 2 and end 3.
        assertEquals(listOf(0, 1, 2, 3), listOf(0, 1).flatMap { m -> helpers.map { it.getSwipeFlags(m) } })
        // Mode 2 is rejected by both helpers.
        for (h in helpers) assertThrows(IllegalArgumentException::class.java) { h.getSwipeFlags(2) }
    }
}
