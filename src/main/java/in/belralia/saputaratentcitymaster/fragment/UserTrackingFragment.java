/*
 * Lists the bookings whose contact number equals the mobile number saved under KEY_USER_MOBILE_NO,
 * in a single-column list with a toolbar and a search box. onCreate enables the options menu,
 * onCreateView sets up the toolbar and then the list, and onCreateOptionsMenu wires up the search
 * view. The adapter is created empty before the query starts, so BookingListListener always has an
 * adapter to fill, and SearchQueryListener filters that same adapter. The query listener is
 * attached with addValueEventListener, so the list refreshes whenever matching bookings change.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.adapter.BookingAdapter;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.activity.DashboardActivity;
import in.belralia.saputaratentcitymaster.model.BookingModel;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

import java.util.ArrayList;

public class UserTrackingFragment extends Fragment {

    /**
     * Firebase
     */
    private DatabaseReference databaseReference;

    private SearchView searchView;
    /**
     * Package-private so that BookingListListener and SearchQueryListener, which receive this
     * fragment, can reach it; created in setupRecyclerView().
     */
    BookingAdapter bookingAdapter;

    /**
     * Setup recycler view
     */
    private void setupRecyclerView(View view) {
        /*
         * Firebase
         */
        databaseReference = FirebaseDatabase.getInstance().getReference("Booking Details");

        /**
         * View
         */
        RecyclerView recyclerView = view.findViewById(R.id.rv_result);
        // A span count of 1 makes the grid a plain one-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        bookingAdapter = new BookingAdapter(getActivity(), R.layout.row_user_tracking_detail, new ArrayList<BookingModel>());
        recyclerView.setAdapter(bookingAdapter);
        // Without a network only an error is shown, and the list stays empty.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showProgressDialog(getActivity());
            // Matches the personContactNo child exactly against the stored mobile number;
            // BookingListListener dismisses the progress dialog when data arrives or the read is
            // cancelled.
            databaseReference
                    .orderByChild("personContactNo")
                    .equalTo(PrefsHelper.getString("KEY_USER_MOBILE_NO", ""))
                    .addValueEventListener(new BookingListListener(this));
        } else {
            AppUtils.showConnectionError(getActivity());
        }
    }

    /**
     * Setup toolbar
     */
    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Below, the host activity is cast to DashboardActivity, so any other host throws
        // ClassCastException.
        toolbar.setTitle("Your Bookings");
        ((DashboardActivity) getActivity()).setSupportActionBar(toolbar);
        ((DashboardActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((DashboardActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Navigation clicks go to UserTrackingBackClickListener.
        toolbar.setNavigationOnClickListener(new UserTrackingBackClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_tracking_and_enquiry, container, false);
        setupToolbar(view);
        setupRecyclerView(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Integer.MAX_VALUE removes the width cap, so the expanded search box can fill the
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The search item is consumed here; its action view handles the expansion.
            case (R.id.action_search):
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu(...) is not called for this fragment, and the search
        // box is never added.
        setHasOptionsMenu(true);
    }
}
