// Stand-in for the ads SDK's per-listener callback.
package app.media;

public interface ListenerCallback<T> {
  void accept(T listener);
}
