/*
 * Holds the header views of six layouts under one class, numbered 0 to 5 by the constructor that
 * builds each one. The variant field fixes which concrete type each Object field holds. Each
 * constructor only stores its arguments, each in its own order. getRoot uses the variant to cast
 * rootFrame back to that layout's root type, routing the two ConstraintLayout variants through
 * getConstraintRoot. Code that reads a field must know the variant first, since the same field
 * name holds unrelated widgets across layouts.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.musicplayer.lovehandles.views.MusicShapeableImageView;
import com.musicplayer.lovehandles.views.StatusBarView;

public final class HomeHeaderBinding implements ViewBinding {
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   /**
    * Every field is Object because its type changes with variant. cardView, for example, is a
    * MaterialCardView in variant 1, a MaterialTextView in 0 and 2, a FragmentContainerView in 3
    * and a SnowfallView in 4.
    */
   public final Object rootFrame;
   public final Object textTitle;
   public final Object progressIndicator;
   public final Object primaryChild;
   public final Object secondaryChild;
   public final Object toolbar;
   public final Object cardView;
   public final Object statusBar;

   /**
    * Variant 1 is the only header rooted in a FrameLayout. Four of its children are
    * AppCompatImageViews, so which of primaryChild, toolbar, secondaryChild and statusBar holds
    * which view depends entirely on argument position.
    */
   public HomeHeaderBinding(FrameLayout rootFrame, AppCompatImageView primaryChild, AppCompatImageView toolbar, AppCompatImageView secondaryChild, MaterialCardView cardView, AppCompatImageView statusBar, MaterialTextView textTitle, CircularProgressIndicator progressIndicator) {
      this.variant = 1;
      this.rootFrame = rootFrame;
      this.primaryChild = primaryChild;
      this.toolbar = toolbar;
      this.secondaryChild = secondaryChild;
      this.cardView = cardView;
      this.statusBar = statusBar;
      this.textTitle = textTitle;
      this.progressIndicator = progressIndicator;
   }

   /**
    * Variant 0 and variant 2 (next) both have a ConstraintLayout root. They differ in statusBar,
    * which is a StatusBarView here and a FragmentContainerView there, and in progressIndicator,
    * which is a LinearLayout here and a FrameLayout there.
    */
   public HomeHeaderBinding(ConstraintLayout rootFrame, FragmentContainerView primaryChild, MaterialToolbar toolbar, MaterialTextView textTitle, StatusBarView statusBar, MaterialTextView secondaryChild, MaterialTextView cardView, LinearLayout progressIndicator) {
      this.variant = 0;
      this.rootFrame = rootFrame;
      this.primaryChild = primaryChild;
      this.toolbar = toolbar;
      this.textTitle = textTitle;
      this.statusBar = statusBar;
      this.secondaryChild = secondaryChild;
      this.cardView = cardView;
      this.progressIndicator = progressIndicator;
   }

   public HomeHeaderBinding(ConstraintLayout rootFrame, FragmentContainerView primaryChild, FragmentContainerView statusBar, MaterialToolbar toolbar, MaterialTextView textTitle, MaterialTextView secondaryChild, MaterialTextView cardView, FrameLayout progressIndicator) {
      this.variant = 2;
      this.rootFrame = rootFrame;
      this.primaryChild = primaryChild;
      this.statusBar = statusBar;
      this.toolbar = toolbar;
      this.textTitle = textTitle;
      this.secondaryChild = secondaryChild;
      this.cardView = cardView;
      this.progressIndicator = progressIndicator;
   }

   /**
    * Variants 3 and 4 accept a plain View as root, so getRoot returns it without narrowing to a
    * layout type.
    */
   public HomeHeaderBinding(View rootFrame, FragmentContainerView primaryChild, FragmentContainerView cardView, MaterialToolbar toolbar, FrameLayout statusBar, MaterialTextView textTitle, MaterialTextView secondaryChild, LinearLayout progressIndicator) {
      this.variant = 3;
      this.rootFrame = rootFrame;
      this.primaryChild = primaryChild;
      this.cardView = cardView;
      this.toolbar = toolbar;
      this.statusBar = statusBar;
      this.textTitle = textTitle;
      this.secondaryChild = secondaryChild;
      this.progressIndicator = progressIndicator;
   }

   public HomeHeaderBinding(View rootFrame, View textTitle, LinearLayout progressIndicator, FragmentContainerView primaryChild, FragmentContainerView secondaryChild, MaterialToolbar toolbar, SnowfallView cardView, FrameLayout statusBar) {
      this.variant = 4;
      this.rootFrame = rootFrame;
      this.textTitle = textTitle;
      this.progressIndicator = progressIndicator;
      this.primaryChild = primaryChild;
      this.secondaryChild = secondaryChild;
      this.toolbar = toolbar;
      this.cardView = cardView;
      this.statusBar = statusBar;
   }

   /**
    * Variant 5 has a CoordinatorLayout root and is the variant that getRoot's default branch
    * expects.
    */
   public HomeHeaderBinding(CoordinatorLayout rootFrame, AppBarLayout primaryChild, ShapeableImageView textTitle, TextInputEditText secondaryChild, TextInputLayout cardView, ExtendedFloatingActionButton statusBar, MaterialToolbar toolbar, MusicShapeableImageView progressIndicator) {
      this.variant = 5;
      this.rootFrame = rootFrame;
      this.primaryChild = primaryChild;
      this.textTitle = textTitle;
      this.secondaryChild = secondaryChild;
      this.cardView = cardView;
      this.statusBar = statusBar;
      this.toolbar = toolbar;
      this.progressIndicator = progressIndicator;
   }

   /**
    * Meant for variants 0 and 2. Both branches cast rootFrame, so calling it on a variant with
    * another root type throws ClassCastException.
    */
   public ConstraintLayout getConstraintRoot() {
      switch(this.variant) {
      case 0:
         return (ConstraintLayout)this.rootFrame;
      default:
         return (ConstraintLayout)this.rootFrame;
      }
   }

   /**
    * Returns rootFrame cast to the type its constructor stored: ConstraintLayout for 0 and 2,
    * FrameLayout for 1, View for 3 and 4, and CoordinatorLayout otherwise. Among the values the
    * constructors set, only variant 5 reaches the default.
    */
   @Override
   public View getRoot() {
      switch(this.variant) {
      case 0:
         return this.getConstraintRoot();
      case 1:
         return (FrameLayout)this.rootFrame;
      case 2:
         return this.getConstraintRoot();
      case 3:
         return (View)this.rootFrame;
      case 4:
         return (View)this.rootFrame;
      default:
         return (CoordinatorLayout)this.rootFrame;
      }
   }
}
