// Stand-in for the ads SDK's media parser exception.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzanp extends IOException {
  public zzanp(String message, Throwable cause) {
    super(message, cause);
  }
}
