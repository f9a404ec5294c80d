/*
 * Holds the music-control views of a layout rooted in a ConstraintLayout: skip, shuffle and play
 * buttons, a seek bar, title, artist and time text, and a nested AdsBannerBinding for the ad area.
 * The caller supplies the variant number. Every field keeps one concrete type regardless of
 * variant, so no casts are needed when reading them. getRoot returns constraintRoot for any
 * variant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsBinding implements ViewBinding {
   public final AppCompatImageButton btnShuffle;
   public final AppCompatImageButton btnSkipNext;
   public final AppCompatImageButton btnSkipPrevious;
   public final FrameLayout fullMusicControls;
   public final FloatingActionButton imgPlay;
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   public final ConstraintLayout constraintRoot;
   public final AppCompatImageButton imgPlayToggle;
   public final AppCompatSeekBar progress;
   public final RelativeLayout rlFtrMedia;
   public final MaterialTextView txtArtist;
   public final MaterialTextView txtMusicTitle;
   /**
    * A whole nested binding rather than a view; the banner's own views are reached through its
    * fields and its getRoot.
    */
   public final AdsBannerBinding adsBanner;
   public final MaterialTextView txtTime;

   /**
    * variant is passed in rather than fixed per constructor. Both branches assign the same
    * thirteen fields from the same arguments, so the stored state is identical for variant 1 and
    * any other value. Java requires every final field to be assigned on each path, which is why
    * the early-return branch sets them all too.
    */
   public PlayerControlsBinding(ConstraintLayout constraintRoot, RelativeLayout rlFtrMedia, AdsBannerBinding adsBanner, AppCompatImageButton btnShuffle, FloatingActionButton imgPlay, AppCompatImageButton btnSkipPrevious, AppCompatSeekBar progress, AppCompatImageButton btnSkipNext, AppCompatImageButton imgPlayToggle, MaterialTextView txtArtist, MaterialTextView txtMusicTitle, MaterialTextView txtTime, FrameLayout fullMusicControls, int variant) {
      this.variant = variant;
      if(variant != 1) {
         this.constraintRoot = constraintRoot;
         this.rlFtrMedia = rlFtrMedia;
         this.adsBanner = adsBanner;
         this.btnShuffle = btnShuffle;
         this.imgPlay = imgPlay;
         this.btnSkipPrevious = btnSkipPrevious;
         this.progress = progress;
         this.btnSkipNext = btnSkipNext;
         this.imgPlayToggle = imgPlayToggle;
         this.txtArtist = txtArtist;
         this.txtMusicTitle = txtMusicTitle;
         this.txtTime = txtTime;
         this.fullMusicControls = fullMusicControls;
         return;
      }
      this.constraintRoot = constraintRoot;
      this.rlFtrMedia = rlFtrMedia;
      this.adsBanner = adsBanner;
      this.btnShuffle = btnShuffle;
      this.imgPlay = imgPlay;
      this.btnSkipPrevious = btnSkipPrevious;
      this.progress = progress;
      this.btnSkipNext = btnSkipNext;
      this.imgPlayToggle = imgPlayToggle;
      this.txtArtist = txtArtist;
      this.txtMusicTitle = txtMusicTitle;
      this.txtTime = txtTime;
      this.fullMusicControls = fullMusicControls;
   }

   /**
    * Both branches return constraintRoot, so variant does not change the result.
    */
   public ConstraintLayout getConstraintRoot() {
      switch(this.variant) {
      case 0:
         return this.constraintRoot;
      default:
         return this.constraintRoot;
      }
   }

   /**
    * Routes every variant through getConstraintRoot, giving the same root view in all cases.
    */
   @Override
   public View getRoot() {
      switch(this.variant) {
      case 0:
         return this.getConstraintRoot();
      default:
         return this.getConstraintRoot();
      }
   }
}
