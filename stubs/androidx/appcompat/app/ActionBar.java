// Stand-in for the androidx ActionBar: forwards to the activity's framework action bar
// (does nothing while there is none).
package androidx.appcompat.app;

import android.app.Activity;

public class ActionBar {
    private final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    public void setDisplayShowHomeEnabled(boolean show) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayShowHomeEnabled(show);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean showAsUp) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showAsUp);
        }
    }
}
