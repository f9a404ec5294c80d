// Stand-in for the ads SDK's listener of a string pair.
package app.media;

public interface PairListener {
  void onPair(String first, String second);
}
