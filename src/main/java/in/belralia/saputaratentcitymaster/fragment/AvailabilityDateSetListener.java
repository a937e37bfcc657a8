/*
 * Hands the date picked in the booking fragment to checkAvailabilityForDate as a day/month/year
 * string.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AvailabilityDateSetListener implements DatePickerDialog.OnDateSetListener {

    final BookingFragment fragment;

    AvailabilityDateSetListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is zero-based, hence the +1. Day and month are not zero-padded in the
        // label.
        fragment.checkAvailabilityForDate((day) + "/" + (month + 1) + "/" + year);
    }

}
