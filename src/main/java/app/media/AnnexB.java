/*
 * Shared constant holder for building Annex B streams from NAL units.
 */
package app.media;

public final class AnnexB {
  /** The Annex B start code put before each NAL unit. */
  public static final byte[] START_CODE = {0, 0, 0, 1};
}
