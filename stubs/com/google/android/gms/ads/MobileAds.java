// Stand-in for the ad service's global initialiser.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    // Initialise with the app id: nothing to do here.
    public static void initialize(Context context, String appId) {
    }
}
