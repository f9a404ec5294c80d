// Stand-in for the ads SDK's bandwidth listener holder.
package com.google.android.gms.internal.ads;

public class b0_2 {
  public Object t;
}
