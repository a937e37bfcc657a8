/*
 * Login screen: it sets up an edge-to-edge transparent status bar on each platform level, checks
 * the email and password fields, and signs in through Firebase Auth, with the result handled by
 * SignInListener. The floating button opens RegistrationActivity, and back sends the user to
 * DashboardActivity. The application object is asked to create and then load an interstitial ad.
 * The floating button is hidden in onRestart and shown again in onResume whenever the screen comes
 * back from being stopped.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.application.TentCityApplication;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

public class AuthenticationActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    private FloatingActionButton signUpButton;
    private EditText emailField, passwordField;
    private Button loginButton;

    FirebaseAuth firebaseAuth;
    TentCityApplication tentCityApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Only on API 19 and 20 is the translucent status flag set, letting content draw under the
        // status bar before colored status bars existed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the layout extend behind the status bar from API 19 up, while keeping its
            // insets stable.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From API 21 the translucent flag is cleared and the status bar is painted transparent,
        // which together with the layout flags above gives the same edge-to-edge look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Runs before initViews, so firebaseAuth is set before the login button can be tapped.
        initFirebase();
        initViews();
        // The cast requires the manifest's application class to be TentCityApplication; otherwise
        // it throws ClassCastException.
        tentCityApp = ((TentCityApplication) getApplication());
        // The ad is initialised before it is requested, in that order.
        tentCityApp.initInterstitialAd();
        tentCityApp.requestInterstitialAd();
    }

    private void initViews() {
        emailField = findViewById(R.id.et_email);
        passwordField = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.btn_login);
        signUpButton = findViewById(R.id.fab_sign_up);

        loginButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
    }

    private void initFirebase() {
        firebaseAuth = FirebaseAuth.getInstance();
       com.google.firebase.FirebaseApp.initializeApp(this);
    }

    @Override
    public void onBackPressed() {
        // The default handling already finishes this screen; the dashboard is then started in its
        // place.
        super.onBackPressed();
        Intent dashboard = new Intent(this, DashboardActivity.class);
        startActivity(dashboard);
        finish();
    }

    @Override
    public void onClick(View v) {
        String email;
        String password;
        switch (v.getId()) {
            case R.id.btn_login:
                email = emailField.getText().toString();
                password = passwordField.getText().toString();
                // Checks run in order (both fields filled, valid email format, network available),
                // and the first one that fails shows its own message and stops.
                if (!email.isEmpty() && !password.isEmpty()) {
                    if (AppUtils.isValidEmail(email)) {
                        if (AppUtils.isNetworkAvailable(this)) {
                            // The progress dialog is shown before the asynchronous sign-in.
                            // Because the listener is registered with this activity as scope, it
                            // is removed if the activity stops before completion.
                            AppUtils.showProgressDialog(this);
                            firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, new SignInListener(this));
                        } else {
                            AppUtils.showConnectionError(this);
                        }
                    } else {
                        Toast.makeText(this, "Enter valid email id", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, R.string.toast_empty_values, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.fab_sign_up:
                Intent signUpIntent = new Intent(this, RegistrationActivity.class);
                startActivity(signUpIntent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        signUpButton.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        signUpButton.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }


}
