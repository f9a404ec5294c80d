// Stand-in for the ads SDK's media codec list interface.
package app.media;

import android.media.MediaCodecInfo;

public interface CodecListSource {
  boolean isAvailable();

  MediaCodecInfo getCodecInfo(int index);

  int getCodecCount();

  boolean supportsFeature(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

  boolean requiresFeature(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
