// Stand-in for Cast's launch options: relaunch flag and language.
package com.google.android.gms.cast;

public class c_2 {
  public boolean a;
  public String b;
}
