/*
 * Supplies getSwipeFlags values: mode 0 gives 1, mode 1 gives 3, and any other mode throws
 * IllegalArgumentException.
 */
package app.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeEndHelper extends SwipeDirectionBase {

    public SwipeEndHelper(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getSwipeFlags(int swipeMode) {
        switch (swipeMode) {
            case 0:
                return 1;
            case 1:
                return 3;
            default:
                break;
        }
        throw new IllegalArgumentException();
    }

}
