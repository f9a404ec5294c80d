// Stand-in for the ads SDK's result holder: a settable future.
package com.google.android.gms.internal.ads;

import app.media.TaskFuture;

public class c1_2 {
  public final TaskFuture a = new TaskFuture(() -> null);
}
