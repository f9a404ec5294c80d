// Stand-in for the ads SDK's module that provides the SDK version info.
package app.media;

import com.google.android.gms.internal.ads.zzcgz;

public class InfoModule implements InstanceProvider<zzcgz> {
  private final zzcgz info = new zzcgz();

  public zzcgz provideInfo() {
    return info;
  }

  @Override
  public zzcgz get() {
    return info;
  }
}
