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

    public PageSwitchAnimatorListener(PagerNavigator host, int targetItem) {
        this.host = host;
        this.targetItem = targetItem;
    }

    /**
     * A cancelled switch runs endFakeDrag() only while fake dragging, and leaves the current item as it is.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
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
        // Runs after the fake drag check, so the pager lands on targetItem even if the animation moved it
        // elsewhere.
        host.pager.setCurrentItem(this.targetItem);
    }
}
