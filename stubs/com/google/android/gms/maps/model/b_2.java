// Stand-in for the Maps BitmapDescriptorFactory (short name b_2).
package com.google.android.gms.maps.model;

public class b_2 {

    // defaultMarker
    public static a_2 a(float hue) {
        return new a_2(hue);
    }
}
