// Stand-in for the ad service's global initialiser.
package com.google.android.gms.ads;

import android.content.Context;

public final class j {

    private j() {
    }

    // Initialise with the app id: nothing to do here.
    public static void a(Context context, String appId) {
    }
}
