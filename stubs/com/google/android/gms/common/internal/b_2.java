// Stand-in for Play services' base client and its connection callbacks.
package com.google.android.gms.common.internal;

import android.os.Bundle;

public abstract class b_2 {
  /** The connected service. */
  public abstract Object w();

  public interface a_2 {
    void j0(Bundle connectionHint);

    void W(int cause);
  }
}
