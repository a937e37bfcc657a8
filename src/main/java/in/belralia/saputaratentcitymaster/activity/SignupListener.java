package in.belralia.saputaratentcitymaster.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.User;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class SignupListener implements d.c.b.a.h.e_2<AuthResult> {
    final RegistrationActivity activity;
    final String name;
    final String email;
    final String password;
    final String mobileNo;

    SignupListener(RegistrationActivity registrationActivity, String str, String str2, String str3, String str4) {
        this.activity = registrationActivity;
        this.name = str;
        this.email = str2;
        this.password = str3;
        this.mobileNo = str4;
    }

    @Override
    public void a(d.c.b.a.h.k<AuthResult> task) {
        Log.d("test", "createUserWithEmail:onComplete:" + task.e());
        if (task.e()) {
            FirebaseUser currentUser = this.activity.auth.a();
            if (currentUser != null) {
                User user = new User();
                String uid = currentUser.d();
                user.setId(uid);
                user.setFullName(this.name);
                user.setEmail(this.email);
                user.setMobileNo(this.mobileNo);
                // Accounts registered with these mobile numbers become administrators.
                if (this.mobileNo.equalsIgnoreCase("5550100001") || this.mobileNo.equalsIgnoreCase("5550100002")) {
                    user.setUserType("ADMIN");
                }
                this.activity.database.b().e("USERS").e(uid).a(user).addOnSuccessListener(new SignupSuccessListener(this)).addOnFailureListener(new SignupFailureListener(this));
                return;
            }
            return;
        }
        AppUtils.dismissProgressDialog();
        Toast.makeText(this.activity, R.string.toast_signup_error, 1).show();
    }
}
