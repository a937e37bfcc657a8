// Stand-in for the multidex support installer; nothing to install here.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    // Install secondary dex files: a no-op.
    public static void install(Context context) {
    }
}
