// Stand-in for the ads SDK's dependency provider.
package app.media;

public interface InstanceProvider<T> {
  T get();
}
