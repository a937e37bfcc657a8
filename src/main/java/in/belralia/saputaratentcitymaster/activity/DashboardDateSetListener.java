package in.belralia.saputaratentcitymaster.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DashboardDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ModuleClickHandler owner;

    DashboardDateSetListener(ModuleClickHandler moduleClickHandler) {
        this.owner = moduleClickHandler;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.owner.activity.checkBookingDate(dayOfMonth + "/" + (month + 1) + "/" + year);
    }
}
