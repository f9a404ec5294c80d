/*
 * A ready flag and fixed-size part flags, all false at creation, plus a dirty flag; nothing here
 * sets any of them.
 */
package app.ui.bindings;

/** State kept in a buffer until it is read; flags mark which parts are set. */
public class BufferedState {
    public boolean ready;
    public final BufferStateFlags flags;

    public BufferedState(int size) {
        flags = new BufferStateFlags(size);
    }

    public static class BufferStateFlags {
        public final boolean[] values;
        public boolean dirty;

        public BufferStateFlags(int size) {
            values = new boolean[size];
        }
    }
}
