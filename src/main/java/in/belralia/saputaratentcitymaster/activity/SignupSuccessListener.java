/*
 * After the new user's profile is saved, closes the progress dialog, signs out the account that
 * creation signed in, shows a success toast and finishes registration.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class SignupSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final SignupListener owner;

    SignupSuccessListener(SignupListener signupListener) {
        this.owner = signupListener;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppUtils.dismissProgressDialog();
        if (this.owner.activity.auth != null) {
            // Leaves no account signed in once registration ends.
            this.owner.activity.auth.signOut();
        }
        Toast.makeText(this.owner.activity, R.string.toast_signup_success, Toast.LENGTH_LONG).show();
        this.owner.activity.finish();
    }
}
