/*
 * Sets up a toolbar titled New Booking whose up arrow behaves like Back. On first creation only,
 * it adds a BookingFragment into fl_container.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.fragment.BookingFragment;

/**
 * Admin's new-booking screen: hosts an empty BookingFragment.
 */
public class BookingActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("New Booking");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only after setSupportActionBar, so these calls
        // must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_container, new BookingFragment()).commit();
        }
    }

    /**
     * The toolbar's back arrow.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
