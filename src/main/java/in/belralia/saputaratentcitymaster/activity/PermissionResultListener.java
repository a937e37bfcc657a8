/*
 * Receives the permission report and the rationale callback for the splash's permission request.
 */
package in.belralia.saputaratentcitymaster.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Decides from the splash's permission report: all granted goes on to the remote version check,
 * a permanent denial offers the app's settings.
 */
class PermissionResultListener implements MultiplePermissionsListener {
    final SplashActivity activity;

    PermissionResultListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            this.activity.fetchRemoteConfig();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            this.activity.showPermissionDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system prompt without showing any explanation first.
        token.continuePermissionRequest();
    }
}
