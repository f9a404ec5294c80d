// Stand-in for an ads SDK object that ServiceFactory variant 1 builds; keeps its parts.
package com.google.android.gms.internal.ads;

public class j2_2 {
  public final Object[] parts;

  public j2_2(Object... parts) {
    this.parts = parts;
  }
}
