// Stand-in for firebase-installations' FirebaseInstallations: makes the installation id locally, no server call.
package com.google.firebase.installations;

import androidx.core.util.Consumer;

import app.tasks.TaskRunnable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseInstallations {
    public static final Object lockGenerateFid = new Object();
    public final FirebaseApp firebaseApp;
    public final PersistedInstallation persistedInstallation;
    public final Executor i;
    private final List<Consumer<String>> idListeners = new CopyOnWriteArrayList<>();

    public FirebaseInstallations(FirebaseApp app, Executor executor) {
        firebaseApp = app;
        persistedInstallation = new PersistedInstallation(app);
        i = executor;
    }

    /** The id goes to the listener once it is generated or read. */
    public void getId(Consumer<String> listener) {
        idListeners.add(listener);
        i.execute(new TaskRunnable(this));
    }

    public String readExistingIidOrCreateFid(PersistedInstallationEntry entry) {
        // Always a fresh random UUID string here, unlike Firebase, which reuses an existing
        // instance id or makes a 22-character FID.
        return UUID.randomUUID().toString();
    }

    public void triggerOnStateReached(PersistedInstallationEntry entry) {
        if (entry.isNotGenerated()) {
            return;
        }
        for (Consumer<String> listener : idListeners) {
            idListeners.remove(listener);
            listener.accept(entry.getFirebaseInstallationId());
        }
    }

    /** No server here: the entry stays unregistered. */
    public void doNetworkCallIfNecessary(boolean forceRefresh) {
    }
}
