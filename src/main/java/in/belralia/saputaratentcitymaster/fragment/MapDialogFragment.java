/*
 * Shows a full-screen dialog with a map fixed on one marker, and a button that passes the same
 * coordinates to AppUtils.openMaps. onCreateView asks the nested SupportMapFragment for its map,
 * which arrives later in onMapReady, where the marker and camera are set. onStart stretches the
 * dialog window and onDestroyView removes the nested map fragment. BackKeyListener on the dialog
 * dismisses it on Back and consumes every other key.
 */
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

public class MapDialogFragment extends androidx.fragment.app.DialogFragment implements com.google.android.gms.maps.OnMapReadyCallback, View.OnClickListener {

    private com.google.android.gms.maps.GoogleMap map;

    public MapDialogFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // remove the nested map fragment
        androidx.fragment.app.Fragment mapFragment = getChildFragmentManager().findFragmentById(R.id.map);
        androidx.fragment.app.FragmentTransaction ft = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.remove(mapFragment);
        ft.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the window sizing
        // is then skipped.
        if (dialog != null) {
            // Only taps outside the dialog are blocked here; Back is handled by BackKeyListener.
            dialog.setCanceledOnTouchOutside(false);
            //set size for dialog to full screen
            int dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
            int dialogHeight = WindowManager.LayoutParams.MATCH_PARENT;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps the window's other settings, so only
            // width and height change to MATCH_PARENT.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_location, container, false);

        // The map fragment comes from fragment_location and is found through the child manager, so
        // this lookup only works after the inflate above.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // Registers this fragment to receive the map in onMapReady, where the marker and camera are
        // set.
        mapFragment.getMapAsync(MapDialogFragment.this);

        // BackKeyListener returns true for every key, so apart from Back closing the dialog, key
        // presses have no effect while it is open.
        getDialog().setOnKeyListener(new BackKeyListener(this));

        FloatingActionButton fabNavigation = root.findViewById(R.id.fab_navigation);
        fabNavigation.setOnClickListener(this);
        return root;
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        map = googleMap;

        map.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);

        LatLng latLngRedPalmTree = new LatLng(20.587134, 73.743281);

        //Creating Markers
        com.google.android.gms.maps.model.MarkerOptions markerOptionsRedPalmTree = new com.google.android.gms.maps.model.MarkerOptions();
        markerOptionsRedPalmTree.position(latLngRedPalmTree); //setting position
        // Changing marker icon
        markerOptionsRedPalmTree.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(
                com.google.android.gms.maps.model.BitmapDescriptorFactory.HUE_MAGENTA));
        map.addMarker(markerOptionsRedPalmTree);

        // Move the camera to the location of the marker
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLngRedPalmTree));


        // Zoom animates to level 10 over 2000 ms around the point centred just above; the null
        // callback means nothing runs when it ends or is cancelled.
        map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(10.0f), 2000, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
    }

    /**
     * Only the navigation button is wired to this listener; any other id falls through with no
     * action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_navigation) {
            // Must match latLngRedPalmTree in onMapReady.
            AppUtils.openMaps(getActivity(), 20.587134, 73.743281);
        }
    }
}
