// Stand-in for the Maps OnMapReadyCallback (short name e_2).
package com.google.android.gms.maps;

public interface e_2 {

    // onMapReady
    void a(c_2 map);
}
