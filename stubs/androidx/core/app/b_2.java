// Stand-in for androidx ActivityCompat (short name b_2): forwards to the framework Activity.
package androidx.core.app;

import android.app.Activity;

public class b_2 {

    // shouldShowRequestPermissionRationale
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
