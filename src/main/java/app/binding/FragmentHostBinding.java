/*
 * Binds a layout built from a FrameLayout root, fragment containers and a toolbar, with a variant
 * number chosen by the caller. The constructor keeps the root, the middle container and the
 * toolbar, and getRoot returns that FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentHostBinding implements ViewBinding {
   // Selects which of the merged layouts this instance holds.
   public final int variant;
   public final FrameLayout frameRoot;
   public final FragmentContainerView fragmentContainer;
   public final MaterialToolbar toolbar;

   /**
    * Both branches of the variant check assign the same three fields, so variant 1 and every other
    * value give the same state. Of the three containers, the middle argument is the one kept in
    * fragmentContainer.
    */
   public FragmentHostBinding(FrameLayout frameRoot, FragmentContainerView firstContainer, FragmentContainerView fragmentContainer, FragmentContainerView lastContainer, MaterialToolbar toolbar, int variant) {
      this.variant = variant;
      if(variant != 1) {
         this.frameRoot = frameRoot;
         this.fragmentContainer = fragmentContainer;
         this.toolbar = toolbar;
         return;
      }
      this.frameRoot = frameRoot;
      this.fragmentContainer = fragmentContainer;
      this.toolbar = toolbar;
   }

   /**
    * Every path through both switch levels returns frameRoot, so the result is the same for any
    * variant value.
    */
   @Override
   public View getRoot() {
      int variant = this.variant;
      switch(variant) {
      case 0: {
         FrameLayout root;
         switch(variant) {
         case 0:
            root = this.frameRoot;
            break;
         default:
            root = this.frameRoot;
            break;
         }
         return root;
      }
      default: {
         FrameLayout root;
         switch(variant) {
         case 0:
            root = this.frameRoot;
            break;
         default:
            root = this.frameRoot;
            break;
         }
         return root;
      }
      }
   }
}
