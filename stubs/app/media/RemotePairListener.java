// Stand-in for the ads SDK's remote listener of a string pair.
package app.media;

public interface RemotePairListener {
  void sendPair(String first, String second);
}
