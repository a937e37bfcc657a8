// Stand-in for the ad service's full-screen (interstitial) ad: loads at once, "shows" by
// posting an ad-closed callback to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    // Set the ad unit id.
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Load an ad: it counts as loaded as soon as it is requested.
    public void loadAd(AdRequest request) {
        // The ad counts as loaded at once, with no network call, whereas in the library isLoaded
        // stays false until the ad arrives.
        loaded = true;
    }

    // Set the ad listener.
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Whether an ad is loaded and ready to show.
    public boolean isLoaded() {
        return loaded;
    }

    // Show the ad. The close callback is posted, since the app sets the listener after showing.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener current = listener;
                if (current != null) {
                    current.onAdClosed();
                }
            }
        });
    }
}
