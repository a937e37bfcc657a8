package in.belralia.saputaratentcitymaster.application;

import android.content.Context;

import b.p.a_2;
import b.p.b_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.j;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

/**
 * Application class.
 */
public class TentCityApplication extends b_2 {

    /**
     * Set in onCreate; getAppContext returns null before the application is created.
     */
    private static Context appContext;
    /* For interstitial ads */
    public InterstitialAd interstitialAd;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Must run before requestInterstitialAd, showInterstitialAd or isInterstitialLoaded, which use
     * interstitialAd without a null check.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(getResources().getString(R.string.INTERSTITIAL_ID_FOR_SPLASH));
    }

    @Override
    protected void attachBaseContext(android.content.Context context) {
        super.attachBaseContext(context);
        a_2.a(this);
    }

    public void showInterstitialAd() {
        interstitialAd.c();
    }

    public boolean isInterstitialLoaded() {
        if (interstitialAd.b()) {
            return true;
        }
        return false;
    }

    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .a();
        interstitialAd.a(adRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        a_2.a(this);
        // Taken after super.onCreate so the stored context is the application one, not an
        // activity.
        appContext = getApplicationContext();
        PrefsHelper.init();
        j.a(this, getString(R.string.ADMOB_APP_ID));
    }
}
