/*
 * Holds two strings and passes them to a listener chosen by type. For type 0, accept casts its
 * argument to PairListener and calls onPair; for any other type, it casts it to RemotePairListener
 * and calls sendPair.
 */
package app.media;

public final class StringPairAction implements ListenerCallback, Consumer {
    public final String first;
    public final String second;
    public final int type;

    public StringPairAction(String first, String second, int type) {
        this.type = type;
        // Both branches store the same values, so type only affects accept.
        switch (type) {
            case 1:
                this.first = first;
                this.second = second;
                return;
            default:
                this.first = first;
                this.second = second;
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((PairListener) obj).onPair(first, second);
                return;
            default:
                RemotePairListener listener = (RemotePairListener) obj;
                listener.sendPair(first, second);
                return;
        }
    }
}
