/*
 * Static entry point that wraps a view in a new ViewPropertyAnimation.
 */
package animation;

import android.view.View;

public final class ViewAnimatorCompat {
    private ViewAnimatorCompat() {
    }

    public static ViewPropertyAnimation animate(View view) {
        return new ViewPropertyAnimation(view);
    }
}
