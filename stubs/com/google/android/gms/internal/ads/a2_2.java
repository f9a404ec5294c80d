// Stand-in for the ads SDK's listener set: runs a callback for each listener on its executor.
package com.google.android.gms.internal.ads;

import app.media.ListenerCallback;
import app.media.ListenerEntry;
import java.util.Set;

public class a2_2<T> {
  private final Set<ListenerEntry<T>> listeners;

  public a2_2(Set<ListenerEntry<T>> listeners) {
    this.listeners = listeners;
  }

  public final synchronized void O(ListenerCallback<T> callback) {
    for (ListenerEntry<T> entry : listeners) {
      entry.executor.execute(() -> callback.accept(entry.listener));
    }
  }
}
