// Stand-in for the multidex support Application base class.
package androidx.multidex;

import android.app.Application;

/**
 * Unlike the real class, attachBaseContext does not call MultiDex.install here.
 */
public class MultiDexApplication extends Application {
}
