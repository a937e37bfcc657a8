// Stand-in for FirebaseApp: initializing only remembers the application context.
package d.c.c;

import android.content.Context;

public class d_2 {

    private static d_2 instance;

    private final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    // initializeApp
    public static synchronized d_2 a(Context context) {
        Context app = context.getApplicationContext();
        instance = new d_2(app != null ? app : context);
        return instance;
    }

    // The context given to the last initialization, or null (read by the storage stand-in).
    public static synchronized Context getContext() {
        return instance == null ? null : instance.context;
    }
}
