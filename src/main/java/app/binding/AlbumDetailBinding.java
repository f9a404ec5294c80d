/*
 * Holds the views of three different layouts in one binding type: each constructor records itself
 * in layoutKind (0, 1 or 2) and spreads its eleven arguments over the same eleven Object fields.
 * Because a field holds a different view type for each kind, a caller must check layoutKind before
 * casting one. getRoot uses layoutKind to choose between returning root as a plain View and
 * casting it through getRootLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.musicplayer.lovehandles.views.BaselineGridTextView;
import com.musicplayer.lovehandles.views.MusicShapeableImageView;
import com.musicplayer.lovehandles.views.WidthFitSquareCardView;
import com.musicplayer.lovehandles.views.insets.InsetsConstraintLayout;

public final class AlbumDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Set to 0, 1 or 2 by the constructor used and final afterwards; it is the only record of
     * which types the other fields hold.
     */
    public final int layoutKind;

    /**
     * Typed Object because kind 1 accepts a plain View here while kinds 0 and 2 accept a
     * CoordinatorLayout.
     */
    public final Object root;

    public final Object appBar;

    public final Object cardView;

    public final Object titleView;

    public final Object scrollContent;

    public final Object scrollView;

    /**
     * Holds a binding object, PlaylistBinding, in kind 1 but views in kinds 0 and 2
     * (WidthFitSquareCardView and InsetsConstraintLayout).
     */
    public final Object itemBinding;

    /**
     * In kind 2 this is a ViewStub, not an image view, so casting it to AppCompatImageView for
     * that kind throws ClassCastException.
     */
    public final Object image;

    /**
     * Holds a LinearLayout in kind 0, a BaselineGridTextView in kind 1 and a ScreenLayoutBinding
     * in kind 2.
     */
    public final Object subtitleView;

    public final Object shapeImage;

    public final Object container;

    public AlbumDetailBinding(CoordinatorLayout root,
                               AppCompatImageView arc,
                               MaterialTextView halfLeftShadowBar,
                               CoordinatorLayout halfLeftShadowBarShape,
                               AppCompatImageView noteArcView,
                               WidthFitSquareCardView parent,
                               LinearLayout expandButton,
                               MaterialButton container,
                               MaterialTextView textAlbum,
                               MaterialTextView identifierTextView,
                               MaterialToolbar gradientBar) {
        this.layoutKind = 0;
        // Arguments do not land in same-named fields: arc goes to image, halfLeftShadowBarShape to
        // appBar and gradientBar to shapeImage, so read the fields by this mapping.
        this.root = root;
        this.image = arc;
        this.titleView = halfLeftShadowBar;
        this.appBar = halfLeftShadowBarShape;
        this.cardView = noteArcView;
        this.itemBinding = parent;
        this.subtitleView = expandButton;
        this.container = container;
        this.scrollContent = textAlbum;
        this.scrollView = identifierTextView;
        this.shapeImage = gradientBar;
    }

    public AlbumDetailBinding(View root,
                               AppBarLayout appBar,
                               MaterialCardView albumArtWrapper,
                               BaselineGridTextView albumName,
                               NestedScrollView scrollContent,
                               NestedScrollView scrollView,
                               PlaylistBinding itemBinding,
                               AppCompatImageView image,
                               BaselineGridTextView albumArtist,
                               MaterialToolbar shapeImage,
                               FrameLayout topContainer) {
        this.layoutKind = 1;
        // Kind 1 is the one constructor whose root is only known to be a View, which is why
        // getRoot returns it without the CoordinatorLayout cast.
        this.root = root;
        this.appBar = appBar;
        this.cardView = albumArtWrapper;
        this.titleView = albumName;
        this.scrollContent = scrollContent;
        this.scrollView = scrollView;
        this.itemBinding = itemBinding;
        this.image = image;
        this.subtitleView = albumArtist;
        this.shapeImage = shapeImage;
        this.container = topContainer;
    }

    public AlbumDetailBinding(CoordinatorLayout rootView,
                               AppBarLayout adViewContainer,
                               MaterialTextView musicPlayerBar,
                               ViewStub musicPlayerBarId,
                               NestedScrollView bannerView,
                               InsetsConstraintLayout bannerLayout,
                               ScreenLayoutBinding rootLayout,
                               MaterialTextView tabLayout,
                               MaterialTextView adViewScrollView,
                               Toolbar tabLayoutContainer,
                               MusicShapeableImageView materialCardView) {
        this.layoutKind = 2;
        this.root = rootView;
        this.appBar = adViewContainer;
        this.titleView = musicPlayerBar;
        this.image = musicPlayerBarId;
        this.cardView = bannerView;
        this.itemBinding = bannerLayout;
        this.subtitleView = rootLayout;
        this.scrollContent = tabLayout;
        this.scrollView = adViewScrollView;
        this.container = tabLayoutContainer;
        this.shapeImage = materialCardView;
    }

    /**
     * Both paths cast root to CoordinatorLayout, so the result does not depend on layoutKind; for
     * kind 1 the cast throws ClassCastException unless the View passed in is a CoordinatorLayout.
     */
    public CoordinatorLayout getRootLayout() {
        switch (layoutKind) {
            case 0:
                return (CoordinatorLayout) root;
        }
        return (CoordinatorLayout) root;
    }

    /**
     * Kind 1 returns root uncast; kind 0 and kind 2, which has no case and takes the last return,
     * go through getRootLayout.
     */
    @Override
    public View getRoot() {
        switch (layoutKind) {
            case 1:
                return (View) root;
            case 0:
                return getRootLayout();
        }
        return getRootLayout();
    }
}
