// Stand-in for the ads SDK's clock: j() gives the shared one.
package com.google.android.gms.internal.ads;

public class q1_2 {
  private static final q1_2 INSTANCE = new q1_2();

  public static q1_2 j() {
    return INSTANCE;
  }
}
