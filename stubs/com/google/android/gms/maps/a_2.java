// Stand-in for the Maps CameraUpdate (short name a_2): a new camera target and/or zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    final LatLng target;
    final Float zoom;

    a_2(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
