/*
 * Holds one of four lyrics-panel layouts, numbered 0 to 3 by constructor, in three Object fields
 * whose types depend on variant. getRoot picks the root field and cast for that variant. Variant 1
 * nests another binding through WrappedViewBinding instead of storing a plain view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.musicplayer.lovehandles.lyrics.LrcView;

public final class LyricsPanelBinding implements ViewBinding {
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   public final Object scrollRoot;
   public final Object contentBinding;
   public final Object footerView;

   public LyricsPanelBinding(LinearLayout scrollRoot, TextInputEditText contentBinding, TextInputLayout footerView) {
      this.variant = 0;
      this.scrollRoot = scrollRoot;
      this.contentBinding = contentBinding;
      this.footerView = footerView;
   }

   /**
    * Variant 1 keeps a whole WrappedViewBinding in contentBinding; its views are reached through
    * that binding.
    */
   public LyricsPanelBinding(NestedScrollView scrollRoot, WrappedViewBinding contentBinding, NestedScrollView footerView) {
      this.variant = 1;
      this.scrollRoot = scrollRoot;
      this.contentBinding = contentBinding;
      this.footerView = footerView;
   }

   /**
    * Variant 3 takes its root first and stores it in contentBinding, while scrollRoot receives a
    * LinearLayout child; getRoot's default branch relies on this.
    */
   public LyricsPanelBinding(RelativeLayout contentBinding, LinearLayout scrollRoot, RelativeLayout footerView) {
      this.variant = 3;
      this.contentBinding = contentBinding;
      this.scrollRoot = scrollRoot;
      this.footerView = footerView;
   }

   public LyricsPanelBinding(FrameLayout scrollRoot, LrcView contentBinding, FrameLayout footerView) {
      this.variant = 2;
      this.scrollRoot = scrollRoot;
      this.contentBinding = contentBinding;
      this.footerView = footerView;
   }

   /**
    * Variants 0 to 2 return scrollRoot under their own root type. Every other value returns
    * contentBinding as a RelativeLayout, which matches only what variant 3 stored.
    */
   @Override
   public View getRoot() {
      switch(this.variant) {
      case 0:
         return (LinearLayout)this.scrollRoot;
      case 1:
         return (NestedScrollView)this.scrollRoot;
      case 2:
         return (FrameLayout)this.scrollRoot;
      default:
         return (RelativeLayout)this.contentBinding;
      }
   }
}
