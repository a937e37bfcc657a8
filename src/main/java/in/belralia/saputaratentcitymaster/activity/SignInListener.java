package in.belralia.saputaratentcitymaster.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.FirebaseDatabase;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class SignInListener implements d.c.b.a.h.e_2<AuthResult> {
    final AuthenticationActivity activity;

    SignInListener(AuthenticationActivity authenticationActivity) {
        this.activity = authenticationActivity;
    }

    @Override
    public void a(d.c.b.a.h.k<AuthResult> task) {
        Log.d("test", "signInWithEmail:onComplete:" + task.e());
        if (task.e()) {
            FirebaseDatabase.a().b().e("USERS").e(this.activity.firebaseAuth.a().d()).a(new UserLoginListener(this));
            return;
        }
        AppUtils.dismissProgressDialog();
        Log.w("test", "signInWithEmail:failed", task.a());
        Toast.makeText(this.activity, R.string.toast_loginFailed, 1).show();
    }
}
