// Stand-in for the ads SDK's listener and the executor it is called on.
package app.media;

import java.util.concurrent.Executor;

public final class ListenerEntry<T> {
  public final T listener;
  public final Executor executor;

  public ListenerEntry(T listener, Executor executor) {
    this.listener = listener;
    this.executor = executor;
  }
}
