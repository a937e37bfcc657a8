/*
 * Turns the picked date into a day/month/year string and asks the activity held by
 * ModuleClickHandler to check room availability for it.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class RoomAvailabilityDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ModuleClickHandler owner;

    RoomAvailabilityDateSetListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based, hence the +1: day 5 with month index 2 gives "5/3/" followed by the
        // year, with no padding.
        this.owner.activity.checkRoomAvailability(dayOfMonth + "/" + (month + 1) + "/" + year);
    }
}
