/*
 * A mutable, public, unsynchronized position field that callers read and write directly.
 */
package position;

/** A position in a list; -1 when there is none. */
public class PositionHolder {
    public int position = -1;
}
