/*
 * Binds a layout rooted at a CoordinatorLayout: bind finds each required child by resource id,
 * wraps the banner view in an AdsBannerBinding and passes the results to the constructor. The root
 * is stored twice, as rootView and coordinatorLayout, and getRoot returns it. A lookup that finds
 * nothing ends bind with a NullPointerException naming that resource, so a binding returned by
 * bind holds every looked-up view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.musicplayer.lovehandles.R;
import com.musicplayer.lovehandles.views.insets.InsetsRecyclerView;

public final class MainLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final RelativeLayout adLayout;

    public final AppBarLayout appBarLayout;

    /**
     * Not a raw view: bind builds it with AdsBannerBinding.bind from the view found under
     * R.id.bannerId.
     */
    public final AdsBannerBinding bannerBinding;

    /**
     * When built by bind, this is the same object as rootView, because bind passes its cast root
     * for both constructor arguments.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final LinearLayout emptyLayout;

    public final MaterialTextView emptyEmojiView;

    public final MaterialTextView emptyTextView;

    public final CircularProgressIndicator progressIndicator;

    public final InsetsRecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public final FrameLayout toolbarContainer;

    public MainLayoutBinding(CoordinatorLayout rootView, RelativeLayout adLayout,
            AppBarLayout appBarLayout, AdsBannerBinding bannerBinding,
            CoordinatorLayout coordinatorLayout, LinearLayout emptyLayout,
            MaterialTextView emptyEmojiView, MaterialTextView emptyTextView,
            CircularProgressIndicator progressIndicator, InsetsRecyclerView recyclerView,
            MaterialToolbar toolbar, FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.appBarLayout = appBarLayout;
        this.bannerBinding = bannerBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyLayout = emptyLayout;
        this.emptyEmojiView = emptyEmojiView;
        this.emptyTextView = emptyTextView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view in a fixed order and stops at the first null from ViewBindings.findChildViewById. id always
     * holds the id being looked up, so the exception names the first missing view. Reordering the
     * lookups changes which id is reported when several views are missing.
     */
    public static MainLayoutBinding bind(View rootView) {
        int id = R.id.adRout;
        // findChildViewById returns null rather than throwing when the id is absent, and each null
        // check below turns that into a fall-through to the throw at the end.
        RelativeLayout adLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.adRout);
        if (adLayout != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout != null) {
                id = R.id.bannerId;
                View bannerView = ViewBindings.findChildViewById(rootView, R.id.bannerId);
                if (bannerView != null) {
                    // The banner is bound only once its view is found; an exception from
                    // AdsBannerBinding.bind is not caught here and leaves bind without the
                    // id-based message.
                    AdsBannerBinding bannerBinding = AdsBannerBinding.bind(bannerView);
                    // Assumes the root is a CoordinatorLayout; any other root type throws
                    // ClassCastException here, after the first three lookups succeeded and before
                    // the rest run.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    // Because this id is the platform's, a failure here makes getResourceName
                    // report a name in the android package, not the app's.
                    id = android.R.id.empty;
                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, android.R.id.empty);
                    if (emptyLayout != null) {
                        id = R.id.emptyEmoji;
                        MaterialTextView emptyEmojiView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.emptyEmoji);
                        if (emptyEmojiView != null) {
                            id = R.id.emptyText;
                            MaterialTextView emptyTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.emptyText);
                            if (emptyTextView != null) {
                                id = R.id.progressIndicator;
                                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
                                if (progressIndicator != null) {
                                    id = R.id.recyclerView;
                                    InsetsRecyclerView recyclerView = (InsetsRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                        if (toolbar != null) {
                                            id = R.id.toolbar_container;
                                            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
                                            if (toolbarContainer != null) {
                                                // coordinatorLayout is passed as both the first and
                                                // the fifth argument, so rootView and
                                                // coordinatorLayout hold one object.
                                                return new MainLayoutBinding(coordinatorLayout, adLayout, appBarLayout, bannerBinding, coordinatorLayout,
                                                        emptyLayout, emptyEmojiView, emptyTextView, progressIndicator, recyclerView, toolbar, toolbarContainer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; e.g. if every view up to the toolbar was
        // found, id is R.id.toolbar and the message ends with its package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind never get a binding with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
