/*
 * This turns a dashboard module id into an action: starting an activity, showing a dialog or
 * fragment, or opening a date picker. Ids 5, 6, 7 and 9 open their screen directly only when no
 * interstitial ad is ready. Otherwise the ad is shown and a listener built with this handler is
 * set on activity.interstitialAd in place of opening the screen. Ids outside 1 to 12 do nothing.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.DatePickerDialog;
import android.content.Intent;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.AppModuleModel;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.fragment.UserTrackingFragment;

import app.booking.ui.adapter.ModuleAdapter;

import java.util.Calendar;

/**
 * Handles module clicks on the dashboard.
 */
class ModuleClickHandler implements ModuleAdapter.OnModuleClickListener {

    final DashboardActivity activity;

    ModuleClickHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModuleClick(AppModuleModel module, int position) {
        Intent intent;
        // Ids 1 to 4 pass the module's name as the "ModuleName" extra so the opened screen knows
        // which module was chosen.
        if (module.getModuleId() == 1) {
            intent = new Intent(activity, TourPackageInfoActivity.class);
            intent.putExtra("ModuleName", module.getModuleName());
            activity.startActivity(intent);
        } else if (module.getModuleId() == 2 || module.getModuleId() == 3 || module.getModuleId() == 4) {
            intent = new Intent(activity, ModuleDetailsActivity.class);
            intent.putExtra("ModuleName", module.getModuleName());
            activity.startActivity(intent);
        } else if (module.getModuleId() == 5) {
            // Ids 5, 6 and 7 differ only in the target activity and the listener class attached to
            // the ad.
            if (activity.isInterstitialReady()) {
                activity.showInterstitialAd();
                activity.interstitialAd.setAdListener(new BookingAdClosedListener(this));
            } else {
                intent = new Intent(activity, BookingActivity.class);
                activity.startActivity(intent);
            }
        } else if (module.getModuleId() == 6) {
            if (activity.isInterstitialReady()) {
                activity.showInterstitialAd();
                activity.interstitialAd.setAdListener(new HistoryAdClosedListener(this));
            } else {
                intent = new Intent(activity, AdminHistoryAndBookingActivity.class);
                activity.startActivity(intent);
            }
        } else if (module.getModuleId() == 7) {
            if (activity.isInterstitialReady()) {
                activity.showInterstitialAd();
                activity.interstitialAd.setAdListener(new ManualSearchAdClosedListener(this));
            } else {
                intent = new Intent(activity, AdminManualSearchingAndBookingActivity.class);
                activity.startActivity(intent);
            }
        } else if (module.getModuleId() == 8) {
            activity.showBroadcastDialog();
        } else if (module.getModuleId() == 9) {
            // A stored mobile number is the login check here: with no number saved, the empty
            // default fails the check, an alert is shown, and the method returns before any ad or
            // fragment.
            String phone = PrefsHelper.getString("KEY_USER_MOBILE_NO", "");
            if (phone.length() <= 0) {
                AppUtils.showAlertDialog(activity,
                        activity.getString(R.string.title_alert),
                        "Please do login first to check your hotel booking status.",
                        activity.getString(R.string.action_cancel));
                return;
            }
            // This branch tests readiness the other way round from ids 5 to 7, but the outcome
            // matches: the fragment is shown directly only when no ad is ready.
            if (!activity.isInterstitialReady()) {
                activity.showFragment(new UserTrackingFragment(), null);
            } else {
                activity.showInterstitialAd();
                activity.interstitialAd.setAdListener(new BookingStatusAdClosedListener(this));
            }
        } else if (module.getModuleId() == 10) {
            // The picker opens on today's date; Calendar.MONTH is zero-based, which is the form
            // DatePickerDialog expects.
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Create the DatePickerDialog instance
            DatePickerDialog datePicker = new DatePickerDialog(activity, new RoomAvailabilityDateSetListener(this), year, month, day);

            //disable past dates
            datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

            // The picked date is handled by RoomAvailabilityDateSetListener, not here.
            datePicker.show();

        } else if (module.getModuleId() == 11) {
            // Ids 11 and 12 only open dialogs that belong to the activity.
            activity.showLocationDialog();
        }
        else if(module.getModuleId()==12){
            activity.showEnquiryDialog();
        }
    }
}
