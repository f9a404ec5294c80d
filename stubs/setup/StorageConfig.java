// Stand-in for a Google SDK storage setup holding its context.
package setup;

import android.content.Context;

public class StorageConfig {
  public final Context context;

  public StorageConfig(Context context) {
    this.context = context;
  }
}
