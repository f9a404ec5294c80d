/*
 * Supplies getSwipeFlags values: mode 0 gives 0, mode 1 gives 2, and any other mode throws
 * IllegalArgumentException, one less than SwipeEndHelper for each mode.
 */
package app.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeStartHelper extends SwipeDirectionBase {

    public SwipeStartHelper(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getSwipeFlags(int swipeMode) {
        switch (swipeMode) {
            case 0:
                return 0;
            case 1:
                return 2;
            default:
                break;
        }
        throw new IllegalArgumentException();
    }

}
