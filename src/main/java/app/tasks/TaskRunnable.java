package app.tasks;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NowPlayingBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.AutoValue_PersistedInstallationEntry;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.musicplayer.lovehandles.fragments.player.full.FullPlaybackControlsFragment;

import deferred.DelayedTask;

import java.util.Arrays;
import java.util.Objects;

import locks.FileLock;

import position.PositionHolder;

import fastscroll.DragTouchHelper;
import scrolling.ScrollTracker;
import scrolling.SectionAdapter;

import app.ui.bindings.BufferedState;

/**
 * Runs one of six unrelated UI or startup actions, chosen by the constructor that built it. Each
 * constructor stores its argument in target and a fixed actionId, and run() casts target back to
 * that type. The pairing of id and type is the invariant every branch relies on.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Set only by the constructors, to a value from 0 to 5. The default branch of run() handles 5
     * and any other value, so a new id needs its own case above default.
     */
    public final int actionId;
    /**
     * Its runtime type must match actionId, or the cast in run() throws ClassCastException.
     */
    public final Object target;

    /**
     * Action 0 resets the holder's position.
     */
    public TaskRunnable(PositionHolder positionHolder) {
        this.actionId = 0;
        this.target = positionHolder;
    }

    /**
     * Action 1 clears the buffered state and its flags.
     */
    public TaskRunnable(BufferedState bufferedState) {
        this.actionId = 1;
        this.target = bufferedState;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Each case returns right away, so no branch falls through into the next.
        switch (this.actionId) {
            case 0:
                ((PositionHolder) this.target).position = -1;
                return;
            case 1:
                // The buffered state's monitor is taken first and the flags' monitor inside it.
                // Code that locks both should keep this order so two threads cannot each hold one
                // lock while waiting for the other.
                BufferedState bufferedState = (BufferedState) this.target;
                synchronized (bufferedState) {
                    // Marks the state not ready before wiping its flags. Under the outer lock, no
                    // synchronized reader sees ready with half-cleared flags.
                    bufferedState.ready = false;
                    BufferedState.BufferStateFlags flags = bufferedState.flags;
                    synchronized (flags) {
                        // Every flag is set to false, and dirty records that they changed.
                        Arrays.fill(flags.values, false);
                        flags.dirty = true;
                    }
                }
                return;
            case 2: {
                FirebaseInstallations installations = (FirebaseInstallations) this.target;
                PersistedInstallationEntry entry;
                // The static lock serializes FID generation among threads of this process. The
                // file lock below extends this to other processes that share the app's files.
                synchronized (FirebaseInstallations.lockGenerateFid) {
                    FirebaseApp firebaseApp = installations.firebaseApp;
                    firebaseApp.a();
                    // The result may be null, which the finally block allows for.
                    FileLock lock = FileLock.acquire(firebaseApp.applicationContext, "generatefid.lock");
                    try {
                        entry = installations.persistedInstallation.readPersistedInstallationEntryValue();
                        // A new FID is made and saved only when the stored entry has none yet.
                        // Otherwise the entry read from disk is used unchanged.
                        if (entry.isNotGenerated()) {
                            String fid = installations.readExistingIidOrCreateFid(entry);
                            PersistedInstallation persistedInstallation = installations.persistedInstallation;
                            AutoValue_PersistedInstallationEntry.Builder builder = (AutoValue_PersistedInstallationEntry.Builder) entry.toBuilder();
                            builder.firebaseInstallationId = fid;
                            // A freshly generated FID is stored as UNREGISTERED, so it still has
                            // to be registered.
                            builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.UNREGISTERED);
                            entry = builder.build();
                            persistedInstallation.insertOrUpdatePersistedInstallationEntry(entry);
                        }
                    } finally {
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                // Runs after both locks are released, with either the new entry or the one already
                // on disk.
                installations.triggerOnStateReached(entry);
                installations.i.execute(new DelayedTask(installations, false));
                return;
            }
            case 3:
                FullPlaybackControlsFragment fullPlaybackControlsFragment = (FullPlaybackControlsFragment) this.target;
                NowPlayingBinding bindingX = fullPlaybackControlsFragment.binding;
                // Puts the pivot at the button's centre using integer division, so scale or
                // rotation happens around the middle. For example, a width of 57 gives a pivot of
                // 28.
                bindingX.fabPlay.setPivotX(bindingX.fabPlay.getWidth() / 2);
                NowPlayingBinding bindingY = fullPlaybackControlsFragment.binding;
                bindingY.fabPlay.setPivotY(bindingY.fabPlay.getHeight() / 2);
                return;
            case 4:
                FloatingActionButton floatingActionButton = (FloatingActionButton) this.target;
                // Returns the button to full size and full opacity over 200 ms, speeding up toward
                // the end.
                floatingActionButton.animate().setDuration(200L).setInterpolator(new AccelerateInterpolator()).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).start();
                return;
            default:
                DragTouchHelper dragTouchHelper = (DragTouchHelper) this.target;
                // Refreshes the helper's state before shown and the sizes below are read.
                dragTouchHelper.update();
                // INVISIBLE keeps the views in layout while hidden.
                dragTouchHelper.trackView.setVisibility(dragTouchHelper.shown ? View.VISIBLE : View.INVISIBLE);
                dragTouchHelper.thumbView.setVisibility(dragTouchHelper.shown ? View.VISIBLE : View.INVISIBLE);
                // When hidden, the popup is hidden as well and no layout is done.
                if (!dragTouchHelper.shown) {
                    dragTouchHelper.popupView.setVisibility(View.INVISIBLE);
                    return;
                }
                // The three views copy the target's layout direction, so their own content mirrors
                // the same way.
                int layoutDirection = dragTouchHelper.targetView.getLayoutDirection();
                dragTouchHelper.trackView.setLayoutDirection(layoutDirection);
                dragTouchHelper.thumbView.setLayoutDirection(layoutDirection);
                dragTouchHelper.popupView.setLayoutDirection(layoutDirection);
                // In RTL the views sit against the left padding; otherwise against the right.
                boolean rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
                int width = dragTouchHelper.targetView.getWidth();
                int height = dragTouchHelper.targetView.getHeight();
                Rect padding = dragTouchHelper.computeInsets();
                // For example, with LTR, width 1080, right padding 20 and firstWidth 40, firstLeft
                // is 1020. The track then spans x 1020 to 1060 over the full padded height.
                int firstLeft = rtl ? padding.left : (width - padding.right) - dragTouchHelper.firstWidth;
                dragTouchHelper.layoutView(dragTouchHelper.trackView, firstLeft, padding.top, dragTouchHelper.firstWidth + firstLeft, height - padding.bottom);
                int secondLeft = rtl ? padding.left : (width - padding.right) - dragTouchHelper.secondWidth;
                // The thumb moves down from the top padding by thumbOffset and is thumbHeight
                // tall.
                int secondTop = padding.top + dragTouchHelper.thumbOffset;
                dragTouchHelper.layoutView(dragTouchHelper.thumbView, secondLeft, secondTop, dragTouchHelper.secondWidth + secondLeft, dragTouchHelper.thumbHeight + secondTop);
                // Assumes the helper is a ScrollTracker; any other type throws here.
                ScrollTracker scrollTracker = (ScrollTracker) dragTouchHelper.helper;
                SectionAdapter sectionAdapter = scrollTracker.sectionAdapter;
                // An explicitly set section adapter wins. Otherwise the RecyclerView's adapter is
                // used only if it implements SectionAdapter.
                if (sectionAdapter == null) {
                    RecyclerView.Adapter adapter = scrollTracker.recyclerView.getAdapter();
                    sectionAdapter = adapter instanceof SectionAdapter ? (SectionAdapter) adapter : null;
                }
                String sectionTitle = null;
                if (sectionAdapter != null) {
                    int position = scrollTracker.getPosition();
                    // A position of -1 means there is no current item, so no title is asked for.
                    if (position != -1) {
                        sectionTitle = sectionAdapter.getSectionTitle(position);
                    }
                }
                // A null or empty title both hide the popup.
                boolean hasTitle = !TextUtils.isEmpty(sectionTitle);
                dragTouchHelper.popupView.setVisibility(hasTitle ? View.VISIBLE : View.INVISIBLE);
                if (hasTitle) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragTouchHelper.popupView.getLayoutParams();
                    // The popup is re-measured only when its text changes. An unchanged title
                    // reuses the previous measurement.
                    if (!Objects.equals(dragTouchHelper.popupView.getText(), sectionTitle)) {
                        dragTouchHelper.popupView.setText(sectionTitle);
                        // The horizontal space used excludes the padding, the second view's width and the popup's margins.
                        dragTouchHelper.popupView.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), padding.left + padding.right + dragTouchHelper.secondWidth + layoutParams.leftMargin + layoutParams.rightMargin, layoutParams.width), ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), padding.top + padding.bottom + layoutParams.topMargin + layoutParams.bottomMargin, layoutParams.height));
                    }
                    int measuredWidth = dragTouchHelper.popupView.getMeasuredWidth();
                    int measuredHeight = dragTouchHelper.popupView.getMeasuredHeight();
                    // The popup sits beside the thumb on the side away from the edge. With LTR it
                    // ends at the thumb's left edge minus the right margin.
                    int popupLeft = rtl ? padding.left + dragTouchHelper.secondWidth + layoutParams.leftMargin : (((width - padding.right) - dragTouchHelper.secondWidth) - layoutParams.rightMargin) - measuredWidth;
                    // Anchor offset taken from the popup's horizontal gravity
                    int horizontalGravity = layoutParams.gravity & 7;
                    int anchorOffset = horizontalGravity != 1 ? horizontalGravity != 5 ? 0 : measuredHeight : measuredHeight / 2;
                    // The masks 112 and 7 split the gravity into its vertical and horizontal
                    // parts. 16 is vertical centre and 80 is bottom; anything else uses the
                    // thumb's top padding as the anchor.
                    int verticalGravity = layoutParams.gravity & 112;
                    int anchorY = verticalGravity != 16 ? verticalGravity != 80 ? dragTouchHelper.thumbView.getPaddingTop() : dragTouchHelper.thumbHeight - dragTouchHelper.thumbView.getPaddingBottom() : dragTouchHelper.thumbView.getPaddingTop() + ((dragTouchHelper.thumbHeight - dragTouchHelper.thumbView.getPaddingTop()) - dragTouchHelper.thumbView.getPaddingBottom()) / 2;
                    // The clamp keeps the popup inside the padded area and its margins. For
                    // example, with height 1000, no padding or margins and a popup 100 tall, a
                    // wanted top of 950 becomes 900.
                    int popupTop = MathUtils.clamp((secondTop + anchorY) - anchorOffset, padding.top + layoutParams.topMargin, ((height - padding.bottom) - layoutParams.bottomMargin) - measuredHeight);
                    // Lays out the popup at its measured size at the computed position.
                    dragTouchHelper.layoutView(dragTouchHelper.popupView, popupLeft, popupTop, popupLeft + measuredWidth, popupTop + measuredHeight);
                    return;
                }
                return;
        }
    }

    /**
     * Action 4 animates this button back to full size and opacity.
     */
    public TaskRunnable(FloatingActionButton floatingActionButton) {
        this.actionId = 4;
        this.target = floatingActionButton;
    }

    /**
     * Action 2 makes sure a FID exists, then notifies and schedules further work.
     */
    public TaskRunnable(FirebaseInstallations installations) {
        this.actionId = 2;
        this.target = installations;
    }

    /**
     * Action 3 centres the play button's pivot.
     */
    public TaskRunnable(FullPlaybackControlsFragment fragment) {
        this.actionId = 3;
        this.target = fragment;
    }

    /**
     * Action 5 lays out the fast-scroll track, thumb and section popup.
     */
    public TaskRunnable(DragTouchHelper dragTouchHelper) {
        this.actionId = 5;
        this.target = dragTouchHelper;
    }
}
