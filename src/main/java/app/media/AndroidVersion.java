/*
 * Exposes the device's SDK level as a constant set when the class loads.
 */
package app.media;

import android.os.Build;

public final class AndroidVersion {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
