/*
 * Click listener that calls MusicPlayerRemote, with the action picked by a type fixed at
 * construction; the shared CLASSIC instance has type 0 and PEAK has type 1.
 */
package player;

import android.view.View;

import com.musicplayer.lovehandles.helper.MusicPlayerRemote;

public final
class PlayerSkipClickListener
    implements View.OnClickListener {
    public static final PlayerSkipClickListener CLASSIC = new PlayerSkipClickListener(0);

    public static final PlayerSkipClickListener PEAK = new PlayerSkipClickListener(1);
    public final int type;

    public PlayerSkipClickListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 goes to the previous track; any other type, PEAK's 1 included, stops playback.
        switch (type) {
            case 0:
                MusicPlayerRemote.INSTANCE.playPrevious();
                break;
            default:
                MusicPlayerRemote.INSTANCE.stop();
                break;
        }
    }
}
