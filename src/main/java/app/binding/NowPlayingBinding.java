/*
 * Holds the views of two now-playing layouts, variant 0 and variant 1, each built by its own
 * constructor from views already looked up. Fields with one concrete type carry the same kind of
 * widget in both layouts. The Object fields change type with variant and must be cast accordingly.
 * Both layouts share a ConstraintLayout root, so getRoot and getConstraintRoot return
 * constraintRoot whatever the variant.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.musicplayer.lovehandles.views.MusicShapeableImageView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class NowPlayingBinding implements ViewBinding {
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   public final ConstraintLayout constraintRoot;
   /**
    * The Object-typed fields differ between layouts. bindingRelative is a MusicShapeableImageView
    * in variant 0 but a nested AdsBannerBinding in variant 1, and circularSeekBar is a
    * CircularSeekBar in 0 but an AppCompatImageButton in 1.
    */
   public final Object circleImage;
   public final Object bindingRelative;
   public final Object guideline;
   /**
    * Concrete-typed fields such as fabPlay, seekBar, coverImage and the text views hold the same
    * widget class in both variants, so they can be read without checking variant.
    */
   public final FloatingActionButton fabPlay;
   public final AppCompatImageView coverImage;
   public final Object shuffleButton;
   public final AppCompatSeekBar seekBar;
   public final Object toolbar;
   public final Object circularSeekBar;
   public final MaterialTextView titleText;
   public final AppCompatImageView avatarImage;
   public final MaterialTextView artistText;
   public final MaterialTextView timeText;
   public final MaterialTextView totalTimeText;
   public final MaterialTextView lyricsText;
   public final FrameLayout frameContainer;

   /**
    * Variant 0 has a Guideline in guideline, a MaterialToolbar in toolbar and a MaterialTextView
    * in shuffleButton. Its parameter order differs from variant 1, so arguments match fields only
    * by position in this signature.
    */
   public NowPlayingBinding(ConstraintLayout constraintRoot, MusicShapeableImageView circleImage, MusicShapeableImageView bindingRelative, Guideline guideline, MaterialTextView titleText, AppCompatImageView coverImage, FloatingActionButton fabPlay, MaterialToolbar toolbar, AppCompatImageView avatarImage, AppCompatSeekBar seekBar, MaterialTextView artistText, MaterialTextView timeText, MaterialTextView totalTimeText, FrameLayout frameContainer, MaterialTextView lyricsText, MaterialTextView shuffleButton, LinearLayout layout, CircularSeekBar circularSeekBar) {
      this.variant = 0;
      this.constraintRoot = constraintRoot;
      this.circleImage = circleImage;
      this.bindingRelative = bindingRelative;
      this.guideline = guideline;
      this.titleText = titleText;
      this.coverImage = coverImage;
      this.fabPlay = fabPlay;
      this.toolbar = toolbar;
      this.avatarImage = avatarImage;
      this.seekBar = seekBar;
      this.artistText = artistText;
      this.timeText = timeText;
      this.totalTimeText = totalTimeText;
      this.frameContainer = frameContainer;
      this.lyricsText = lyricsText;
      this.shuffleButton = shuffleButton;
      this.circularSeekBar = circularSeekBar;
   }

   /**
    * Variant 1 nests the ad banner as a whole AdsBannerBinding in bindingRelative, whose own views
    * are reached through that binding. guideline, toolbar, shuffleButton and circularSeekBar all
    * hold AppCompatImageButtons here.
    */
   public NowPlayingBinding(ConstraintLayout constraintRoot, RelativeLayout circleImage, AdsBannerBinding bindingRelative, AppCompatImageButton guideline, FloatingActionButton fabPlay, AppCompatImageView coverImage, AppCompatImageButton shuffleButton, AppCompatSeekBar seekBar, AppCompatImageButton toolbar, AppCompatImageButton circularSeekBar, MaterialTextView titleText, AppCompatImageView avatarImage, MaterialTextView artistText, MaterialTextView timeText, MaterialTextView totalTimeText, MaterialTextView lyricsText, LinearLayout layout, FrameLayout frameContainer) {
      this.variant = 1;
      this.constraintRoot = constraintRoot;
      this.circleImage = circleImage;
      this.bindingRelative = bindingRelative;
      this.guideline = guideline;
      this.fabPlay = fabPlay;
      this.coverImage = coverImage;
      this.shuffleButton = shuffleButton;
      this.seekBar = seekBar;
      this.toolbar = toolbar;
      this.circularSeekBar = circularSeekBar;
      this.titleText = titleText;
      this.avatarImage = avatarImage;
      this.artistText = artistText;
      this.timeText = timeText;
      this.totalTimeText = totalTimeText;
      this.lyricsText = lyricsText;
      this.frameContainer = frameContainer;
   }

   /**
    * Both branches return the same field, so the result does not depend on variant.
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
    * Delegates to getConstraintRoot for every variant, which always yields constraintRoot.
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
