package in.belralia.saputaratentcitymaster.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

/**
 * Dialog with a map showing one marker at a fixed coordinate. A button opens the same coordinate
 * through AppUtils.openMaps.
 */
public class MapDialogFragment extends b.k.a.d_2 implements com.google.android.gms.maps.e_2, View.OnClickListener {

    private com.google.android.gms.maps.c_2 map;

    public MapDialogFragment() {
    }

    @Override
    public void U() {
        super.U();
        // remove the nested map fragment
        androidx.fragment.app.Fragment mapFragment = w().a(R.id.map);
        androidx.fragment.app.FragmentTransaction ft = null;
        if (Build.VERSION.SDK_INT >= 19)
            ft = ((b.k.a.j) k()).j().a();
        ft.a(mapFragment);
        ft.a();
    }

    @Override
    public void Y() {
        super.Y();
        Dialog dialog = ma();
        if (dialog != null) {
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            //set size for dialog to full screen
            int dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
            int dialogHeight = WindowManager.LayoutParams.MATCH_PARENT;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the window's attributes first means only width and height change. Everything
            // else the window had is kept.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_location, container, false);

        SupportMapFragment mapFragment = (SupportMapFragment) w()
                .a(R.id.map);
        // Registers this fragment to receive the map in a(c_2), where the marker and camera are
        // set.
        mapFragment.a(MapDialogFragment.this);

        // Back is handled by BackKeyListener, which consumes every key on this dialog.
        ma().setOnKeyListener(new BackKeyListener(this));

        FloatingActionButton fabNavigation = (FloatingActionButton) root.findViewById(R.id.fab_navigation);
        fabNavigation.setOnClickListener(this);
        return root;
    }

    @Override
    public void a(com.google.android.gms.maps.c_2 mMap) {
        map = mMap;

        map.a(1);

        // The same coordinate is passed to openMaps in onClick, so change both together.
        LatLng latLngRedPalmTree = new LatLng(20.587134, 73.743281);

        //Creating Markers
        com.google.android.gms.maps.model.d_2 markerOptionsRedPlamTree = new com.google.android.gms.maps.model.d_2();
        markerOptionsRedPlamTree.a(latLngRedPalmTree); //setting position
        // Changing marker icon
        markerOptionsRedPlamTree.a(com.google.android.gms.maps.model.b_2.a(300.0f));
        map.a(markerOptionsRedPlamTree);

        // Move the camera to the location of the marker
        map.a(com.google.android.gms.maps.b_2.a(latLngRedPalmTree));


        map.a(com.google.android.gms.maps.b_2.a(10.0f), 2000, null);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        b(1, R.style.CustomDialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_navigation) {
            // Must match latLngRedPalmTree in a(c_2).
            AppUtils.openMaps(k(), 20.587134, 73.743281);
        }
    }
}
