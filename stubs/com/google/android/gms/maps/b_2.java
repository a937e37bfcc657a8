// Stand-in for the Maps CameraUpdateFactory (short name b_2).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {

    // newLatLng
    public static a_2 a(LatLng latLng) {
        return new a_2(latLng, null);
    }

    // zoomTo
    public static a_2 a(float zoom) {
        return new a_2(null, zoom);
    }
}
