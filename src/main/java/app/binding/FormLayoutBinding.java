/*
 * Holds final references to a CoordinatorLayout root and the text inputs, app bar, toolbar, icon
 * and divider under it, as passed to the constructor; getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; final, so a binding never switches to another root.
     */
    public final CoordinatorLayout rootView;

    public final TextInputLayout inputLayout1;

    public final TextInputEditText input1;

    public final TextInputEditText input2;

    public final TextInputLayout inputLayout2;

    public final AppBarLayout appBar;

    public final AppCompatImageView icon;

    public final TextInputLayout inputLayout3;

    public final TextInputEditText input3;

    public final View divider;

    /**
     * Kept apart from appBar; nothing here checks that this toolbar sits inside that app bar.
     */
    public final MaterialToolbar toolbar;

    public final TextInputLayout inputLayout4;

    public final TextInputEditText input4;

    /**
     * Stores each kept argument in the field of the same name without null checks, so a null view
     * only shows up when its field is used.
     */
    public FormLayoutBinding(CoordinatorLayout rootView, TextInputLayout inputLayout1,
            TextInputEditText input1, TextInputEditText input2,
            TextInputLayout inputLayout2, AppBarLayout appBar,
            NestedScrollView scrollView, AppCompatImageView icon,
            TextInputLayout inputLayout3, TextInputEditText input3,
            View divider, ProgressBar progressBar,
            MaterialButton button, MaterialToolbar toolbar,
            TextInputLayout inputLayout4, TextInputEditText input4) {
        this.rootView = rootView;
        this.inputLayout1 = inputLayout1;
        this.input1 = input1;
        this.input2 = input2;
        this.inputLayout2 = inputLayout2;
        this.appBar = appBar;
        this.icon = icon;
        this.inputLayout3 = inputLayout3;
        this.input3 = input3;
        this.divider = divider;
        this.toolbar = toolbar;
        this.inputLayout4 = inputLayout4;
        this.input4 = input4;
    }

    /**
     * Returns the root without a cast, since a CoordinatorLayout is already a View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
