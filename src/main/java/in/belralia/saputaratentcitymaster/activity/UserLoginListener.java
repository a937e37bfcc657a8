/*
 * Reads the signed-in user's record after email sign-in, stores the admin flag and contact details
 * in preferences and opens the dashboard, after an interstitial if one is loaded. It closes the
 * progress dialog the sign-in flow left open, on success and on failure.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.model.User;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

class UserLoginListener implements ValueEventListener {
    final SignInListener owner;

    UserLoginListener(SignInListener signInListener) {
        this.owner = signInListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissProgressDialog();
        // A record with no children counts as missing, and only a toast is shown; nothing here
        // signs the user out.
        if (dataSnapshot.hasChildren()) {
            User user = dataSnapshot.getValue(User.class);
            // The admin flag is true only when the user type equals ADMIN, ignoring case.
            PrefsHelper.putBoolean("KEY_IS_ADMIN_USER", user.getUserType().equalsIgnoreCase("ADMIN"));
            // The key names an email, but the value stored under it is the full name.
            PrefsHelper.putString("KEY_USER_EMAIL_ID", user.getFullName());
            PrefsHelper.putString("KEY_USER_MOBILE_NO", user.getMobileNo());
            this.owner.activity.finish();
            if (this.owner.activity.tentCityApp.isInterstitialLoaded()) {
                this.owner.activity.tentCityApp.showInterstitialAd();
                // Launching the dashboard waits until the ad closes, through the listener set
                // here.
                this.owner.activity.tentCityApp.interstitialAd.setAdListener(new AdClosedLaunchDashboardListener(this));
            } else {
                this.owner.activity.startActivity(new Intent(this.owner.activity, DashboardActivity.class));
            }
        } else {
            Toast.makeText(this.owner.activity, "Invalid user", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.owner.activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
