// Stand-in for a Google SDK dependency provider.
package di;

public interface ValueProvider {
  Object get();
}
