// Stand-in for the ad service's ad listener (only the "ad closed" callback is used).
package com.google.android.gms.ads;

public abstract class AdListener {

    // Called after a shown ad is closed.
    public void onAdClosed() {
    }
}
