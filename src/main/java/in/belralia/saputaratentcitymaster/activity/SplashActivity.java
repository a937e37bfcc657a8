/*
 * Launch screen that gates entry on storage and camera permissions, an optional update prompt and
 * sign-in state. onCreate sets up the full-screen layout, a remote default of 5 for
 * Latest_Application_Version and an interstitial ad, then asks for permissions through Dexter,
 * whose results go to PermissionResultListener and PermissionErrorListener. fetchRemoteConfig
 * passes its result to RemoteConfigFetchListener. checkForUpdate compares the fetched version and
 * either prompts the user or calls checkLoginAndProceed, which schedules SplashDelayRunnable for a
 * signed-in user. The login and skip buttons show a loaded interstitial first, then move on to
 * authentication or the dashboard.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.application.TentCityApplication;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

import java.util.HashMap;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener
{
    private HashMap<String, Object> remoteDefaults;
    TentCityApplication application;
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // The status bar colour can only be set from Lollipop on, so earlier versions skip
            // this step.
            getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));
        }

        remoteDefaults = new HashMap<>();
        // setDefaults in fetchRemoteConfig uses this map. With no remote value the version
        // therefore reads as 5, and checkForUpdate shows no prompt.
        remoteDefaults.put("Latest_Application_Version", 5);

        application = (TentCityApplication) getApplication();
        // The ad is set up and requested here so it can load during the splash, before a button
        // press checks isInterstitialLoaded.
        application.initInterstitialAd();
        application.requestInterstitialAd();

        setupViews();
        requestPermissions();
    }

    private void setupViews()
    {
        ImageView imgLogo = findViewById(R.id.iv_logo);
        RelativeLayout layoutAppDetails = findViewById(R.id.rl_app_details);
        TextView tvSkipLogin = findViewById(R.id.tv_skip_login);
        TextView tvLogin = findViewById(R.id.tv_do_login);

        tvSkipLogin.setOnClickListener(this);
        tvLogin.setOnClickListener(this);

        Animation animUpToDown = AnimationUtils.loadAnimation(this, R.anim.uptodown);
        Animation animDownToUp = AnimationUtils.loadAnimation(this, R.anim.downtoup);
        imgLogo.setAnimation(animUpToDown);
        layoutAppDetails.setAnimation(animDownToUp);

        // A stored mobile number that is non-blank after trimming hides both buttons. A value of "
        // " counts as blank and leaves them visible.
        String strUserMobile = PrefsHelper.getString("KEY_USER_MOBILE_NO", "").trim();
        if (strUserMobile.length() > 0)
        {
            tvSkipLogin.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
        }
    }

    private void requestPermissions()
    {
        // onSameThread delivers Dexter's callbacks on the calling thread, here the main thread, so
        // the listeners can touch views and dialogs.
        Dexter.withActivity(this)
                .withPermissions(getRequiredPermissions())
                .withListener(new PermissionResultListener(this))
                .withErrorListener(new PermissionErrorListener(this))
                .onSameThread()
                .check();
    }

    private String[] getRequiredPermissions()
    {
        // onActivityResult re-checks this same array, so a permission added here is covered by
        // both the request and the re-check.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // 101 is the request code used by openAppSettings, so this runs when the user returns
            // from the app's settings page.
            case 101:
                boolean isAllGranted = true;
                boolean isRationaleEnabled = false;
                String[] requiredPermissions = getRequiredPermissions();
                for (String permission : requiredPermissions)
                {
                    int result = androidx.core.content.ContextCompat.checkSelfPermission(this, permission);
                    // Every permission must be granted for the flag to stay true. With storage
                    // granted and camera denied it ends false, and the permissions are requested
                    // again.
                    isAllGranted = isAllGranted && result == PackageManager.PERMISSION_GRANTED;
                    isRationaleEnabled = isRationaleEnabled || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                }

                if (isAllGranted)
                {
                    fetchRemoteConfig();
                }
                else
                {
                    requestPermissions();
                }
                break;
        }
    }

    void showPermissionDialog()
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.title_required_permission);
        builder.setMessage(R.string.message_required_permission);
        // Null listeners still create the buttons; PermissionDialogShowListener receives the
        // dialog when it shows.
        builder.setPositiveButton(R.string.action_go_settings, null);
        builder.setNegativeButton(R.string.action_cancel, null);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new PermissionDialogShowListener(this, dialog));
        // Neither the back key nor an outside touch closes this dialog, so the user has to answer
        // through its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    void openAppSettings()
    {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    final void fetchRemoteConfig()
    {
        if (AppUtils.isNetworkAvailable(this))
        {
            // The instance is fetched once and reused if this method runs again.
            if (remoteConfig == null)
            {
                remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            }

            // Defaults are reapplied on every call, so Latest_Application_Version reads 5 whenever
            // no remote value is available.
            remoteConfig.setDefaults(remoteDefaults);
            com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setDeveloperModeEnabled(false);
            // Fetches within 3600 seconds (one hour) of the last successful fetch are served from
            // the cache instead of the server.
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
            remoteConfig.setConfigSettings(settingsBuilder.build());

            // The progress dialog is shown before the asynchronous fetch, and
            // RemoteConfigFetchListener handles the fetch's completion.
            AppUtils.showProgressDialog(this);
            remoteConfig.fetch().addOnCompleteListener(new RemoteConfigFetchListener(this));
        }
        else
        {
            // Without a network the remote check is skipped, and checkLoginAndProceed then shows
            // the connection error.
            checkLoginAndProceed();
        }
    }

    final void checkForUpdate()
    {
        // The remote version is compared with this build's version (5)
        int latestVersion = (int) remoteConfig.getLong("Latest_Application_Version");

        // A fetched value of 6 shows the update dialog, while 5 or less goes straight to
        // checkLoginAndProceed. remoteConfig must already be set by fetchRemoteConfig, since
        // getLong is called on it.
        if (latestVersion > 5)
        {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Update Available");
            // Not cancelable, so the dialog closes only through its Update or Cancel button.
            builder.setCancelable(false);
            builder.setMessage("A new version of this app is available. Please click below to update the latest version.");
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.action_update, new UpdateClickListener(this));
            builder.setNegativeButton(R.string.action_cancel, new SplashExitClickListener(this));
            builder.create().show();
        }
        else
        {
            checkLoginAndProceed();
        }
    }

    /**
     * Only a non-null FirebaseAuth getCurrentUser() schedules SplashDelayRunnable. Otherwise nothing is
     * scheduled, and the login and skip buttons are the way forward.
     */
    private void checkLoginAndProceed()
    {
        if (AppUtils.isNetworkAvailable(this))
        {
            if (FirebaseAuth.getInstance().getCurrentUser() != null)
            {
                // The 3000 ms delay keeps the splash visible for three seconds before
                // SplashDelayRunnable runs. The Handler posts to the main looper because it is
                // created on the main thread.
                new Handler().postDelayed(new SplashDelayRunnable(this), 3000L);
            }
        }
        else
        {
            AppUtils.showConnectionError(this);
        }
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;
        switch (v.getId())
        {
            case R.id.tv_do_login:
                // With an interstitial loaded, the next step is left to the
                // SplashAdClosedAuthListener set on the ad; otherwise AuthenticationActivity
                // starts at once.
                finish();

                if (application.isInterstitialLoaded())
                {
                    application.showInterstitialAd();
                    application.interstitialAd.setAdListener(new SplashAdClosedAuthListener(this));
                }
                else
                {
                    intent = new Intent(this, AuthenticationActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            // Same flow as login, but the target is DashboardActivity, reached through
            // SplashAdClosedListener when an ad is shown.
            case R.id.tv_skip_login:
                finish();

                if (application.isInterstitialLoaded())
                {
                    application.showInterstitialAd();
                    application.interstitialAd.setAdListener(new SplashAdClosedListener(this));
                }
                else
                {
                    intent = new Intent(this, DashboardActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // System.gc only requests a collection, and the runtime may ignore it.
        System.gc();
    }
}
