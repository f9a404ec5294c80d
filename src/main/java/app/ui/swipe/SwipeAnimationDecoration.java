/*
 * Slides the selected list item along the scroll axis by an amount tied to how far the dragged
 * item has travelled. onDraw runs on each RecyclerView draw pass. It turns the dragged item's
 * offset from initialLeft/initialTop into a clamped progress between 0 and 1, eases it into
 * smoothedProgress, and hands it to applyTranslation, which turns it into a translation of the
 * selected view. setSelected changes which holder is moved. It animates the previous one back to
 * rest and sets pendingSnap, so the next frame starts at the new progress instead of easing toward
 * it.
 */
package app.ui.swipe;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import animation.ViewAnimatorCompat;
import animation.ViewAnimatorListener;
import animation.ViewPropertyAnimation;

import recycler.RecyclerViewUtils;

public class SwipeAnimationDecoration extends SwipeItemBase {
    /**
     * Shared listener with no state, used when a selected item is released: when its reset
     * animation ends, it detaches from the view's animator and forces both translations to 0, so
     * the view rests exactly at its layout position.
     */
    public static final ViewAnimatorListener RESET_LISTENER = new ViewAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewAnimatorCompat.animate(view).setListener(null);
            view.setTranslationX(0);
            view.setTranslationY(0);
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    };

    /**
     * Refilled on every onDraw with the selected view's decoration offsets, so no Rect is
     * allocated per frame.
     */
    public final Rect selectedBounds = new Rect();
    public final Rect viewMargins = new Rect();
    /**
     * Decoration offsets of the dragged item, captured once in the constructor; applyTranslation
     * combines them with sizeInfo rather than the live view size.
     */
    public final Rect boundsInsets = new Rect();
    public RecyclerView.ViewHolder selectedViewHolder;
    public ItemSizeInfo sizeInfo;
    public Interpolator interpolator;
    public boolean isRunning;
    public int initialLeft;
    public int initialTop;
    /**
     * Eased progress carried between frames; it stays within [0, 1] because it is only ever copied
     * from, or blended with, clamped values.
     */
    public float smoothedProgress;
    /**
     * Set by setSelected; makes the next onDraw copy the raw progress instead of blending toward
     * it.
     */
    public boolean pendingSnap;


    public SwipeAnimationDecoration(RecyclerView recyclerView, RecyclerView.ViewHolder selectedViewHolder, ItemSizeInfo sizeInfo) {
        super(recyclerView, selectedViewHolder);
        this.sizeInfo = sizeInfo;
        RecyclerViewUtils.getDecorationOffsets(recyclerView.getLayoutManager(), draggedViewHolder.itemView, boundsInsets);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.ViewHolder currentViewHolder = this.draggedViewHolder;
        // Runs only while a selection exists and the dragged holder's item id matches sizeInfo.itemId;
        // otherwise nothing is moved.
        if (currentViewHolder != null && selectedViewHolder != null && currentViewHolder.getItemId() == sizeInfo.itemId) {
            View view = selectedViewHolder.itemView;
            int currentPosition = currentViewHolder.getLayoutPosition();
            int selectedPosition = selectedViewHolder.getLayoutPosition();

            RecyclerViewUtils.getDecorationOffsets(recyclerView.getLayoutManager(), view, selectedBounds);
            RecyclerViewUtils.getLayoutMargins(view, viewMargins);

            // Full extent of the selected slot: view size plus layout margins plus decoration
            // offsets, e.g. height 100, margins 4 + 4 and offsets 2 + 2 give 112.
            int height = view.getHeight() + viewMargins.top + viewMargins.bottom + selectedBounds.top + selectedBounds.bottom;
            int width = view.getWidth() + viewMargins.left + viewMargins.right + selectedBounds.left + selectedBounds.right;

            float progressX = 0;
            // A zero extent leaves progress at 0 instead of producing an infinite or NaN ratio.
            if (width != 0) {
                progressX = (float) (currentViewHolder.itemView.getLeft() - initialLeft) / width;
            }

            float progressY = 0;
            if (height != 0) {
                progressY = (float) (currentViewHolder.itemView.getTop() - initialTop) / height;
            }

            float progress;
            switch (RecyclerViewUtils.getOrientation(recyclerView)) {
                // vertical
                case 1:
                    // Below the selected item the raw fraction is used as it is; at or above it
                    // the fraction is shifted by one, e.g. a move of -30 over an extent of 100
                    // gives -0.3 + 1 = 0.7.
                    if (currentPosition > selectedPosition) {
                        progress = progressY;
                    } else {
                        progress = (progressY + 1);
                    }
                    break;

                // horizontal
                case 0:
                    // Same rule with the comparison reversed: a dragged item at or before the
                    // selected one gets the +1 shift.
                    if (currentPosition <= selectedPosition) {
                        progress = (progressX + 1);
                    } else {
                        progress = progressX;
                    }
                    break;

                // Any other orientation value produces no movement.
                default:
                    progress = 0;
                    break;
            }

            // Clamping removes overshoot, so a raw 1.4 becomes 1 and -0.2 becomes 0.
            progress = Math.min(Math.max(progress, 0f), 1f);

            // jika baru saja select, langsung snap
            if (pendingSnap) {
                pendingSnap = false;
                smoothedProgress = progress;
            } else {
                // Exponential easing: 70% of the previous value plus 30% of the target, so going
                // from 0.2 toward 1.0 the frames give 0.44, then 0.608, approaching the target
                // without ever reaching it exactly.
                float smoothed = smoothedProgress * 0.7f + progress * 0.3f;

                // kalau hampir sama dengan target, snap
                if (Math.abs(smoothed - progress) < 0.01f) {
                    // Without this threshold the view would keep creeping by sub-pixel amounts,
                    // because the blend only approaches the target.
                    smoothed = progress;
                }

                smoothedProgress = smoothed;
            }

            // Passes the eased value; the interpolator is applied only inside applyTranslation, so
            // smoothedProgress itself stays linear.
            applyTranslation(currentViewHolder, selectedViewHolder, smoothedProgress);
        }
    }


    public void setSelected(RecyclerView.ViewHolder newViewHolder) {

        // Reselecting the same holder returns before pendingSnap is set again.
        if (selectedViewHolder == newViewHolder) return;

        if (selectedViewHolder != null) {

            ViewPropertyAnimation oldAnim = ViewAnimatorCompat.animate(selectedViewHolder.itemView);

            oldAnim.cancel();              // cancel animasi lama dulu
            oldAnim.setDuration(10L);      // kecilin durasi jadi 10ms
            oldAnim.translationX(0.0F);    // target translasi X = 0
            oldAnim.translationY(0.0F);    // target translasi Y = 0
            // The reset listener is attached only when the animator still yields its view; the 10
            // ms move back to 0 starts either way.
            View view = oldAnim.viewRef.get();
            if (view != null) {
                oldAnim.applyListener(view, RESET_LISTENER);
            }

            oldAnim.start();
        }

        selectedViewHolder = newViewHolder;

        if (selectedViewHolder != null) {
            ViewPropertyAnimation newAnim = ViewAnimatorCompat.animate(selectedViewHolder.itemView);
            // Stops any animation still running on the new view, so it does not fight the
            // translation onDraw applies from the next frame on.
            newAnim.cancel();
        }

        // Set even when newViewHolder is null; the first onDraw that passes the id check consumes
        // it.
        pendingSnap = true;
    }

    /**
     * Maps a progress in [0, 1] to a pixel offset. The extent comes from sizeInfo and the insets
     * captured in the constructor, not from the selected view's current size.
     */
    public final void applyTranslation(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder selectedViewHolder, float progress) {
        View view = selectedViewHolder.itemView;
        int currentPosition = viewHolder.getLayoutPosition();
        int selectedPosition = selectedViewHolder.getLayoutPosition();

        int height = sizeInfo.height + sizeInfo.margins.top + sizeInfo.margins.bottom + boundsInsets.top + boundsInsets.bottom;
        int width = sizeInfo.width + sizeInfo.margins.left + sizeInfo.margins.right + boundsInsets.left + boundsInsets.right;

        if (interpolator != null) {
            progress = interpolator.getInterpolation(progress);
        }

        switch (RecyclerViewUtils.getOrientation(recyclerView)) {
            // horizontal
            case 0:
                // Example with a width of 112 and progress 0.7: a dragged item after the selected
                // one gives 78.4; one at or before it gives (0.7 - 1) * 112 = -33.6.
                if (currentPosition > selectedPosition) {
                    view.setTranslationX(progress * width);
                } else {
                    view.setTranslationX((progress - 1) * width);
                }
                break;

            // vertical
            case 1:
                if (currentPosition > selectedPosition) {
                    view.setTranslationY(progress * height);
                } else {
                    view.setTranslationY((progress - 1) * height);
                }
                break;
        }
    }
}
