/*
 * Holds the views of one of eight layouts that share a single binding class. The int variant
 * records which constructor built the instance, and so what concrete type sits in each Object
 * field. bind looks up three children inside an existing RelativeLayout and yields variant 0. The
 * other seven constructors are called directly with views already found. getRoot dispatches on
 * variant to the cast that matches what that constructor stored, going through getFrameRoot,
 * getLinearRoot or getConstraintRoot for the variants not rooted in a RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.musicplayer.lovehandles.R;
import com.musicplayer.lovehandles.lyrics.CoverLrcView;
import com.musicplayer.lovehandles.views.ColorIconsImageView;

public final class AdsBannerBinding implements ViewBinding {
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   /**
    * The four view fields are typed Object because each variant stores different classes in them.
    * For example, flAdplaceholder holds a RelativeLayout in variant 0 but a FadingEdgeLayout in
    * variant 3, so callers must cast according to variant.
    */
   public final Object rootView;
   public final Object flAdplaceholder;
   public final Object llBanneradmidview;
   public final Object lnrAds;

   /**
    * Variant 0 is the only one that bind creates, and all four of its views are layouts.
    */
   public AdsBannerBinding(RelativeLayout rootView, RelativeLayout flAdplaceholder, LinearLayout llBanneradmidview, LinearLayout lnrAds) {
      this.variant = 0;
      this.rootView = rootView;
      this.flAdplaceholder = flAdplaceholder;
      this.llBanneradmidview = llBanneradmidview;
      this.lnrAds = lnrAds;
   }

   /**
    * Checks the children in a fixed order (fl_adplaceholder, then ll_banneradmidview, then
    * lnr_ads) and stops at the first one that is absent. id is advanced just before each lookup so
    * that, on failure, it still names the missing child. For example, if the placeholder is found
    * but ll_banneradmidview is not, id is R.id.ll_banneradmidview when the message is built. The
    * view itself is cast to RelativeLayout, so a root of any other type throws ClassCastException
    * once all three children are found.
    */
   public static AdsBannerBinding bind(View view) {
      int id = R.id.fl_adplaceholder;
      RelativeLayout adPlaceholder = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.fl_adplaceholder);
      if(adPlaceholder != null) {
         id = R.id.ll_banneradmidview;
         LinearLayout bannerMidView = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_banneradmidview);
         if(bannerMidView != null) {
            id = R.id.lnr_ads;
            LinearLayout adsContainer = (LinearLayout)ViewBindings.findChildViewById(view, R.id.lnr_ads);
            if(adsContainer != null) {
               return new AdsBannerBinding((RelativeLayout)view, adPlaceholder, bannerMidView, adsContainer);
            }
         }
      }

      // Reached only when a lookup returned null. The id left over from the chain is turned into
      // its resource name for the message, and throwing here means a caller never receives a
      // partly filled binding.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The cast succeeds only for variants 1, 2 and 3, whose constructors store a FrameLayout in
    * rootView. Every branch casts the same field, so calling this on a variant with another root
    * type throws ClassCastException.
    */
   public FrameLayout getFrameRoot() {
      switch(this.variant) {
      case 1:
         return (FrameLayout)this.rootView;
      case 2:
         return (FrameLayout)this.rootView;
      default:
         return (FrameLayout)this.rootView;
      }
   }

   /**
    * For variants 4 and 7, the root layout is the LinearLayout in llBanneradmidview, not rootView,
    * which holds a button or check box in those variants. The cast fails for any variant that
    * stored something else there.
    */
   public LinearLayout getLinearRoot() {
      switch(this.variant) {
      case 4:
         return (LinearLayout)this.llBanneradmidview;
      default:
         return (LinearLayout)this.llBanneradmidview;
      }
   }

   /**
    * Valid only for variants 5 and 6, where rootView is a ConstraintLayout; both branches perform
    * the same cast.
    */
   public ConstraintLayout getConstraintRoot() {
      switch(this.variant) {
      case 5:
         return (ConstraintLayout)this.rootView;
      default:
         return (ConstraintLayout)this.rootView;
      }
   }

   /**
    * Maps each variant to the field and cast its constructor used. Variant 0 returns rootView as a
    * RelativeLayout, 1 to 3 the FrameLayout, 5 and 6 the ConstraintLayout, and 4 plus anything
    * unlisted (such as 7) the LinearLayout in llBanneradmidview. A new variant needs its own case
    * here, since the default assumes a LinearLayout in llBanneradmidview.
    */
   @Override
   public View getRoot() {
      switch(this.variant) {
      case 0:
         return (RelativeLayout)this.rootView;
      case 1:
         return this.getFrameRoot();
      case 2:
         return this.getFrameRoot();
      case 3:
         return this.getFrameRoot();
      case 4:
         return this.getLinearRoot();
      case 5:
         return this.getConstraintRoot();
      case 6:
         return this.getConstraintRoot();
      default:
         return this.getLinearRoot();
      }
   }

   public AdsBannerBinding(FrameLayout rootView, FrameLayout flAdplaceholder, MaterialTextView llBanneradmidview, MaterialTextView lnrAds) {
      this.variant = 1;
      this.rootView = rootView;
      this.flAdplaceholder = flAdplaceholder;
      this.llBanneradmidview = llBanneradmidview;
      this.lnrAds = lnrAds;
   }

   public AdsBannerBinding(FrameLayout rootView, TextView flAdplaceholder, ScrollView llBanneradmidview, TextView lnrAds) {
      this.variant = 2;
      this.rootView = rootView;
      this.flAdplaceholder = flAdplaceholder;
      this.llBanneradmidview = llBanneradmidview;
      this.lnrAds = lnrAds;
   }

   public AdsBannerBinding(ConstraintLayout rootView, AppCompatImageView flAdplaceholder, AppCompatSeekBar llBanneradmidview, AppCompatImageView lnrAds) {
      this.variant = 5;
      this.rootView = rootView;
      this.flAdplaceholder = flAdplaceholder;
      this.llBanneradmidview = llBanneradmidview;
      this.lnrAds = lnrAds;
   }

   public AdsBannerBinding(ConstraintLayout rootView, ColorIconsImageView flAdplaceholder, MaterialTextView llBanneradmidview, MaterialTextView lnrAds) {
      this.variant = 6;
      this.rootView = rootView;
      this.flAdplaceholder = flAdplaceholder;
      this.llBanneradmidview = llBanneradmidview;
      this.lnrAds = lnrAds;
   }

   public AdsBannerBinding(FrameLayout rootView, FadingEdgeLayout flAdplaceholder, CoverLrcView llBanneradmidview, ViewPager lnrAds) {
      this.variant = 3;
      this.rootView = rootView;
      this.flAdplaceholder = flAdplaceholder;
      this.llBanneradmidview = llBanneradmidview;
      this.lnrAds = lnrAds;
   }

   /**
    * Variants 4 and 7 take their LinearLayout root as the first argument and keep it in
    * llBanneradmidview, while rootView receives a child widget; getRoot relies on this
    * arrangement.
    */
   public AdsBannerBinding(LinearLayout llBanneradmidview, AppCompatImageButton rootView, AppCompatImageButton flAdplaceholder, FrameLayout lnrAds) {
      this.variant = 4;
      this.llBanneradmidview = llBanneradmidview;
      this.rootView = rootView;
      this.flAdplaceholder = flAdplaceholder;
      this.lnrAds = lnrAds;
   }

   public AdsBannerBinding(LinearLayout llBanneradmidview, MaterialCheckBox rootView, AppCompatImageView flAdplaceholder, MaterialTextView lnrAds) {
      this.variant = 7;
      this.llBanneradmidview = llBanneradmidview;
      this.rootView = rootView;
      this.flAdplaceholder = flAdplaceholder;
      this.lnrAds = lnrAds;
   }
}
