/*
 * On a dialog button click, applies the category choices edited in the adapter by handing the
 * adapter's categories to the library preference dialog.
 */
package preferences;

import android.content.DialogInterface;

import com.musicplayer.lovehandles.preferences.LibraryPreferenceDialog;

import kotlin.jvm.internal.Intrinsics;

import settings.CategoryAdapter;

public final
class LibraryCategoryClickListener
    implements DialogInterface.OnClickListener {
    public final LibraryPreferenceDialog dialog;

    public final CategoryAdapter categoryAdapter;

    public LibraryCategoryClickListener(final LibraryPreferenceDialog dialog, final CategoryAdapter categoryAdapter) {
        this.dialog = dialog;
        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {

        final LibraryPreferenceDialog this$0 = this.dialog;
        final CategoryAdapter $categoryAdapter = this.categoryAdapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($categoryAdapter, "$categoryAdapter");

        // The list is read at click time, so it reflects the adapter's state at that moment; which
        // is ignored, so any button using this listener applies it.
        this$0.updateCategories($categoryAdapter.categories);
    }
}
