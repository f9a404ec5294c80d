// Stand-in for Play services' binder proxy: parcels with the interface token, one-way calls.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
  private final IBinder remote;
  private final String descriptor;

  public BaseProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public Parcel obtainParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  public void transact(int code, Parcel data) {
    try {
      remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      // Wraps RemoteException as an unchecked exception; the Play services proxy lets the
      // RemoteException propagate.
      throw new IllegalStateException(e);
    } finally {
      data.recycle();
    }
  }
}
