// Stand-in for Play services' safe-parcel writer of Cast launch options.
package binder;

import android.os.Parcel;
import com.google.android.gms.cast.c_2;

public final class ParcelWriter {
  public static void write(Parcel parcel, c_2 options) {
    if (options == null) {
      parcel.writeInt(0);
      return;
    }
    parcel.writeInt(1);
    parcel.writeInt(options.a ? 1 : 0);
    parcel.writeString(options.b);
  }
}
