// Stand-in for a Google SDK store kept in the named shared preferences.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
  public final SharedPreferences prefs;

  public PreferenceStore(Context context, String name) {
    prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }
}
