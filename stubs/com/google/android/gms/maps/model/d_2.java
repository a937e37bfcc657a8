// Stand-in for the Maps MarkerOptions (short name d_2): position and icon of a marker.
package com.google.android.gms.maps.model;

public class d_2 {
    private LatLng position;
    private a_2 icon;

    // position
    public d_2 a(LatLng position) {
        this.position = position;
        return this;
    }

    // icon
    public d_2 a(a_2 icon) {
        this.icon = icon;
        return this;
    }
}
