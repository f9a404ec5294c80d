/*
 * Holds a row's root layout and its four buttons, all passed in by the caller; getRoot returns the
 * root so the row can be attached where a ViewBinding is expected.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The playlists action row: shuffle, history, last added and top played buttons.
 */
public final class ActionRowBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final MaterialButton actionShuffle;
   public final MaterialButton history;
   public final MaterialButton lastAdded;
   public final MaterialButton topPlayed;

   /**
    * Stores the views as given; nothing here looks them up or checks them for null.
    */
   public ActionRowBinding(ConstraintLayout rootView, MaterialButton actionShuffle, MaterialButton history, MaterialButton lastAdded, MaterialButton topPlayed) {
      this.rootView = rootView;
      this.actionShuffle = actionShuffle;
      this.history = history;
      this.lastAdded = lastAdded;
      this.topPlayed = topPlayed;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
