/*
 * Sets up the app process: on creation it stores the application context in a static field and
 * initializes PrefsHelper and the Mobile Ads SDK, and it holds one shared interstitial ad.
 * initInterstitialAd() must run before requestInterstitialAd(), isInterstitialLoaded() or
 * showInterstitialAd(), because those use the interstitialAd field, which stays null until then.
 */
package in.belralia.saputaratentcitymaster.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

/**
 * Application class.
 */
public class TentCityApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate(), so getAppContext() returns null if it is called before the
     * application is created.
     */
    private static Context appContext;
    /* For interstitial ads */
    public InterstitialAd interstitialAd;

    public static Context getAppContext() {
        return appContext;
    }

    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTITIAL_ID_FOR_SPLASH));
    }

    @Override
    protected void attachBaseContext(android.content.Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public void showInterstitialAd() {
        interstitialAd.show();
    }

    /**
     * True only once an ad requested through requestInterstitialAd() has finished loading.
     */
    public boolean isInterstitialLoaded() {
        if (interstitialAd.isLoaded()) {
            return true;
        }
        return false;
    }

    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        appContext = getApplicationContext();
        PrefsHelper.init();
        MobileAds.initialize(this, getString(R.string.ADMOB_APP_ID));
    }
}
