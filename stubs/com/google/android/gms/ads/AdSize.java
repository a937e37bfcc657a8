// Stand-in for the ad service's banner size.
package com.google.android.gms.ads;

public final class AdSize {
    // Standard banner: full width, 50dp high.
    public static final AdSize BANNER = new AdSize(-1, 50);

    /**
     * BANNER holds -1 here, which loadAd turns into full width, whereas the library's BANNER is
     * 320dp wide.
     */
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Width in dp; -1 means match the parent.
    int width() {
        return width;
    }

    // Height in dp.
    int height() {
        return height;
    }
}
