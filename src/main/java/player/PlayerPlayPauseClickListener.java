/*
 * Click listener that calls MusicPlayerRemote, with the action picked by a type fixed at
 * construction; the shared CLASSIC instance has type 0 and PEAK has type 1.
 */
package player;

import android.view.View;

import com.musicplayer.lovehandles.helper.MusicPlayerRemote;

public final
class PlayerPlayPauseClickListener
    implements View.OnClickListener {
    public static final PlayerPlayPauseClickListener CLASSIC = new PlayerPlayPauseClickListener(0);

    public static final PlayerPlayPauseClickListener PEAK = new PlayerPlayPauseClickListener(1);
    public final int type;

    public PlayerPlayPauseClickListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {

        // Type 0 toggles play and pause; any other value, PEAK's 1 included, calls playNext
        // instead.
        switch (type) {
            case 0:
                MusicPlayerRemote.INSTANCE.togglePlayPause();
                break;
            default:
                MusicPlayerRemote.INSTANCE.playNext();
        }
    }
}
