/*
 * Base that keeps the RecyclerView; each subclass decides which swipe flags a swipe mode gives.
 */
package app.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeDirectionBase {
    public final RecyclerView recyclerView;

    public SwipeDirectionBase(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Maps a swipe mode to the item's swipe flags. */
    public abstract int getSwipeFlags(int swipeMode);
}
