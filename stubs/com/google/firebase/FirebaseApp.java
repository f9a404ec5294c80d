// Stand-in for firebase-common's FirebaseApp: the members the installation id code reaches.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public final Context applicationContext;

    public FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** Checks that the app is not deleted; apps are never deleted here. */
    public void a() {
    }
}
