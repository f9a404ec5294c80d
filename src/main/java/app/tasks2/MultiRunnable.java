/*
 * Packs one of five small UI or callback tasks into a Runnable. Each constructor sets a type tag
 * from 0 to 4 plus two untyped slots, and run() switches on the tag to cast the slots back. The
 * tasks are strict-mode death, layout-info delivery, event dispatch, toolbar tinting and lyric
 * text updates.
 */
package app.tasks2;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;
import androidx.window.layout.i_2;
import androidx.window.layout.n_2;

import app.binding.ScreenLayoutBinding;
import app.events.Event;
import app.events.EventListener;
import kotlin.jvm.internal.Intrinsics;
import app.palette.ColorSwatch;
import app.theme.ToolbarTintHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.musicplayer.lovehandles.fragments.player.color.ColorFragment;
import com.musicplayer.lovehandles.lyrics.CoverLrcView;

import java.util.Map;

public final class MultiRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public MultiRunnable(i_2.b_2 listener, n_2 layoutInfo) {
        this.type = 1;
        this.first = listener;
        this.second = layoutInfo;
    }

    public MultiRunnable(ColorFragment fragment, ColorSwatch color) {
        this.type = 3;
        this.first = fragment;
        this.second = color;
    }

    /**
     * Unlike the other constructors, this one puts the text in first and the view in second.
     */
    public MultiRunnable(CoverLrcView view, String text) {
        this.type = 4;
        this.second = view;
        this.first = text;
    }

    public MultiRunnable(String name, Violation violation) {
        this.type = 0;
        this.first = name;
        this.second = violation;
    }

    public MultiRunnable(Map.Entry entry, Event event) {
        this.type = 2;
        this.first = entry;
        this.second = event;
    }

    @Override
    public final void run() {
        switch (type){
            // The violation is logged with the fragment name and then thrown out of run(), so it
            // reaches whatever thread executes this task; getClass() only forces a
            // NullPointerException on a null violation first.
            case 0:
                ((Violation)second).getClass();
                Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", (String)first), (Violation)second);
                throw (Violation)second;
            case 1:
                ((i_2.b_2)first).c.accept((n_2)second);
                break;
            // The entry's key is the listener; its value is not used.
            case 2:
                ((EventListener)((Map.Entry)first).getKey()).onEvent((Event)second);
                break;
            case 3: {
                ScreenLayoutBinding binding = ((ColorFragment)first).binding;
                // Throws if the fragment's binding has already been cleared, before the toolbar is
                // tinted with the swatch's tintColor.
                Intrinsics.checkNotNull(binding);
                ToolbarTintHelper.colorize((MaterialToolbar)binding.header, ((ColorSwatch)second).tintColor, ((ColorFragment)first).requireActivity());
                break;
            }
            // Of the constructors, only type 4 reaches here; invalidate() makes the view redraw
            // with the new text.
            default:
                ((CoverLrcView)second).currentText = (String)first;
                ((CoverLrcView)second).invalidate();
                break;
        }
    }
}
