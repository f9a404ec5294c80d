package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a root view with a BindingSource. getRoot returns exactly the view passed in.
 */
public final class WrappedViewBinding implements ViewBinding {
   public final BindingSource binding;
   public final View root;

   public WrappedViewBinding(View root, BindingSource binding) {
      this.root = root;
      this.binding = binding;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
