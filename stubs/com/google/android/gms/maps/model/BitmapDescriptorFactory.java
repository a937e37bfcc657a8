// Stand-in for the Maps BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static final float HUE_MAGENTA = 300.0f;

    /**
     * Needs no Maps initialisation here, unlike the real factory.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
