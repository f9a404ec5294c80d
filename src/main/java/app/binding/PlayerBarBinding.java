/*
 * Holds the views of four different layouts in one binding type: each constructor records itself
 * in layoutKind (2, 0, 1 and 3 in declaration order) and spreads its ten arguments over the same
 * ten Object fields. What a field holds depends on the kind, so a caller checks layoutKind before
 * casting. getRoot switches on layoutKind to cast root back to the type its constructor took,
 * handing the LinearLayout kinds to getRootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.musicplayer.lovehandles.views.CircularImageView;

public final class PlayerBarBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Fixed at 0 to 3 by the constructor; the sole guide to which types the other fields hold.
     */
    public final int layoutKind;

    public final Object root;

    /**
     * Holds an AppCompatImageView in kind 2, a TextInputEditText in kind 0, a RelativeLayout in
     * kind 1 and a CircularImageView in kind 3.
     */
    public final Object image;

    /**
     * Holds a ScreenLayoutBinding in kind 2, a TextInputLayout in kind 0, an AdsBannerBinding in
     * kind 1 and a FragmentContainerView in kind 3, so it is not always a view.
     */
    public final Object playerControls;

    /**
     * An AppCompatSeekBar only in kind 2; kinds 0, 1 and 3 store a MaterialButton, a FrameLayout
     * and a plain View here.
     */
    public final Object seekBar;

    public final Object totalView;

    public final Object titleView;

    public final Object artistView;

    public final Object albumView;

    public final Object container;

    public final Object elapsedView;

    public PlayerBarBinding(LinearLayout root,
                             AppCompatImageView image,
                             ScreenLayoutBinding playerControls,
                             AppCompatSeekBar seekBar,
                             MaterialTextView elapsedView,
                             MaterialTextView totalView,
                             MaterialTextView titleView,
                             MaterialTextView artistView,
                             MaterialTextView albumView,
                             FrameLayout container) {
        this.layoutKind = 2;
        this.root = root;
        this.image = image;
        this.playerControls = playerControls;
        this.seekBar = seekBar;
        this.elapsedView = elapsedView;
        this.totalView = totalView;
        this.titleView = titleView;
        this.artistView = artistView;
        this.albumView = albumView;
        this.container = container;
    }

    public PlayerBarBinding(LinearLayout rootView,
                             TextInputEditText titleEt,
                             TextInputLayout mainTextInputLayout,
                             MaterialButton navigationButton,
                             MaterialCheckBox titleView,
                             MaterialCheckBox artistView,
                             MaterialCheckBox albumView,
                             MaterialCheckBox container,
                             MaterialTextView elapsedView,
                             MaterialButton totalView) {
        this.layoutKind = 0;
        // Kind 0 puts four MaterialCheckBox views into titleView, artistView, albumView and
        // container, and MaterialButtons into seekBar and totalView.
        this.root = rootView;
        this.image = titleEt;
        this.playerControls = mainTextInputLayout;
        this.seekBar = navigationButton;
        this.titleView = titleView;
        this.artistView = artistView;
        this.albumView = albumView;
        this.container = container;
        this.elapsedView = elapsedView;
        this.totalView = totalView;
    }

    public PlayerBarBinding(FrameLayout rootView,
                             RelativeLayout image,
                             AdsBannerBinding adsLayout,
                             FrameLayout seekBar,
                             AppCompatImageView playPause,
                             FragmentContainerView next,
                             View repeat,
                             FragmentContainerView previous,
                             FragmentContainerView bottomNavigation,
                             MaterialToolbar elapsedView) {
        this.layoutKind = 1;
        // Kind 1 has a FrameLayout root, which getRoot casts back to FrameLayout; getRootLayout
        // would throw ClassCastException for it, since a FrameLayout is not a LinearLayout.
        this.root = rootView;
        this.image = image;
        this.playerControls = adsLayout;
        this.seekBar = seekBar;
        this.totalView = playPause;
        this.titleView = next;
        this.artistView = repeat;
        this.albumView = previous;
        this.container = bottomNavigation;
        this.elapsedView = elapsedView;
    }

    public PlayerBarBinding(ConstraintLayout rootView,
            CircularImageView root_img,
            FragmentContainerView player_controler,
            View exoProgressLinearLayout,
            MaterialTextView elapsedView,
            MaterialTextView totalView,
            FragmentContainerView time,
            FragmentContainerView bottomNavigation,
            MaterialToolbar albumView,
            FrameLayout padding) {
        this.layoutKind = 3;
        // Kind 3 has a ConstraintLayout root, the type that both case 3 and the fallback in
        // getRoot cast to.
        this.root = rootView;
        this.image = root_img;
        this.playerControls = player_controler;
        this.seekBar = exoProgressLinearLayout;
        this.elapsedView = elapsedView;
        this.totalView = totalView;
        this.titleView = time;
        this.artistView = bottomNavigation;
        this.albumView = albumView;
        this.container = padding;
    }

    /**
     * Casts root to LinearLayout whatever the kind, so it works only for kinds 0 and 2, whose
     * constructors take a LinearLayout root.
     */
    public LinearLayout getRootLayout() {
        switch (layoutKind) {
            case 0:
                return (LinearLayout) root;
        }
        return (LinearLayout) root;
    }

    /**
     * Each constructor sets one of the four cases, so the return after the switch is never taken;
     * kinds 0 and 2 share getRootLayout.
     */
    @Override
    public View getRoot() {
        switch (layoutKind) {
            case 2:
                return getRootLayout();
            case 1:
                return (FrameLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 0:
                return getRootLayout();
        }
        return (ConstraintLayout) root;
    }
}
