// Stand-in for Firebase Storage: files kept in a "storage" folder of the app's own files.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    // Download token of each stored path: new with each upload to it, as the service's is.
    final Map<String, String> tokens = new ConcurrentHashMap<>();

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, normalize(path));
    }

    // The app context: the one the app was initialized with, unless a newer application runs.
    Context context() {
        Context initialized = com.google.firebase.FirebaseApp.getContext();
        Context current = currentApplication();
        // The real FirebaseStorage needs an initialized FirebaseApp; this stub falls back to the
        // running application when there is none.
        if (initialized == null || (current != null && current != initialized)) {
            initialized = current;
        }
        if (initialized == null) {
            throw new IllegalStateException("No application context for storage");
        }
        return initialized;
    }

    File folder() {
        return new File(context().getFilesDir(), "storage");
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    // Path without empty parts or outer slashes ("Tours/" is "Tours").
    static String normalize(String path) {
        StringBuilder result = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (result.length() > 0) {
                    result.append('/');
                }
                result.append(part);
            }
        }
        return result.toString();
    }
}
