package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a root view with a nested binding. getRoot returns exactly the view passed in.
 */
public final class WrappedViewBinding implements ViewBinding {
   public final ViewBinding binding;
   public final View root;

   public WrappedViewBinding(View root, ViewBinding binding) {
      this.root = root;
      this.binding = binding;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
