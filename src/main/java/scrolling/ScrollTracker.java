/*
 * Pairs a list with a section adapter. The fast scroller reads its RecyclerView from here.
 */
package scrolling;

import androidx.recyclerview.widget.RecyclerView;

/** The list a fast scroller follows; the section titles come from sectionAdapter or the list's adapter. */
public class ScrollTracker {
    public final RecyclerView recyclerView;
    public final SectionAdapter sectionAdapter;

    public ScrollTracker(RecyclerView recyclerView, SectionAdapter sectionAdapter) {
        this.recyclerView = recyclerView;
        this.sectionAdapter = sectionAdapter;
    }

    /** Adapter position of the first item shown, or -1. */
    public int getPosition() {
        // Uses the first child in layout order, which may be only partly visible.
        // getChildAdapterPosition also returns -1 (NO_POSITION) for a view that is being removed.
        return recyclerView.getChildCount() == 0 ? -1 : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
    }
}
