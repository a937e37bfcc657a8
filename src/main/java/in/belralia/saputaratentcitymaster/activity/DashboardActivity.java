/*
 * Runs the main dashboard. It builds a two-column grid of modules from a JSON list chosen by an
 * admin flag in preferences, and hosts what those modules open. Fragments go into a container that
 * is shown on add and hidden again on back press. Dialogs cover broadcasting a message, enquiry
 * calls and a map location, and room availability is checked with one database read whose result
 * goes to RoomAvailabilityListener. Helper classes receive the activity itself to reach these
 * methods and fields, and an interstitial ad is created and loaded in onCreate.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.fragment.MapDialogFragment;
import in.belralia.saputaratentcitymaster.model.NotificationOutputModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;
import app.booking.ui.adapter.ModuleAdapter;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DashboardActivity extends AppCompatActivity {

    /**
     * Kept as a field so BroadcastDialogShowListener can read its buttons, and so a second broadcast
     * dialog is not built while one is showing. It is reset to null when dismissed.
     */
    androidx.appcompat.app.AlertDialog broadcastDialog = null;
    /**
     * Assigned in setupModules, so showFragment and onBackPressed need setupModules to have run
     * first; onCreate keeps that order.
     */
    private FrameLayout fragmentContainer;
    /**
     * Holds the last map dialog; showLocationDialog dismisses it and replaces it on each call.
     */
    androidx.fragment.app.DialogFragment locationFragment;

    /**
     * Created in setupInterstitialAd and loaded in loadInterstitialRequest; the other ad methods
     * use it directly, so they rely on onCreate having called both.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * dateText must be in dd/MM/yyyy form. Locale.US makes parsing independent of the device
     * locale. If the text does not parse, the date stays null and only a toast is shown. Without a
     * network only the connection error is shown. In neither case is a query sent.
     */
    void checkRoomAvailability(String dateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
                Locale.US);
        Date selectedDate = null;
        try {
            selectedDate = dateFormat.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (selectedDate != null) {

            if (AppUtils.isNetworkAvailable(this)) {

                AppUtils.showProgressDialog(this);

                // Reads the Booking Details entries once, ordered by status and limited to
                // statuses from the pre-book string through the checked-in string. The range
                // compares status text in the database's string order, so any status that sorts
                // between those two is included too. The format, parsed date and raw text are
                // passed to RoomAvailabilityListener for the result.
                com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Booking Details").orderByChild("status").startAt
                        (getString(R.string.BOOKING_STATUS_PRE_BOOK)).endAt(getString(R.string.BOOKING_STATUS_CHECKED_IN))
                        .addListenerForSingleValueEvent(new RoomAvailabilityListener(this, dateFormat, selectedDate, dateText));
            } else {
                AppUtils.showConnectionError(this);
            }
        } else {
            Toast.makeText(this, "Date parsing issue.Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupModules() {
        String modulesListString = "";
        // Admin users get all twelve modules. Others get eight, without Booking, Booking History,
        // Booking Searching and Message (ids 5 to 8); every module keeps the same id in both
        // lists.
        if (PrefsHelper.getBoolean("KEY_IS_ADMIN_USER", false)) {
            modulesListString = "[{'ModuleName':'Package Info','ModuleId':1},{'ModuleName':'Accommodation','ModuleId':2},{'ModuleName':'Food & Drink','ModuleId':3},{'ModuleName':'Events','ModuleId':4},{'ModuleName':'Booking','ModuleId':5},{'ModuleName':'Booking History','ModuleId':6},{'ModuleName':'Booking Searching','ModuleId':7},{'ModuleName':'Message','ModuleId':8},{'ModuleName':'Booking Status','ModuleId':9},{'ModuleName':'Room Availability','ModuleId':10},{'ModuleName':'Address','ModuleId':11},{'ModuleName':'Enquiry','ModuleId':12}]";
        } else {
            modulesListString = "[{'ModuleName':'Package Info','ModuleId':1},{'ModuleName':'Accommodation','ModuleId':2},{'ModuleName':'Food & Drink','ModuleId':3},{'ModuleName':'Events','ModuleId':4},{'ModuleName':'Booking Status','ModuleId':9},{'ModuleName':'Room Availability','ModuleId':10},{'ModuleName':'Address','ModuleId':11},{'ModuleName':'Enquiry','ModuleId':12}]";
        }
        // Starts as an empty list, so the adapter still gets a list and shows an empty grid if
        // parsing throws.
        ArrayList modules = new ArrayList<>();
        try {
            Type type = new ModuleListTypeToken(this).getType();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Gson reads the string leniently, which accepts the single-quoted names and values;
            // the Type from ModuleListTypeToken tells Gson what list to build.
            modules = gson.fromJson(modulesListString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragmentContainer = findViewById(R.id.fl_container);
        RecyclerView rvModules = findViewById(R.id.rv_modules);
        rvModules.setLayoutManager(new GridLayoutManager(this, 2));
        rvModules.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        ModuleAdapter adapter = new ModuleAdapter(this, R.layout.row_app_module, modules, new ModuleClickHandler
                (this));
        rvModules.setAdapter(adapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        toolbar.setNavigationOnClickListener(new DashboardBackPressListener(this));
    }

    /**
     * The container is made visible before the null check, so a null fragment still shows it, and
     * the next back press hides it and pops the back stack.
     */
    void showFragment(androidx.fragment.app.Fragment fragment, Bundle args) {
        fragmentContainer.setVisibility(View.VISIBLE);
        if (fragment != null) {
            fragment.setArguments(args);
            // A commit made after the activity state has been saved throws; the catch prints the
            // error and the fragment is not added.
            try {
                androidx.fragment.app.FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                // The canonical class name is used as both the tag and the back stack name, so two
                // fragments of the same class share one tag.
                trans.add(R.id.fl_container, fragment, fragment.getClass().getCanonicalName());
                trans.addToBackStack(fragment.getClass().getCanonicalName());
                trans.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void showBroadcastDialog() {
        // Returns early while a broadcast dialog is showing, so repeated taps do not stack
        // dialogs; a dialog that was built but is not showing gets replaced.
        if (broadcastDialog != null && broadcastDialog.isShowing()) return;

        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).
                inflate(R.layout.dialog_broadcast_message, viewGroup, false);
        final EditText etMessageTitle = dialogView.findViewById(R.id.et_broadcast_message_title);
        final EditText etMessageDesc = dialogView.findViewById(R.id.et_broadcast_message_desc);
        //Now we need an AlertDialog.Builder object
        androidx.appcompat.app.AlertDialog.Builder builder = new
                androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("BroadCast Message");
        builder.setView(dialogView);
        // Both buttons get null listeners here. Their handling comes from
        // BroadcastDialogShowListener, which is registered before show() so that it runs once the
        // buttons exist.
        builder.setPositiveButton(getString(R.string.action_send_message), null);
        builder.setNegativeButton(getString(R.string.action_cancel), null);

        //finally creating the alert dialog and displaying it
        broadcastDialog = builder.create();
        broadcastDialog.setOnShowListener(new BroadcastDialogShowListener(this, etMessageTitle, etMessageDesc));
        // Back presses and outside touches leave the dialog open, so it stays until code dismisses
        // it, for example dismissBroadcastDialog.
        broadcastDialog.setCancelable(false);
        broadcastDialog.show();
    }

    /**
     * Unlike the broadcast dialog, this keeps no reference and has no guard, so each call shows a
     * new dialog that the user can cancel.
     */
    final void showEnquiryDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).
                inflate(R.layout.dialog_inquiry, viewGroup, false);
        final ImageView ivCallFirst = dialogView.findViewById(R.id.iv_call_first);
        final ImageView ivCallSecond = dialogView.findViewById(R.id.iv_call_second);
        //Now we need an AlertDialog.Builder object
        androidx.appcompat.app.AlertDialog.Builder builder = new
                androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Enquiry");
        builder.setView(dialogView);
        // Each icon gets its own EnquiryCallClickListener built only from the activity; onClick
        // receives the clicked icon as its View.
        ivCallFirst.setOnClickListener(new EnquiryCallClickListener(this));
        ivCallSecond.setOnClickListener(new EnquiryCallClickListener(this));
        //finally creating the alert dialog and displaying it
        Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Tears down any earlier map dialog, then shows a new MapDialogFragment that the user cannot
     * cancel.
     */
    final void showLocationDialog() {
        if (locationFragment != null)
            locationFragment.dismiss();
        // If the old dialog is a MapDialogFragment holding a nested fragment with id map, that
        // fragment is removed in a separate transaction on the activity's manager.
        if (locationFragment != null && locationFragment.getChildFragmentManager() != null) {
            if (locationFragment instanceof MapDialogFragment) {
                androidx.fragment.app.Fragment mapFragment = locationFragment.getChildFragmentManager().findFragmentById
                        (R.id.map);
                if (mapFragment != null) {
                    final androidx.fragment.app.FragmentTransaction ft;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ft = getSupportFragmentManager().beginTransaction();
                    } else {
                        ft = null;
                    }
                    ft.remove(mapFragment);
                    ft.commit();
                }
            }
        }

        locationFragment = new MapDialogFragment();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment still registered under the dialog tag, such as one restored after the
        // activity is recreated, is removed before the new one is shown under the same tag.
        androidx.fragment.app.Fragment prev = fragmentManager.findFragmentByTag("fragment_dialog_for_location");
        if (prev != null) {
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(prev);
            ft.commit();
        }
        locationFragment.show(fragmentManager, "fragment_dialog_for_location");
        // Set after show(), before the transaction has created the dialog; DialogFragment applies
        // the flag to the dialog when it builds it.
        locationFragment.setCancelable(false);
    }

    /**
     * The model argument is not read. The method closes a showing broadcast dialog and clears the
     * field so showBroadcastDialog can build a new one; it does nothing when no dialog is showing.
     */
    public void dismissBroadcastDialog(NotificationOutputModel outputModel) {
        if (broadcastDialog != null && broadcastDialog.isShowing()) {
            broadcastDialog.dismiss();
            broadcastDialog = null;
        }
    }

    @Override
    public void onBackPressed() {

        // While fragments are shown, one back press pops only the top entry but hides the whole
        // container; otherwise the activity finishes.
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            fragmentContainer.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first because both setup methods look up views.
        // setupInterstitialAd must run before loadInterstitialRequest, which uses the ad object it
        // creates.
        setContentView(R.layout.activity_dashboard);
        setupToolbar();
        setupModules();
        setupInterstitialAd();
        loadInterstitialRequest();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.item_share:
                AppUtils.shareApp(this);
                break;
            case R.id.item_logout:
                AppUtils.showLogoutDialog(this, FirebaseAuth.getInstance());
                break;
            case R.id.item_rate_us:
                AppUtils.rateApp(this);
                break;
        }
        // There is no default branch, so every item, handled or not, is reported as consumed.
        return true;
    }

    public void setupInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTITIAL_ID_FOR_BOOKING_AND_STATUS_TRACK));
    }

    /**
     * Callers check isInterstitialReady first, because an ad that has not finished loading is not
     * displayed.
     */
    public void showInterstitialAd(){
        interstitialAd.show();
    }

    public boolean isInterstitialReady(){
        if (interstitialAd.isLoaded()){
            return true;
        }
        return false;
    }

    /**
     * Sends a default request; after an ad has been shown, another call is needed to load the next
     * one.
     */
    public void loadInterstitialRequest(){
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
