// Stand-in for the multidex support Application base class.
package b.p;

import android.app.Application;

public class b_2 extends Application {
}
