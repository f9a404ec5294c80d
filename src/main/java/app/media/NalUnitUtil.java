/*
 * Holds a table indexed by aspect_ratio_idc; an index above 16 falls outside the array and throws.
 */
package app.media;

public final class NalUnitUtil {
  /** Sample aspect ratios (width / height) for aspect_ratio_idc 0 to 16 (H.264 Table E-1). */
  public static final float[] ASPECT_RATIO_IDC_VALUES = {
    1f, 1f, 12f / 11, 10f / 11, 16f / 11, 40f / 33, 24f / 11, 20f / 11, 32f / 11,
    80f / 33, 18f / 11, 15f / 11, 64f / 33, 160f / 99, 4f / 3, 3f / 2, 2f
  };
}
