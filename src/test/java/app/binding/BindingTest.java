/*
 * Checks generated view-binding classes against the real layouts. Each bind call must map its
 * fields to the views with matching ids, and when a required view is gone it must fail with a
 * NullPointerException naming that view's resource. Layouts are inflated with no parent, so the
 * returned root is the layout's top view.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.musicplayer.lovehandles.R;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Prefix of reported names for the app's own ids; framework ids appear as android:id/ names
     * instead.
     */
    private static final String APP = "com.musicplayer.lovehandles:id/";

    private static View inflate(int layout) {
        // The app theme is applied so theme attributes used by the layouts resolve during
        // inflation.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LoveHandles))
                .inflate(layout, null);
    }

    private static void remove(View root, int id) {
        // Detaching the view from its parent makes it absent for any later bind of this root.
        View v = root.findViewById(id);
        ((ViewGroup) v.getParent()).removeView(v);
    }

    private static void assertMissing(String name, ThrowingRunnable bind) {
        // The message must be exactly this prefix followed by the full resource name.
        assertEquals("Missing required view with ID: " + name, assertThrows(NullPointerException.class, bind).getMessage());
    }

    @Test
    public void mainLayoutBindsPlaylistDetail() {
        View root = inflate(R.layout.fragment_playlist_detail);
        MainLayoutBinding b = MainLayoutBinding.bind(root);
        assertSame(root, b.getRoot());
        // The layout's top view is the coordinator layout itself, so root and coordinatorLayout
        // are one object.
        assertSame(root, b.coordinatorLayout);
        // The banner is bound as a nested AdsBannerBinding rooted at the bannerId view.
        assertSame(root.findViewById(R.id.bannerId), b.bannerBinding.getRoot());
        assertSame(root.findViewById(android.R.id.empty), b.emptyLayout);
        // toolbar is checked through its parent rather than by id.
        assertSame(b.toolbarContainer, b.toolbar.getParent());
        assertEquals(R.id.emptyText, b.emptyTextView.getId());
        assertEquals(R.id.recyclerView, b.recyclerView.getId());
        remove(root, android.R.id.empty);
        assertMissing("android:id/empty", () -> MainLayoutBinding.bind(root));
    }

    @Test
    public void adsBannerBinds() {
        View root = inflate(R.layout.ads_banner);
        AdsBannerBinding b = AdsBannerBinding.bind(root);
        assertSame(root, b.getRoot());
        assertSame(root.findViewById(R.id.fl_adplaceholder), b.flAdplaceholder);
        assertSame(root.findViewById(R.id.lnr_ads), b.lnrAds);
        // No field for ll_banneradmidview is checked here, yet bind still requires the view.
        remove(root, R.id.ll_banneradmidview);
        assertMissing(APP + "ll_banneradmidview", () -> AdsBannerBinding.bind(root));
    }

    @Test
    public void bindControlsFindsButtons() {
        View root = inflate(R.layout.player_controls);
        ScreenLayoutBinding b = ScreenLayoutBinding.bindControls(root);
        assertSame(root, b.getRoot());
        // The generic fields hold the play/pause, previous and shuffle buttons; repeatButton is
        // required too although no field for it is asserted.
        assertSame(root.findViewById(R.id.playPauseButton), b.extra);
        assertSame(root.findViewById(R.id.previousButton), b.header);
        assertSame(root.findViewById(R.id.shuffleButton), b.footer);
        remove(root, R.id.repeatButton);
        assertMissing(APP + "repeatButton", () -> ScreenLayoutBinding.bindControls(root));
    }

    @Test
    public void bindPlaylistsFindsRowAndList() {
        View root = inflate(R.layout.playlists_header);
        ScreenLayoutBinding b = ScreenLayoutBinding.bindPlaylists(root);
        assertSame(root, b.getRoot());
        // content and header hold nested bindings, cast here to their concrete types.
        ActionRowBinding row = (ActionRowBinding) b.content;
        assertSame(root.findViewById(R.id.abs_playlists), row.getRoot());
        assertSame(root.findViewById(R.id.topPlayed), row.topPlayed);
        assertSame(root.findViewById(R.id.bannerId), ((AdsBannerBinding) b.header).getRoot());
        assertSame(root.findViewById(R.id.recyclerView), b.footer);
        remove(root, R.id.recyclerView);
        assertMissing(APP + "recyclerView", () -> ScreenLayoutBinding.bindPlaylists(root));
        // With both views removed, history is the one reported, so it is looked up before
        // recyclerView.
        remove(root, R.id.history);
        assertMissing(APP + "history", () -> ScreenLayoutBinding.bindPlaylists(root));
    }
}
