// Stand-in for Cast's connected client that hands out its service.
package castapi;

import com.google.android.gms.common.internal.b_2;

public class CastRemoteClient extends b_2 {
  private final CastService service;

  public CastRemoteClient(CastService service) {
    this.service = service;
  }

  @Override
  public Object w() {
    return service;
  }
}
