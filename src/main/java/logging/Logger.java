/*
 * Static wrappers over android.util.Log that write every message under one tag, at warning or
 * error level.
 */
package logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
