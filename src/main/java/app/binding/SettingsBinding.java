/*
 * Holds the views of three settings layouts, numbered 0, 1 and 2 by the constructor that builds
 * them. Variants 0 and 2 share a ConstraintLayout root and a nested AdsBannerBinding, differing in
 * which slots hold buttons and which hold layouts. Variant 1 is rooted in a CoordinatorLayout and
 * nests a PlayerControlsBinding and a StatusBarsBinding instead. getRoot picks relativeView for
 * variant 1 and constraintRoot otherwise, and the Object fields must be cast according to the
 * variant that built the instance.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SettingsBinding implements ViewBinding {
   public final AppCompatImageButton backButton;
   /**
    * closeButton is an AppCompatImageButton in variants 0 and 2 but a nested PlayerControlsBinding
    * in variant 1, which is why it is typed Object.
    */
   public final Object closeButton;
   public final FrameLayout frameContainer;
   public final AppCompatImageButton menuButton;
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   public final ConstraintLayout constraintRoot;
   /**
    * In variant 1, relativeView carries the CoordinatorLayout root and constraintRoot is only a
    * child. In the other variants, relativeView is a RelativeLayout and constraintRoot is the
    * root.
    */
   public final Object relativeView;
   public final Object headerBinding;
   public final Object relativeRow;
   public final Object seekBar;
   public final MaterialTextView titleText;
   public final Object subtitleText;
   public final Object descriptionText;
   public final Object valueText;
   public final Object hintText;
   public final Object listContainer;

   /**
    * In variant 0, relativeRow is a RelativeLayout, listContainer a LinearLayout, and closeButton
    * and menuButton are image buttons.
    */
   public SettingsBinding(ConstraintLayout constraintRoot, RelativeLayout relativeView, AdsBannerBinding headerBinding, AppCompatImageButton backButton, RelativeLayout relativeRow, AppCompatSeekBar seekBar, AppCompatImageButton menuButton, AppCompatImageButton closeButton, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView descriptionText, MaterialTextView valueText, MaterialTextView hintText, LinearLayout listContainer, FrameLayout frameContainer) {
      this.variant = 0;
      this.constraintRoot = constraintRoot;
      this.relativeView = relativeView;
      this.headerBinding = headerBinding;
      this.backButton = backButton;
      this.relativeRow = relativeRow;
      this.seekBar = seekBar;
      this.menuButton = menuButton;
      this.closeButton = closeButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.descriptionText = descriptionText;
      this.valueText = valueText;
      this.hintText = hintText;
      this.listContainer = listContainer;
      this.frameContainer = frameContainer;
   }

   /**
    * Variant 2 takes the same leading arguments as variant 0 but stores image buttons in
    * relativeRow and listContainer. Arguments bind by position, so the order here is what decides
    * which view lands in which field.
    */
   public SettingsBinding(ConstraintLayout constraintRoot, RelativeLayout relativeView, AdsBannerBinding headerBinding, AppCompatImageButton backButton, AppCompatImageButton menuButton, AppCompatImageButton closeButton, AppCompatSeekBar seekBar, AppCompatImageButton relativeRow, AppCompatImageButton listContainer, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView descriptionText, MaterialTextView valueText, MaterialTextView hintText, FrameLayout frameContainer) {
      this.variant = 2;
      this.constraintRoot = constraintRoot;
      this.relativeView = relativeView;
      this.headerBinding = headerBinding;
      this.backButton = backButton;
      this.menuButton = menuButton;
      this.closeButton = closeButton;
      this.seekBar = seekBar;
      this.relativeRow = relativeRow;
      this.listContainer = listContainer;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.descriptionText = descriptionText;
      this.valueText = valueText;
      this.hintText = hintText;
      this.frameContainer = frameContainer;
   }

   /**
    * Variant 1 is built from a different set of views. headerBinding is a plain View, seekBar and
    * relativeRow are FragmentContainerViews, subtitleText is a ConstraintLayout, descriptionText
    * an image view, valueText a RecyclerView and hintText a StatusBarsBinding.
    */
   public SettingsBinding(CoordinatorLayout relativeView, ConstraintLayout constraintRoot, LinearLayout listContainer, FragmentContainerView relativeRow, View headerBinding, MaterialTextView titleText, PlayerControlsBinding closeButton, FragmentContainerView seekBar, ConstraintLayout subtitleText, AppCompatImageView descriptionText, RecyclerView valueText, AppCompatImageButton backButton, AppCompatImageButton menuButton, FrameLayout frameContainer, StatusBarsBinding hintText) {
      this.variant = 1;
      this.relativeView = relativeView;
      this.constraintRoot = constraintRoot;
      this.listContainer = listContainer;
      this.relativeRow = relativeRow;
      this.headerBinding = headerBinding;
      this.titleText = titleText;
      this.closeButton = closeButton;
      this.seekBar = seekBar;
      this.subtitleText = subtitleText;
      this.descriptionText = descriptionText;
      this.valueText = valueText;
      this.backButton = backButton;
      this.menuButton = menuButton;
      this.frameContainer = frameContainer;
      this.hintText = hintText;
   }

   /**
    * Variant 0 and every value other than 1 return constraintRoot through a nested switch whose
    * branches all give the same field.
    */
   @Override
   public View getRoot() {
      int variant = this.variant;
      switch(variant) {
      case 0: {
         ConstraintLayout root;
         switch(variant) {
         case 0:
            root = this.constraintRoot;
            break;
         default:
            root = this.constraintRoot;
            break;
         }
         return root;
      }
      // Variant 1 is the only one whose root is not constraintRoot; the cast matches what its
      // constructor stored in relativeView.
      case 1:
         return (CoordinatorLayout)this.relativeView;
      default: {
         ConstraintLayout root;
         switch(variant) {
         case 0:
            root = this.constraintRoot;
            break;
         default:
            root = this.constraintRoot;
            break;
         }
         return root;
      }
      }
   }
}
