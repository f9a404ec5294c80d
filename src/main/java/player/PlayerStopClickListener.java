/*
 * Click listener that calls MusicPlayerRemote, with the action picked by a type fixed at
 * construction; CLASSIC has type 0 and PEAK has type 1.
 */
package player;

import android.view.View;

import com.musicplayer.lovehandles.helper.MusicPlayerRemote;

public final
class PlayerStopClickListener
    implements View.OnClickListener {
    public static final PlayerStopClickListener CLASSIC = new PlayerStopClickListener(0);

    public static final PlayerStopClickListener PEAK = new PlayerStopClickListener(1);
    public final int type;

    public PlayerStopClickListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {

        // Type 0 stops playback; any other type, PEAK's 1 included, toggles play and pause.
        switch (type) {
            case 0:
                MusicPlayerRemote.INSTANCE.stop();
                break;
            default:
                MusicPlayerRemote.INSTANCE.togglePlayPause();
        }
    }
}
