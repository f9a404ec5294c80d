// Stand-in for the ads SDK's task run once connected: asks the client and completes the result holder.
package requests;

import app.media.ConnectionCallback;
import app.media.ServiceClient;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.zzayn;
import java.util.concurrent.Callable;

public final class ConnectedRequest implements Callable<Object> {
  private final ServiceClient client;
  private final zzayn payload;
  private final c1_2 holder;

  public ConnectedRequest(ConnectionCallback callback, ServiceClient client, zzayn payload, c1_2 holder) {
    this.client = client;
    this.payload = payload;
    this.holder = holder;
  }

  @Override
  public Object call() {
    try {
      holder.a.set(client.request(payload));
    } catch (Exception e) {
      holder.a.setException(e);
    }
    return null;
  }
}
