// Stand-in for the multidex support installer; nothing to install here.
package b.p;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    // Install secondary dex files: a no-op.
    public static void a(Context context) {
    }
}
