// Stand-in for the ad service's banner size.
package com.google.android.gms.ads;

public final class e_2 {
    // Standard banner: full width, 50dp high.
    public static final e_2 g = new e_2(-1, 50);

    private final int width;
    private final int height;

    private e_2(int width, int height) {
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
