/*
 * Item decoration tied to one RecyclerView and the dragged holder, which may be replaced after
 * construction since the field is not final.
 */
package app.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeItemBase extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public RecyclerView.ViewHolder draggedViewHolder;

    public SwipeItemBase(RecyclerView recyclerView, RecyclerView.ViewHolder draggedViewHolder) {
        this.recyclerView = recyclerView;
        this.draggedViewHolder = draggedViewHolder;
    }
}
