// Stand-in for Play services' bundle helper.
package binder;

import android.os.Bundle;

public final class BundleUtils {
  public static Object lookup(Bundle bundle, String key) {
    return bundle == null ? null : bundle.get(key);
  }
}
