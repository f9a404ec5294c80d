/*
 * Holds the views of five different layouts in one binding type: layoutKind (0 to 4) records which
 * constructor filled the six Object fields, and getRoot uses it to pick the root field and its
 * cast. Two factories find views by id: bindControls builds kind 4 from five buttons under a
 * ConstraintLayout, and bindPlaylists builds kind 2 from a four-button row wrapped in an
 * ActionRowBinding plus further children of a LinearLayout. Both throw a NullPointerException
 * naming the first id they fail to find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.musicplayer.lovehandles.R;
import com.musicplayer.lovehandles.views.BaselineGridTextView;
import com.musicplayer.lovehandles.views.PermissionItem;

public final class ScreenLayoutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * 0 to 4, one per constructor, final; bindControls yields kind 4 and bindPlaylists kind 2.
     */
    public final int layoutKind;

    /**
     * The root view for every kind except 1, where it holds fullscreenHeaderView; kind 1 keeps its
     * rootView in label instead, which getRoot returns.
     */
    public final Object root;

    public final Object content;

    /**
     * Holds a PermissionItem, a FragmentContainerView, a RelativeLayout, a MaterialCardView or a
     * FloatingActionButton for kinds 0 to 4 respectively.
     */
    public final Object extra;

    public final Object header;
    public final Object footer;

    public final Object label;

    public ScreenLayoutBinding(ConstraintLayout rootView,
            BaselineGridTextView content,
            PermissionItem permissionItem,
            View babs,
            MaterialButton navigationButton,
            PermissionItem topBar) {
        this.layoutKind = 0;
        this.root = rootView;
        this.content = content;
        this.extra = permissionItem;
        this.label = babs;
        this.footer = navigationButton;
        this.header = topBar;
    }

    public ScreenLayoutBinding(View rootView,
            View fullscreenHeaderView,
            FragmentContainerView fragmentContainer,
            FragmentContainerView extra,
            MaterialToolbar header,
            FrameLayout footer) {
        this.layoutKind = 1;
        this.label = rootView;
        this.root = fullscreenHeaderView;
        this.content = fragmentContainer;
        this.extra = extra;
        this.header = header;
        this.footer = footer;
    }

    public ScreenLayoutBinding(FrameLayout rootView,
            AppCompatImageView artist_poster,
            MaterialCardView poster_card_view,
            MaterialTextView albumView,
            MaterialTextView titleView,
            LinearLayout progress_bar) {
        this.layoutKind = 3;
        // Kind 3 has a FrameLayout root, which getRoot returns directly; getRootLayout would throw
        // ClassCastException on it because a FrameLayout is not a ConstraintLayout.
        this.root = rootView;
        this.content = artist_poster;
        this.extra = poster_card_view;
        this.header = albumView;
        this.label = titleView;
        this.footer = progress_bar;
    }

    public ScreenLayoutBinding(LinearLayout root,
            ActionRowBinding content,
            RelativeLayout container,
            AdsBannerBinding header,
            MaterialTextView label,
            RecyclerView recyclerView) {
        this.layoutKind = 2;
        // Kind 2 stores two binding objects, ActionRowBinding in content and AdsBannerBinding in
        // header, so those fields are not views for this kind.
        this.root = root;
        this.content = content;
        this.extra = container;
        this.header = header;
        this.label = label;
        this.footer = recyclerView;
    }

    public ScreenLayoutBinding(ConstraintLayout parent,
            AppCompatImageButton nextButton,
            FloatingActionButton playPauseButton,
            AppCompatImageButton prevButton,
            AppCompatImageButton repeatButton,
            AppCompatImageButton shuffleButton) {
        this.layoutKind = 4;
        // Kind 4 shares the ConstraintLayout root type with kind 0, and getRoot reaches both
        // through getRootLayout.
        this.root = parent;
        this.content = nextButton;
        this.extra = playPauseButton;
        this.header = prevButton;
        this.label = repeatButton;
        this.footer = shuffleButton;
    }

    /**
     * Casts root to ConstraintLayout for every kind; this holds for kinds 0 and 4, not for kinds 2
     * and 3 (LinearLayout, FrameLayout), and for kind 1 only if fullscreenHeaderView is one.
     */
    public ConstraintLayout getRootLayout() {
        switch (layoutKind) {
            case 0:
                return (ConstraintLayout) root;
        }
        return (ConstraintLayout) root;
    }

    /**
     * Kind 4 has no case and takes the final return, which like case 0 goes through getRootLayout.
     */
    @Override
    public View getRoot() {
        switch (layoutKind) {
            case 2:
                return (LinearLayout) root;
            case 1:
                return (View) label;
            case 3:
                return (FrameLayout) root;
            case 0:
                return getRootLayout();
        }
        return getRootLayout();
    }

    public static ScreenLayoutBinding bindControls(View rootView) {
        // Each lookup sets id first, so the message after the chain names the first button not
        // found; the ConstraintLayout cast runs only after all five were found.
        int id = R.id.nextButton;
        AppCompatImageButton nextButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.nextButton);
        if (nextButton != null) {
            id = R.id.playPauseButton;
            FloatingActionButton playPauseButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.playPauseButton);
            if (playPauseButton != null) {
                id = R.id.previousButton;
                AppCompatImageButton prevButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.previousButton);
                if (prevButton != null) {
                    id = R.id.repeatButton;
                    AppCompatImageButton repeatButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.repeatButton);
                    if (repeatButton != null) {
                        id = R.id.shuffleButton;
                        AppCompatImageButton shuffleButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.shuffleButton);
                        if (shuffleButton != null) {
                            return new ScreenLayoutBinding((ConstraintLayout)rootView, nextButton, playPauseButton, prevButton, repeatButton, shuffleButton);
                        }
                    }
                }
            }
        }
        // E.g. with nextButton and playPauseButton found but the previous button missing, id is
        // R.id.previousButton and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScreenLayoutBinding bindPlaylists(View rootView) {
        // Two trackers are used: id for lookups under rootView and id2 for lookups inside
        // abs_playlists, and each is resolved against the view its lookup searched.
        int id = R.id.abs_playlists;
        View abs_playlists = ViewBindings.findChildViewById(rootView, R.id.abs_playlists);
        // Leaving this block through break error skips the inner throw and reports id; falling out
        // of the inner nest reaches the throw that reports id2.
        error:
        {
            if (abs_playlists != null) {
                int id2 = R.id.actionShuffle;
                MaterialButton actionShuffle = (MaterialButton) ViewBindings.findChildViewById(abs_playlists, R.id.actionShuffle);
                if (actionShuffle != null) {
                    id2 = R.id.history;
                    MaterialButton historyButton = (MaterialButton) ViewBindings.findChildViewById(abs_playlists, R.id.history);
                    if (historyButton != null) {
                        id2 = R.id.lastAdded;
                        MaterialButton lastAdded = (MaterialButton) ViewBindings.findChildViewById(abs_playlists, R.id.lastAdded);
                        if (lastAdded != null) {
                            id2 = R.id.topPlayed;
                            MaterialButton topPlayed = (MaterialButton) ViewBindings.findChildViewById(abs_playlists, R.id.topPlayed);
                            if (topPlayed != null) {
                                // The row is cast to ConstraintLayout and wrapped before any outer
                                // lookup, so a wrong row type throws ClassCastException even if
                                // adRout is missing.
                                ActionRowBinding actionRowBinding = new ActionRowBinding((ConstraintLayout) abs_playlists, actionShuffle, historyButton, lastAdded, topPlayed);
                                // From here failures are reported through id again; id2 keeps
                                // R.id.topPlayed but is not read further.
                                id = R.id.adRout;
                                RelativeLayout adRout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.adRout);
                                if (adRout != null) {
                                    id = R.id.bannerId;
                                    View bannerIdView = ViewBindings.findChildViewById(rootView, R.id.bannerId);
                                    if (bannerIdView != null) {
                                        AdsBannerBinding adsBannerBinding = AdsBannerBinding.bind(bannerIdView);
                                        id = R.id.emptyText;
                                        MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.emptyText);
                                        if (emptyText != null) {
                                            id = R.id.recyclerView;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                            if (recyclerView != null) {
                                                // The LinearLayout cast runs only once every view is
                                                // found; any other root type throws
                                                // ClassCastException here.
                                                return new ScreenLayoutBinding((LinearLayout)rootView, actionRowBinding, adRout, adsBannerBinding, emptyText, recyclerView);
                                            }
                                        }
                                    }
                                }
                                // A view outside the playlists row is missing.
                                break error;
                            }
                        }
                    }
                }
                // Reached when abs_playlists exists but a row button is missing; e.g. with
                // actionShuffle and history found but lastAdded not, id2 is R.id.lastAdded.
                String missingId = abs_playlists.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached when abs_playlists itself is missing, with id still R.id.abs_playlists, or by
        // break error after an outer lookup failed, with id naming that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
