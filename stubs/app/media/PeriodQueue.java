// Stand-in for the ads SDK's queue of media periods.
package app.media;

import com.google.android.gms.internal.ads.zzfoj;
import java.util.List;

public class PeriodQueue {
  public final List<PeriodId> periods = new zzfoj<>();
}
