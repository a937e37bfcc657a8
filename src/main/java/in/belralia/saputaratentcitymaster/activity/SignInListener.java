/*
 * Handles the result of email sign-in. On success it reads the signed-in user's record under
 * USERS/uid once and passes it to a login listener. On failure it closes the progress dialog and
 * shows a login-failed toast.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.FirebaseDatabase;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

class SignInListener implements com.google.android.gms.tasks.OnCompleteListener<AuthResult> {
    final AuthenticationActivity activity;

    SignInListener(AuthenticationActivity authenticationActivity) {
        this.activity = authenticationActivity;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<AuthResult> task) {
        Log.d("test", "signInWithEmail:onComplete:" + task.isSuccessful());
        if (task.isSuccessful()) {
            // The progress dialog stays open here; the login listener closes it when the record
            // read finishes or fails.
            FirebaseDatabase.getInstance().getReference().child("USERS").child(this.activity.firebaseAuth.getCurrentUser().getUid()).addListenerForSingleValueEvent(new UserLoginListener(this));
            return;
        }
        AppUtils.dismissProgressDialog();
        Log.w("test", "signInWithEmail:failed", task.getException());
        Toast.makeText(this.activity, R.string.toast_loginFailed, Toast.LENGTH_LONG).show();
    }
}
