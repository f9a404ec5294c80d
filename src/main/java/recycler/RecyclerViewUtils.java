/*
 * Static helpers that copy a list item's decoration insets or margins into a Rect the caller
 * passes in, and read a list's orientation. Filling a passed Rect lets callers reuse one object.
 */
package recycler;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewUtils {
    /**
     * The private constructor prevents instances.
     */
    private RecyclerViewUtils() {
    }

    /** Fills out with the item decoration insets of view. */
    public static void getDecorationOffsets(RecyclerView.LayoutManager layoutManager, View view, Rect out) {
        // The layout manager records decoration sizes for each view during layout, so these are
        // the values from the last layout pass.
        out.set(layoutManager.getLeftDecorationWidth(view), layoutManager.getTopDecorationHeight(view),
                layoutManager.getRightDecorationWidth(view), layoutManager.getBottomDecorationHeight(view));
    }

    /** Fills out with the view's layout margins, or zeros when it has none. */
    public static void getLayoutMargins(View view, Rect out) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            out.set(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        } else {
            // Sets zeros instead of leaving old values, so a reused Rect never keeps another
            // view's margins.
            out.setEmpty();
        }
    }

    /** 0 horizontal, 1 vertical, -1 when the layout manager is not linear. */
    public static int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids report their orientation too.
        // Any other manager, or no manager at all, gives -1.
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).getOrientation() : -1;
    }
}
