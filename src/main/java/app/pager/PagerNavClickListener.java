/*
 * Handles clicks by host.mode: mode 2 selects host.lastIndex(), mode 1 the page before the current
 * item, and any other mode does nothing.
 */
package app.pager;

import android.view.View;

public class PagerNavClickListener implements View.OnClickListener {
    public final PagerNavigator host;

    public PagerNavClickListener(PagerNavigator host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.mode == 2) {
            host.selectPage(host.lastIndex());
        } else if (host.mode == 1) {
            host.selectPage(host.pager.getCurrentItem() - 1);
        }
    }
}
