package animation;

import androidx.core.view.ViewPropertyAnimatorListener;

/** Start, end and cancel of a view's property animation. */
public interface ViewAnimatorListener extends ViewPropertyAnimatorListener {
}
