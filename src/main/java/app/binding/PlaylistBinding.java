/*
 * Holds the views of two layouts rooted in a ConstraintLayout, variant 0 and variant 1, each set
 * by its own constructor. Fields typed MaterialTextView or LinearLayout hold those classes in both
 * layouts. The Object fields hold different widgets per variant and have to be cast with the
 * variant in mind. getRoot returns constraintRoot on every path.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class PlaylistBinding implements ViewBinding {
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   public final ConstraintLayout constraintRoot;
   /**
    * The Object fields change type with variant. recyclerOne is a RecyclerView in 0 but a
    * RelativeLayout in 1, recyclerTwo is a RecyclerView in 0 but a nested AdsBannerBinding in 1,
    * and playAllButton is a MaterialButton in 0 but an AppCompatImageButton in 1.
    */
   public final Object recyclerOne;
   public final Object recyclerTwo;
   public final Object headerText;
   public final Object footerText;
   public final Object sortText;
   public final Object actionRowOne;
   public final Object actionRowTwo;
   public final Object playAllButton;
   public final Object shuffleButton;
   /**
    * These five text views and listContainer keep one type across both variants and can be read
    * without checking variant.
    */
   public final MaterialTextView emptyText;
   public final MaterialTextView subtitleText;
   public final MaterialTextView countText;
   public final MaterialTextView durationText;
   public final MaterialTextView artistText;
   public final LinearLayout listContainer;
   public final Object emptyIcon;

   /**
    * Variant 0 holds two RecyclerViews, two LinearLayout action rows, two MaterialButtons and an
    * ImageButton in emptyIcon. Arguments bind by position, in an order that differs from variant
    * 1.
    */
   public PlaylistBinding(ConstraintLayout constraintRoot, RecyclerView recyclerOne, MaterialTextView emptyText, MaterialTextView subtitleText, MaterialTextView countText, LinearLayout listContainer, MaterialTextView durationText, MaterialTextView artistText, LinearLayout actionRowOne, LinearLayout actionRowTwo, MaterialButton playAllButton, RecyclerView recyclerTwo, MaterialTextView headerText, MaterialTextView footerText, MaterialButton shuffleButton, ImageButton emptyIcon, MaterialTextView sortText) {
      this.variant = 0;
      this.constraintRoot = constraintRoot;
      this.recyclerOne = recyclerOne;
      this.emptyText = emptyText;
      this.subtitleText = subtitleText;
      this.countText = countText;
      this.listContainer = listContainer;
      this.durationText = durationText;
      this.artistText = artistText;
      this.actionRowOne = actionRowOne;
      this.actionRowTwo = actionRowTwo;
      this.playAllButton = playAllButton;
      this.recyclerTwo = recyclerTwo;
      this.headerText = headerText;
      this.footerText = footerText;
      this.shuffleButton = shuffleButton;
      this.emptyIcon = emptyIcon;
      this.sortText = sortText;
   }

   /**
    * Variant 1 opens with the same pattern as PlayerControlsBinding: a ConstraintLayout root, a
    * RelativeLayout, then an AdsBannerBinding. Here footerText is a FloatingActionButton,
    * actionRowTwo an AppCompatSeekBar and emptyIcon a FrameLayout.
    */
   public PlaylistBinding(ConstraintLayout constraintRoot, RelativeLayout recyclerOne, AdsBannerBinding recyclerTwo, AppCompatImageButton headerText, FloatingActionButton footerText, AppCompatImageButton sortText, ConstraintLayout actionRowOne, AppCompatSeekBar actionRowTwo, AppCompatImageButton playAllButton, AppCompatImageButton shuffleButton, MaterialTextView emptyText, MaterialTextView subtitleText, MaterialTextView countText, MaterialTextView durationText, MaterialTextView artistText, LinearLayout listContainer, FrameLayout emptyIcon) {
      this.variant = 1;
      this.constraintRoot = constraintRoot;
      this.recyclerOne = recyclerOne;
      this.recyclerTwo = recyclerTwo;
      this.headerText = headerText;
      this.footerText = footerText;
      this.sortText = sortText;
      this.actionRowOne = actionRowOne;
      this.actionRowTwo = actionRowTwo;
      this.playAllButton = playAllButton;
      this.shuffleButton = shuffleButton;
      this.emptyText = emptyText;
      this.subtitleText = subtitleText;
      this.countText = countText;
      this.durationText = durationText;
      this.artistText = artistText;
      this.listContainer = listContainer;
      this.emptyIcon = emptyIcon;
   }

   /**
    * variant is read once into a local. Both the outer and inner switch end at constraintRoot on
    * each path, so any variant gives the same root.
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
