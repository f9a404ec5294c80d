// Stand-in for the ads SDK's named-bundle listener interface.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public interface g0_2 {
  void h(String name, Bundle bundle);
}
