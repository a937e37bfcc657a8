/*
 * Forwards each click on its view to the module details activity's onBackPressed, so the click
 * acts exactly like the back button.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;

class ModuleBackClickListener implements View.OnClickListener {
    final ModuleDetailsActivity activity;

    ModuleBackClickListener(ModuleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
