// Stand-in for the ads SDK's untyped provider.
package app.media;

public interface Provider {
  Object get();
}
