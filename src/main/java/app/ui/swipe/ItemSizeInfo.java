/*
 * Copies the holder's id and the view's laid-out width and height at construction and fills
 * margins through RecyclerViewUtils; later layout changes are not reflected.
 */
package app.ui.swipe;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerViewUtils;

/** Id, size and margins of an item, taken when its drag starts. */
public class ItemSizeInfo {
    public final long itemId;
    public final int width;
    public final int height;
    public final Rect margins = new Rect();

    public ItemSizeInfo(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        itemId = holder.getItemId();
        width = view.getWidth();
        height = view.getHeight();
        RecyclerViewUtils.getLayoutMargins(view, margins);
    }
}
