/*
 * Shows a short generic error toast, using the splash activity's application context, when the
 * Dexter permission request itself fails.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

class PermissionErrorListener implements PermissionRequestErrorListener {
    final SplashActivity activity;

    PermissionErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onError(DexterError error) {
        // The detail in the DexterError is not shown.
        Toast.makeText(this.activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
