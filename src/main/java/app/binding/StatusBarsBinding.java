/*
 * Holds two StatusBarView references; getRoot returns topBar, so bottomBar is reached only through
 * its field.
 */
package app.binding;

import android.view.View;

import com.musicplayer.lovehandles.views.StatusBarView;

public final class StatusBarsBinding implements androidx.viewbinding.ViewBinding {
    public final StatusBarView topBar;

    public final StatusBarView bottomBar;

    public StatusBarsBinding(StatusBarView topBar, StatusBarView bottomBar) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }

    @Override
    public View getRoot() {
        return topBar;
    }
}
