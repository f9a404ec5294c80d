/*
 * Holds five int arrays with 5, 7, 10, 12 and 2 entries, built once in the static initializer.
 */
package app.util;

public final class StyleableIds {
  /**
   * The arrays are shared by every reader, so an element written through any of these final
   * references is seen everywhere.
   */
  public static final int[] MIXED_ATTRS;
  public static final int[] APP_ATTRS;
  public static final int[] EXTENDED_MIXED_ATTRS;
  public static final int[] FRAMEWORK_ATTRS;
  public static final int[] FRAMEWORK_ATTR_PAIR;
  static {
    MIXED_ATTRS = new int[] {
      0x010101a5,0x0101031f,0x01010647,0x7f040037,0x7f0402c2,
    };
    APP_ATTRS = new int[] {
      0x7f040257,0x7f040258,0x7f040259,0x7f04025a,0x7f04025b,
      0x7f04025c,0x7f04025d
    };
    EXTENDED_MIXED_ATTRS = new int[] {
      0x01010532,0x01010533,0x0101053f,0x0101056f,0x01010570,
      0x7f040255,0x7f04025e,0x7f04025f,0x7f040260,0x7f04056f
    };
    FRAMEWORK_ATTRS = new int[] {
      0x0101019d,0x0101019e,0x010101a1,0x010101a2,0x010101a3,
      0x010101a4,0x01010201,0x0101020b,0x01010510,0x01010511,
      0x01010512,0x01010513
    };
    FRAMEWORK_ATTR_PAIR = new int[] {
      0x010101a5,0x01010514
    };
  }
}
