/*
 * Handles the result of creating an email account during registration. On success it builds a user
 * profile from the form values captured at construction and writes it under USERS/uid, and the
 * success and failure listeners on that write report the outcome. On failure it closes the dialog
 * and shows a signup error.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.User;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class SignupListener implements com.google.android.gms.tasks.OnCompleteListener<AuthResult> {
    final RegistrationActivity activity;
    /**
     * Form values captured when sign-up starts; the password is kept, but only the name, email and
     * mobile number go into the profile.
     */
    final String name;
    final String email;
    final String password;
    final String mobileNo;

    SignupListener(RegistrationActivity registrationActivity, String name, String email, String password, String mobileNo) {
        this.activity = registrationActivity;
        this.name = name;
        this.email = email;
        this.password = password;
        this.mobileNo = mobileNo;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<AuthResult> task) {
        Log.d("test", "createUserWithEmail:onComplete:" + task.isSuccessful());
        if (task.isSuccessful()) {
            FirebaseUser currentUser = this.activity.auth.getCurrentUser();
            if (currentUser != null) {
                User user = new User();
                String uid = currentUser.getUid();
                user.setId(uid);
                user.setFullName(this.name);
                user.setEmail(this.email);
                user.setMobileNo(this.mobileNo);
                // Accounts registered with these mobile numbers become administrators.
                if (this.mobileNo.equalsIgnoreCase("5550100001") || this.mobileNo.equalsIgnoreCase("5550100002")) {
                    user.setUserType("ADMIN");
                }
                // The profile is keyed by the auth uid, the same path the sign-in flow reads.
                this.activity.database.getReference().child("USERS").child(uid).setValue(user).addOnSuccessListener(new SignupSuccessListener(this)).addOnFailureListener(new SignupFailureListener(this));
                return;
            }
            // With no current user, nothing is written and the progress dialog is left open.
            return;
        }
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.activity, R.string.toast_signup_error, Toast.LENGTH_LONG).show();
    }
}
