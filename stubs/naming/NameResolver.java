// Stand-in for a Google SDK name resolver interface.
package naming;

public interface NameResolver {
  boolean accepts(String name, String type);

  String resolve(String name, String type);
}
