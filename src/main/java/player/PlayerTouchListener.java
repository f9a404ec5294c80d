/*
 * Touch listener for the classic player fragment that, on any touch, turns off dragging of the
 * host activity's panel and turns on dragging of the fragment's sheet.
 */
package player;

import android.view.MotionEvent;
import android.view.View;

import com.musicplayer.lovehandles.fragments.player.classic.ClassicPlayerFragment;

import kotlin.jvm.internal.Intrinsics;

public final
class PlayerTouchListener
    implements View.OnTouchListener {
    public final ClassicPlayerFragment fragment;

    public PlayerTouchListener(final ClassicPlayerFragment classicPlayerFragment) {
        this.fragment = classicPlayerFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        final ClassicPlayerFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        (this$0.getHostActivity()).getPanelBehavior().draggingAllowed = false;
        (this$0.getSheetBehavior()).draggingAllowed = true;
        // Returning false leaves the event unconsumed, so the touched view still handles it; both
        // flags keep their new values after the touch ends.
        return false;
    }
}
