/*
 * Runs when saving a new user's record fails after the account was created. It closes the progress
 * dialog and shows the exception's message.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.widget.Toast;

import in.belralia.saputaratentcitymaster.utils.AppUtils;

class SignupFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final SignupListener owner;

    SignupFailureListener(SignupListener signupListener) {
        this.owner = signupListener;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.owner.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
