// Stand-in for Cast's options holding its launch options.
package com.google.android.gms.cast;

public class d_2 {
  public c_2 j = new c_2();
}
