// Stand-in for the Maps BitmapDescriptor (short name a_2): a default marker of some hue.
package com.google.android.gms.maps.model;

public class a_2 {
    final float hue;

    a_2(float hue) {
        this.hue = hue;
    }
}
