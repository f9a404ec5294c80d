/*
 * Exposes the platform codec list through CodecListSource and chooses at construction between all
 * codecs and only the regular ones. The first getCodecInfo or getCodecCount call fetches the list
 * and caches it in codecInfos, and later calls reuse that array. Feature checks ask the given
 * capabilities object directly.
 */
package app.media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecInfoProvider implements CodecListSource {
  public final int codecFlags;
  public MediaCodecInfo[] codecInfos;
  /**
   * Either flag selects the list of all codecs instead of only the regular ones.
   */
  public CodecInfoProvider(boolean requestSecureDecoders, boolean requireTunnelingDecoder) {
    this.codecFlags = (requestSecureDecoders || requireTunnelingDecoder)
        ? MediaCodecList.ALL_CODECS
        : MediaCodecList.REGULAR_CODECS;
  }

  @Override
  public final boolean isAvailable() { return true; }

  @Override
  public final MediaCodecInfo getCodecInfo(int index) {
    if (codecInfos == null) {
      codecInfos = new MediaCodecList(codecFlags).getCodecInfos();
    }
    // The index is not checked here; a value outside 0 to getCodecCount() - 1 throws
    // ArrayIndexOutOfBoundsException.
    return codecInfos[index];
  }

  @Override
  public final int getCodecCount() {
    if (codecInfos == null) {
      codecInfos = new MediaCodecList(codecFlags).getCodecInfos();
    }
    return codecInfos.length;
  }

  @Override
  public final boolean supportsFeature(String name, String codecMimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
    return codecCapabilities.isFeatureSupported(name);
  }

  @Override
  public final boolean requiresFeature(String name, String codecMimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
    return codecCapabilities.isFeatureRequired(name);
  }
}
