// Stand-in for the ads SDK's native ad view delegate.
package app.media;

import android.os.RemoteException;

public interface NativeAdViewDelegate {
  void setMediaContent(Object content) throws RemoteException;
}
