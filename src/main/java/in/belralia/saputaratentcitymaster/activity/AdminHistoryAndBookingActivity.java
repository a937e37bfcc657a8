/*
 * Shows the admin booking list: a toolbar with an up arrow, a single-column RecyclerView whose
 * adapter starts empty, a filter toggle, a search field in the menu, and a floating button that
 * opens a booking form over the list. The form is a fragment added into rlContainer, which lies
 * over the list, and the container's visibility is the state that onBackPressed reads. Back
 * presses are handled in a fixed order: close the overlay first, then collapse an expanded search,
 * and only then finish. Each helper listener is built with this activity, and the package-visible
 * fields let classes in the same package reach its state.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.adapter.BookingDetailAdapter;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.fragment.BookingFragment;

import java.util.ArrayList;

public class AdminHistoryAndBookingActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    /**
     * Points at the "Booking Details" node of the default Firebase Realtime Database.
     */
    DatabaseReference bookingReference;
    BookingDetailAdapter adapter;

    private SearchView searchView;
    private RelativeLayout rlContainer;

    GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_history_and_booking);
        // Assigned before setupToolbar and initViews, so the reference is already set when any
        // listener created there is handed this activity.
        bookingReference = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Booking Details");
        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Booking List");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new HistoryBackClickListener(this));
    }

    private void initViews() {
        ToggleSwitch toggleFilter = findViewById(R.id.toggle_filter);
        rlContainer = findViewById(R.id.rl_container);
        FloatingActionButton fabAddBooking = findViewById(R.id.fab_add_booking);
        RecyclerView rvBooking = findViewById(R.id.rv_result);

        // A span count of 1 makes the grid behave as a plain vertical list, one booking per row.
        layoutManager = new GridLayoutManager(this, 1);
        rvBooking.setLayoutManager(layoutManager);
        rvBooking.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // The adapter starts with an empty list, so no rows show until something fills it.
        adapter = new BookingDetailAdapter(this, R.layout.row_booking_detail, new ArrayList<>(), new BookingClickListener(this));
        rvBooking.setAdapter(adapter);

        toggleFilter.setOnToggleSwitchChangeListener(new BookingStatusToggleListener(this));
        // This runs after the change listener is attached, so the first segment is selected with
        // that listener already in place.
        toggleFilter.setCheckedTogglePosition(0);
        fabAddBooking.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        // Kept as a field because onBackPressed checks whether this view is expanded.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lifts the default width cap so the expanded field can span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new BookingSearchQueryListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consuming the search item here leaves expanding and collapsing to its action view.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The overlay takes priority: while the form container is showing, back removes the
        // fragment and hides the container instead of leaving the screen.
        if (rlContainer.getVisibility() == View.VISIBLE) {
            // Pops the transaction that showFragment put on the back stack, which removes the
            // added fragment.
            getFragmentManager().popBackStack();
            rlContainer.setVisibility(View.GONE);
        } else {
            if (!searchView.isIconified())
                searchView.setIconified(true);
            else
                finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_add_booking:
                showFragment(new BookingFragment(), null);
                break;
        }
    }

    /**
     * The container is made visible even when fragment is null. The tag and back stack name are
     * the fragment's canonical class name, for example the full name of BookingFragment. A failure
     * while committing is printed and not rethrown.
     */
    void showFragment(Fragment fragment, Bundle bundle) {
        rlContainer.setVisibility(View.VISIBLE);
        if (fragment != null) {
            fragment.setArguments(bundle);
            try {
                getFragmentManager().beginTransaction().add(R.id.rl_container, fragment, fragment.getClass().getCanonicalName()).addToBackStack(fragment.getClass().getCanonicalName()).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only asks the runtime for a collection, which it may ignore.
        System.gc();
    }
}
