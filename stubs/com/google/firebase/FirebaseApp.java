// Stand-in for FirebaseApp: initializing only remembers the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        // Each call replaces the instance and reads no options, while the real
        // initializeApp(Context) returns the existing default app.
        instance = new FirebaseApp(app != null ? app : context);
        return instance;
    }

    // The context given to the last initialization, or null (read by the storage stand-in).
    public static synchronized Context getContext() {
        return instance == null ? null : instance.context;
    }
}
