// Stand-in for the ads SDK's cache service connection: client, connected flag and lock.
package com.google.android.gms.internal.ads;

import app.media.ServiceClient;

public class s_2 {
  public ServiceClient a;
  public boolean b;
  public final Object d = new Object();
}
