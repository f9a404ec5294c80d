// Stand-in for the ads SDK's listener told when BundleDispatcher's extras change.
package app.media;

public interface BundleListener {
  void onBundleChanged();
}
