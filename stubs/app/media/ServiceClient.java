// Stand-in for the ads SDK's cache service client.
package app.media;

import com.google.android.gms.internal.ads.zzayn;

public interface ServiceClient {
  Object request(zzayn payload) throws Exception;
}
