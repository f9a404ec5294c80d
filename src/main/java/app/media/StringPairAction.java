package app.media;

public final class StringPairAction implements ListenerCallback, Consumer {
    public final String str0;
    public final String str1;
    public final int type;

    public StringPairAction(String str0, String str1, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.str0 = str0;
                this.str1 = str1;
                return;
            default:
                this.str0 = str0;
                this.str1 = str1;
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                String first = this.str0;
                String second = this.str1;
                ((PairListener) obj).onPair(first, second);
                return;
            default:
                String remoteFirst = this.str0;
                String remoteSecond = this.str1;
                RemotePairListener listener = (RemotePairListener) obj;
                listener.sendPair(remoteFirst, remoteSecond);
                return;
        }
    }
}
