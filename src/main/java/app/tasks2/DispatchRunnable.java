/*
 * Wraps one of two deferred actions in a Runnable. The constructor picks a type tag and fills two
 * untyped slots, and run() casts the slots back by that tag: type 0 reports a Violation to its
 * listener, and type 1 stores an ObservableValue in a ValueBuffer.
 */
package app.tasks2;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import app.components.ValueBuffer;
import deferred.ObservableValue;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchRunnable(FragmentStrictMode.OnViolationListener policy, Violation violation) {
        this.type = 0;
        this.first = policy;
        this.second = violation;
    }

    public DispatchRunnable(ValueBuffer buffer, ObservableValue value) {
        this.type = 1;
        this.first = buffer;
        this.second = value;
    }

    @Override
    public final void run() {
        switch (type){
            // getClass() only forces a NullPointerException on a null violation before the
            // listener is called.
            case 0:
                ((Violation)second).getClass();
                ((FragmentStrictMode.OnViolationListener)first).onViolation((Violation)second);
                break;
            default:
                // Under the buffer's lock, a null values list sends the observable itself to
                // pending; otherwise its current get() result is added to values.
                synchronized (((ValueBuffer)first)){
                    if (((ValueBuffer)first).values == null) {
                        ((ValueBuffer)first).pending.add(second);
                    }
                    else {
                        ((ValueBuffer)first).values.add(((ObservableValue)second).get());
                    }
                }
                break;
        }
    }
}
