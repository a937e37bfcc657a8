// Stand-in for the Maps GoogleMap (short name c_2): keeps map type, markers and camera state.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d_2;

import java.util.ArrayList;

public class c_2 {
    private int mapType = 1;
    private final ArrayList<d_2> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;

    c_2() {
    }

    // setMapType
    public void a(int type) {
        mapType = type;
    }

    // addMarker
    public void a(d_2 options) {
        markers.add(options);
    }

    // moveCamera
    public void a(a_2 update) {
        apply(update);
    }

    // animateCamera: applied at once; the callback argument is not used.
    public void a(a_2 update, int durationMs, Object callback) {
        apply(update);
    }

    private void apply(a_2 update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }
}
