// Stand-in for Cast's service proxy.
package castapi;

import android.os.IBinder;
import binder.BaseProxy;

public class CastService extends BaseProxy {
  public CastService(IBinder remote) {
    super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
  }
}
