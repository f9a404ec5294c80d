/*
 * A static helper that writes one int preference.
 */
package prefs;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    /** The two names only label the preferences and editor in error messages. */
    public static void putInt(SharedPreferences preferences, String preferencesName, String editorName, String key, int value) {
        // Each call uses a new editor that writes only this key. apply updates memory at once and
        // writes to disk in the background, so a failed write is never reported.
        preferences.edit().putInt(key, value).apply();
    }
}
