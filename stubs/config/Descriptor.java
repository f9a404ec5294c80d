// Stand-in for a Google SDK descriptor holding one value.
package config;

public class Descriptor {
  public Object value;
}
