package app.pager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.viewpager.widget.ViewPager;

/**
 * Finishes a page switch animation. targetItem is applied only when the animation ends, never when
 * it is cancelled.
 */
public class PageSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final PagerNavigator host;
    public final int targetItem;
    private boolean cancelled;

    public PageSwitchAnimatorListener(PagerNavigator host, int targetItem) {
        this.host = host;
        this.targetItem = targetItem;
    }

    /**
     * A cancelled switch runs endFakeDrag() only while fake dragging, and leaves the current item as it is.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
        ViewPager pager = host.pager;
        if (pager.isFakeDragging()) {
            pager.endFakeDrag();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewPager pager = host.pager;
        if (pager.isFakeDragging()) {
            pager.endFakeDrag();
        }
        // The platform calls this after onAnimationCancel too; only a finished switch lands on
        // targetItem, even if the animation moved the pager elsewhere.
        if (!cancelled) {
            host.pager.setCurrentItem(this.targetItem);
        }
    }
}
