// Stand-in for firebase-installations' AutoValue_PersistedInstallationEntry: its builder.
package com.google.firebase.installations.local;

public final class AutoValue_PersistedInstallationEntry {
    public static final class Builder {
        public String firebaseInstallationId;
        private PersistedInstallation.RegistrationStatus status;

        public Builder setRegistrationStatus(PersistedInstallation.RegistrationStatus status) {
            this.status = status;
            return this;
        }

        public PersistedInstallationEntry build() {
            // There is no check for a missing status here; AutoValue's build() throws in that
            // case.
            return new PersistedInstallationEntry(firebaseInstallationId, status);
        }
    }
}
