package app.pager;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves the pager from an animator whose value is a fractional page position, such as 2.5 for
 * halfway between pages 2 and 3.
 */
public class FlingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PagerNavigator host;

    public FlingAnimatorUpdateListener(PagerNavigator host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentX = (float) animation.getAnimatedValue();
        // Gives scrollX minus the target pixel offset. With width 1000, scrollX 2000 and value
        // 2.5, this is 2000 - 2500 = -500.
        float fakeDragBy = host.pager.getScrollX() - (host.pager.getWidth() * currentX);
        // When the value has passed the current item partway into a page, the item moves to the
        // floor. For example, current 1 and value 2.4 give item 2. Whole-number values are
        // skipped.
        if (currentX > host.pager.getCurrentItem() && Math.floor((double) currentX) != host.pager.getCurrentItem() && currentX % 1.0f != 0.0f) {
            ViewPager pager = host.pager;
            pager.A((int) Math.floor((double) currentX), false);
        } else if (currentX < host.pager.getCurrentItem() && Math.ceil((double) currentX) != host.pager.getCurrentItem() && currentX % 1.0f != 0.0f) {
            ViewPager pager2 = host.pager;
            pager2.A((int) Math.ceil((double) currentX), false);
        }
        // Start a fake drag unless one is running or the user is dragging.
        if (!host.pager.g0) {
            boolean requestStarted = false;
            if (!host.pager.O) {
                host.pager.g0 = true;
                host.pager.setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
                host.pager.T = 0.0f;
                host.pager.V = 0.0f;
                ViewPager pager3 = host.pager;
                // b0 is obtained once and then cleared for reuse.
                if (pager3.b0 == null) {
                    pager3.b0 = VelocityTracker.obtain();
                } else {
                    pager3.b0.clear();
                }
                // Seeds b0 with one down event at (0,0), stamped now. The same time is stored in
                // h0.
                long time = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(time, time, 0, 0.0f, 0.0f, 0);
                host.pager.b0.addMovement(obtain);
                obtain.recycle();
                host.pager.h0 = time;
                requestStarted = true;
            }
            // While O is set, no state is prepared and this frame skips j().
            if (!requestStarted) {
                return;
            }
        }
        host.pager.j(fakeDragBy);
    }
}
