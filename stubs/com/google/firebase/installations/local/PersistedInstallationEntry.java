// Stand-in for firebase-installations' PersistedInstallationEntry: an install's id and registration state.
package com.google.firebase.installations.local;

public class PersistedInstallationEntry {
    final String fid;
    final PersistedInstallation.RegistrationStatus status;

    PersistedInstallationEntry(String fid, PersistedInstallation.RegistrationStatus status) {
        this.fid = fid;
        this.status = status;
    }

    public String getFirebaseInstallationId() {
        return fid;
    }

    public boolean isNotGenerated() {
        return status == PersistedInstallation.RegistrationStatus.NOT_GENERATED;
    }

    /**
     * Typed Object here; Firebase returns a Builder carrying all the entry's fields.
     */
    public Object toBuilder() {
        AutoValue_PersistedInstallationEntry.Builder builder = new AutoValue_PersistedInstallationEntry.Builder();
        builder.firebaseInstallationId = fid;
        return builder.setRegistrationStatus(status);
    }
}
