/*
 * Registers its click listener on the button in the constructor; selectPage then animates from the
 * current item to the target page, passing each value to an update listener and the target to an
 * animator listener.
 */
package app.pager;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves the pager when the navigation button is clicked: mode 1 steps back a page, mode 2 jumps to
 * the last page. The move is a fake drag animated through the fractional page positions.
 */
public class PagerNavigator {
    public final ViewPager pager;
    public final int mode;

    public PagerNavigator(ViewPager pager, View navButton, int mode) {
        this.pager = pager;
        this.mode = mode;
        navButton.setOnClickListener(new PagerNavClickListener(this));
    }

    public int lastIndex() {
        // Throws if the pager has no adapter; an empty one gives -1.
        return pager.getAdapter().getCount() - 1;
    }

    public void selectPage(int page) {
        ValueAnimator animator = ValueAnimator.ofFloat(pager.getCurrentItem(), page);
        animator.addUpdateListener(new FlingAnimatorUpdateListener(this));
        animator.addListener(new PageSwitchAnimatorListener(this, page));
        animator.start();
    }
}
