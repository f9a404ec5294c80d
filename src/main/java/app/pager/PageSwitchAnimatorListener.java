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
     * A cancelled switch runs i() only when g0 is set, and leaves the current item as it is.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        ViewPager pager = host.pager;
        if (pager.g0) {
            pager.i();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewPager pager = host.pager;
        if (pager.g0) {
            pager.i();
        }
        // Runs after the g0 check, so the pager lands on targetItem even if the animation moved it
        // elsewhere.
        host.pager.setCurrentItem(this.targetItem);
    }
}
