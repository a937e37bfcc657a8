package in.belralia.saputaratentcitymaster.activity;

import android.util.Log;
import android.widget.Toast;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class RemoteConfigFetchListener implements d.c.b.a.h.e_2<Void> {
    final SplashActivity activity;

    RemoteConfigFetchListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(d.c.b.a.h.k<Void> task) {
        AppUtils.dismissProgressDialog();
        if (task.e()) {
            this.activity.remoteConfig.a();
            Log.d("dsfasdfasd", "Fetched value: " + this.activity.remoteConfig.b("Latest_Application_Version"));
            this.activity.checkForUpdate();
            return;
        }
        Toast.makeText(this.activity, "Something went wrong please try again", 0).show();
    }
}
