// Stand-in for androidx AppCompatActivity: a fragment-hosting activity whose toolbar becomes
// the framework action bar (the app theme has no window action bar).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends b.k.a.j {
    private ActionBar actionBar;

    // setSupportActionBar
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // getSupportActionBar
    public ActionBar o() {
        if (actionBar == null) {
            actionBar = new ActionBar(this);
        }
        return actionBar;
    }
}
