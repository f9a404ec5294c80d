package player;

import android.view.View;

import com.musicplayer.lovehandles.fragments.player.classic.ClassicPlayerFragment;
import com.musicplayer.lovehandles.fragments.player.peak.PeakPlayerControlFragment;
import com.musicplayer.lovehandles.helper.MusicPlayerRemote;

public final
class PlayerStopClickListener
    implements View.OnClickListener {
    /**
     * Shared instances: CLASSIC uses type 0 and PEAK uses type 1.
     */
    public static final PlayerStopClickListener CLASSIC = new PlayerStopClickListener(0);

    public static final PlayerStopClickListener PEAK = new PlayerStopClickListener(1);
    public final int type;

    public PlayerStopClickListener(final int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View v) {

        // Type 0 calls stop. Every other type, not only 1, falls to the default branch and toggles
        // play and pause.
        switch (type) {
            case 0:
                int i = ClassicPlayerFragment.initMarker;

                MusicPlayerRemote.INSTANCE.stop();
                break;
            default:
                int j = PeakPlayerControlFragment.initMarker;

                MusicPlayerRemote.INSTANCE.togglePlayPause();
        }
    }
}
