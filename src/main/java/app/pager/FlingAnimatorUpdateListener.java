/*
 * Moves a ViewPager along with a ValueAnimator whose value is a position in page units: each frame
 * first snaps the current item next to that position, then fake-drags the pager by the pixel gap
 * between its scroll and the position.
 */
package app.pager;

import android.animation.ValueAnimator;

public class FlingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PagerNavigator host;

    public FlingAnimatorUpdateListener(PagerNavigator host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentX = (float) animation.getAnimatedValue();
        float fakeDragBy = host.pager.getScrollX() - (host.pager.getWidth() * currentX);
        // E.g. current item 1 and currentX 2.5 sets item 2 without animation; moving backward,
        // current item 3 and currentX 1.5 sets item 2 through ceil.
        if (currentX > host.pager.getCurrentItem() && Math.floor((double) currentX) != host.pager.getCurrentItem() && currentX % 1.0f != 0.0f) {
            host.pager.setCurrentItem((int) Math.floor((double) currentX), false);
        } else if (currentX < host.pager.getCurrentItem() && Math.ceil((double) currentX) != host.pager.getCurrentItem() && currentX % 1.0f != 0.0f) {
            host.pager.setCurrentItem((int) Math.ceil((double) currentX), false);
        }
        // Start a fake drag unless one is running or the user is dragging.
        if (!host.pager.isFakeDragging()) {
            boolean requestStarted = false;
            if (host.pager.beginFakeDrag()) {
                requestStarted = true;
            }
            // While the user drags, no fake drag starts and this frame skips fakeDragBy().
            if (!requestStarted) {
                return;
            }
        }
        host.pager.fakeDragBy(fakeDragBy);
    }
}
