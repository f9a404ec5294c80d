/*
 * Binds a layout with a toolbar and a frame container under a root of any View type, with the
 * variant supplied by the caller. The constructor keeps the root, the toolbar and frameContainer,
 * and getRoot returns that root whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarFrameBinding implements ViewBinding {
   public final FrameLayout frameContainer;
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   public final View root;
   public final MaterialToolbar toolbar;

   /**
    * Both branches store the same three fields, since each final field must be assigned on every
    * path before the early return. Variant 1 and any other value therefore give equal state.
    */
   public ToolbarFrameBinding(View root, FragmentContainerView firstContainer, FragmentContainerView secondContainer, MaterialToolbar toolbar, FrameLayout frameContainer, int variant) {
      this.variant = variant;
      if(variant != 1) {
         this.root = root;
         this.toolbar = toolbar;
         this.frameContainer = frameContainer;
         return;
      }
      this.root = root;
      this.toolbar = toolbar;
      this.frameContainer = frameContainer;
   }

   /**
    * Both cases return root, so variant does not change the result.
    */
   @Override
   public View getRoot() {
      switch(this.variant) {
      case 0:
         return this.root;
      default:
         return this.root;
      }
   }
}
