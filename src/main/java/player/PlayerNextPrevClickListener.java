/*
 * Click listener that calls MusicPlayerRemote, with the action picked by an integer type fixed at
 * construction; the shared CLASSIC instance has type 0 and PEAK has type 1.
 */
package player;

import android.view.View;

import com.musicplayer.lovehandles.helper.MusicPlayerRemote;

public final
class PlayerNextPrevClickListener
    implements View.OnClickListener {
    public static final PlayerNextPrevClickListener CLASSIC = new PlayerNextPrevClickListener(0);

    public static final PlayerNextPrevClickListener PEAK = new PlayerNextPrevClickListener(1);
    public final int type;

    public PlayerNextPrevClickListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {

        // Type 0 plays the next track; every other value, PEAK's 1 included, plays the previous
        // one.
        switch (type) {
            case 0:
                MusicPlayerRemote.INSTANCE.playNext();
                break;
            default:
                MusicPlayerRemote.INSTANCE.playPrevious();

        }
    }
}
