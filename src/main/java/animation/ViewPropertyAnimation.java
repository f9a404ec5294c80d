/*
 * Forwards duration, translation, listener, start and cancel calls to the
 * ViewPropertyAnimatorCompat taken from the view at construction, so callers configure it and then
 * call start. The view itself is kept only through viewRef.
 */
package animation;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.lang.ref.WeakReference;

/** Property animation of a view, held weakly. */
public class ViewPropertyAnimation {
    /**
     * Weak, so this object alone does not keep the view alive; get() returns null once the view is
     * collected.
     */
    public final WeakReference<View> viewRef;
    private final ViewPropertyAnimatorCompat animator;

    public ViewPropertyAnimation(View view) {
        viewRef = new WeakReference<>(view);
        animator = ViewCompat.animate(view);
    }

    public void cancel() {
        animator.cancel();
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void translationX(float value) {
        animator.translationX(value);
    }

    public void translationY(float value) {
        animator.translationY(value);
    }

    public void setListener(ViewAnimatorListener listener) {
        animator.setListener(listener);
    }

    /** Calls listener with view on start, end and cancel of this animation. */
    public void applyListener(View view, ViewAnimatorListener listener) {
        animator.setListener(listener);
    }

    public void start() {
        animator.start();
    }
}
