/*
 * Builds a fast scroller over the ScrollTracker's RecyclerView. A track, a thumb and a popup are
 * added to the list's overlay, so they draw above the items without being its children. update
 * maps the list's scroll offset to thumbOffset, and scrollToThumbOffset maps a thumb offset back
 * to a scroll. Both directions leave out the list's padding and the thumb's height. Touch handling
 * and layout are handed to helper objects created with this instance.
 */
package fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.EventDispatcher;
import app.tasks.TaskRunnable;
import scrolling.ScrollTracker;

/**
 * Fast scroller of a list: a track along its end edge, a thumb that follows the scroll and can be
 * dragged, and a popup with the section title. Touches go to EventDispatcher(this), layout runs
 * through TaskRunnable(this) before each draw of the list.
 */
public class DragTouchHelper {
    public final ScrollTracker helper;
    public final ViewGroup targetView;
    public final View trackView;
    public final View thumbView;
    public final TextView popupView;
    public final int firstWidth;
    public final int secondWidth;
    public final int thumbHeight;
    public final int touchSlop;
    public final Rect insets = new Rect();
    public boolean enabled = true;
    /**
     * Set by update: true only when the list has more content than fits in its view.
     */
    public boolean shown;
    public boolean dragging;
    /**
     * Distance of the thumb's top from the top padding edge, kept between 0 and thumbRange.
     */
    public int thumbOffset;
    public int dragStartThumbOffset;
    public float downX;
    public float downY;
    public float lastY;
    public float dragStartY;

    public DragTouchHelper(ScrollTracker helper) {
        this.helper = helper;
        RecyclerView list = helper.recyclerView;
        targetView = list;
        Context context = list.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        // Track and thumb are 8dp wide and the thumb is 48dp tall. At a density of 2.0 that is
        // 16px and 96px.
        firstWidth = secondWidth = Math.round(8 * dp);
        thumbHeight = Math.round(48 * dp);
        // The system touch slop, the distance a finger must move before the movement counts as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trackView = new View(context);
        trackView.setBackgroundColor(0x33000000);
        thumbView = new View(context);
        thumbView.setBackgroundColor(Color.GRAY);
        popupView = new TextView(context);
        // -2 is WRAP_CONTENT for both sides, so the popup sizes itself to its text.
        popupView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        popupView.setBackgroundColor(Color.DKGRAY);
        popupView.setTextColor(Color.WHITE);
        // The value is in sp, the default unit of setTextSize(float).
        popupView.setTextSize(32);
        // The list neither measures nor lays out overlay views, so layoutView has to place them.
        // Overlay views also receive no touches, which is why touches come through an item touch
        // listener instead.
        list.getOverlay().add(trackView);
        list.getOverlay().add(thumbView);
        list.getOverlay().add(popupView);
        EventDispatcher dispatcher = new EventDispatcher(this);
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Once the dispatcher claims a gesture, the rest of its events go to onTouchEvent
                // instead of the list's children and its own scrolling.
                return dispatcher.onTouch(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                dispatcher.onTouch(e);
            }
        });
        TaskRunnable layout = new TaskRunnable(this);
        // An item decoration's onDraw runs on every draw of the list, so the scroller is laid out
        // again each frame and follows scrolling without a scroll listener.
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                layout.run();
            }
        });
    }

    /** The list's padding, which the scroller keeps clear of. */
    public Rect computeInsets() {
        // Reuses one Rect, so the returned object changes on the next call. Copy it to keep the
        // values.
        insets.set(targetView.getPaddingLeft(), targetView.getPaddingTop(), targetView.getPaddingRight(), targetView.getPaddingBottom());
        return insets;
    }

    private int thumbRange() {
        Rect p = computeInsets();
        // How far the thumb's top can travel. For a 1000px list with 50px top padding, 100px
        // bottom padding and a 96px thumb, the result is 754. It is negative when the list is
        // shorter than its padding plus the thumb.
        return targetView.getHeight() - p.top - p.bottom - thumbHeight;
    }

    private int scrollRange() {
        RecyclerView list = helper.recyclerView;
        // The scrollable distance in the list's scroll units: total content minus the visible
        // part. It is 0 or less when everything fits.
        return list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
    }

    /** Shows the scroller only for a list longer than its view and puts the thumb at the scroll position. */
    public void update() {
        int range = scrollRange();
        shown = range > 0;
        if (shown) {
            // Scales offset/range to the thumb's travel. The long cast keeps the product from
            // overflowing int. With a range of 4000, an offset of 1000 and a thumb range of 754,
            // the thumb offset is 188.
            thumbOffset = (int) ((long) thumbRange() * helper.recyclerView.computeVerticalScrollOffset() / range);
        }
    }

    /** Moves the thumb to offset, within the track, and scrolls the list to match. */
    public void scrollToThumbOffset(int offset) {
        // A negative thumb range is treated as 0, so the clamp always has a valid upper bound.
        int max = Math.max(thumbRange(), 0);
        thumbOffset = MathUtils.clamp(offset, 0, max);
        if (max > 0) {
            RecyclerView list = helper.recyclerView;
            // scrollBy is relative, so the code scrolls by the difference between the target
            // offset and the current one. Thumb offset 377 of 754 with a range of 4000 targets
            // 2000; from 1500 that is a scroll of 500.
            list.scrollBy(0, (int) ((long) thumbOffset * scrollRange() / max) - list.computeVerticalScrollOffset());
        }
    }

    /**
     * Acts only on a change. invalidate redraws the list, which runs the decoration pass that lays
     * out the thumb again.
     */
    public void updateDragging(boolean dragging) {
        if (this.dragging != dragging) {
            this.dragging = dragging;
            thumbView.setPressed(dragging);
            targetView.invalidate();
        }
    }

    /** Whether x, y (in the list's coordinates) fall on view. */
    public boolean isInTouchTarget(View view, float x, float y) {
        int dx = targetView.getScrollX();
        int dy = targetView.getScrollY();
        // layoutView stores bounds shifted by the list's scroll, so the scroll is subtracted here
        // before comparing with touch coordinates. Right and bottom edges are exclusive.
        return x >= view.getLeft() - dx && x < view.getRight() - dx && y >= view.getTop() - dy && y < view.getBottom() - dy;
    }

    /** Lays view out at the given bounds, shifted by the list's scroll. */
    public void layoutView(View view, int left, int top, int right, int bottom) {
        int dx = targetView.getScrollX();
        int dy = targetView.getScrollY();
        // Adds the list's scroll so the view shows at the given bounds within the scrolled canvas.
        // isInTouchTarget undoes this shift.
        view.layout(left + dx, top + dy, right + dx, bottom + dy);
    }
}
