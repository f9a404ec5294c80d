// Stand-in for firebase-installations' PersistedInstallation: the install's id and state in the app's preferences.
package com.google.firebase.installations.local;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class PersistedInstallation {
    /**
     * Only two states here; Firebase also has ATTEMPT_MIGRATION, REGISTERED and REGISTER_ERROR.
     */
    public enum RegistrationStatus { NOT_GENERATED, UNREGISTERED }

    private final SharedPreferences prefs;

    public PersistedInstallation(FirebaseApp app) {
        prefs = app.applicationContext.getSharedPreferences("PersistedInstallation", 0);
    }

    public PersistedInstallationEntry readPersistedInstallationEntryValue() {
        return new PersistedInstallationEntry(prefs.getString("Fid", null),
                RegistrationStatus.valueOf(prefs.getString("Status", "NOT_GENERATED")));
    }

    public PersistedInstallationEntry insertOrUpdatePersistedInstallationEntry(PersistedInstallationEntry entry) {
        prefs.edit().putString("Fid", entry.fid).putString("Status", entry.status.name()).commit();
        return entry;
    }
}
