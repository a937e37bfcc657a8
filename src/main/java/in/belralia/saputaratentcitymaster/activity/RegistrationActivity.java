/*
 * Sign-up screen that collects full name, mobile number, email and password, checks them locally,
 * then asks FirebaseAuth to create the account, with SignupListener handling the result. onCreate
 * sets up the Firebase instances before the views get their click listeners, so a tap cannot reach
 * a null auth. The floating button and the system back key both just finish the activity.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    FirebaseAuth auth;
    FirebaseDatabase database;
    TextView fullNameField, emailField, passwordField, mobileField;
    Button signUpButton;
    private FloatingActionButton fab;


    private void initViews() {
        //Initialize Views
        fullNameField = findViewById(R.id.fullNameField);
        mobileField = findViewById(R.id.mobileNo);
        emailField = findViewById(R.id.emailField);
        passwordField = findViewById(R.id.passwordField);
        signUpButton = findViewById(R.id.signUpBtn);
        fab = findViewById(R.id.fab);
        //set Listeners
        signUpButton.setOnClickListener(this);
        fab.setOnClickListener(this);
    }

    private void initFirebase() {
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
    }


    /**
     * Lets the layout draw under a transparent status bar: API 19–20 uses the translucent-status
     * flag, API 19 and up asks for a stable full-screen layout, and API 21 and up clears that flag
     * again and sets a transparent status bar color instead.
     */
    private void configureStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onBackPressed() {
        // The fab case in onClick also routes here, so both ways out simply finish the activity.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Stays null only on the path that starts sign-up, which leaves the switch before
        // toast.show() is reached.
        Toast toast = null;
        switch (v.getId()) {
            case R.id.signUpBtn:
                String fullName = fullNameField.getText().toString().trim();
                String mobileNo = mobileField.getText().toString().trim();
                String email = emailField.getText().toString().trim();
                String password = passwordField.getText().toString().trim();
                //Check that all fields are filled, then validate mobile no, email id and password length
                if (email.isEmpty() || mobileNo.isEmpty() || password.isEmpty() || fullName.isEmpty()) {
                    toast = Toast.makeText(this, R.string.toast_signup_empty_values, Toast.LENGTH_LONG);
                } else {
                    String msg = "";
                    // Checks run in order and only the first failure is reported: with mobile
                    // 98765 (5 characters) the mobile message shows even if the email is also
                    // invalid. Only the length is checked, not the characters.
                    if (mobileNo.length() < 10) {
                        msg = "Enter valid mobile no";
                    } else if (!AppUtils.isValidEmail(email)) {
                        msg = "Enter valid email id";
                    } else if (password.length() < 6) {
                        // The password was trimmed above, so "  abc  " counts as 3 characters and
                        // fails here.
                        msg = "Enter password having minimim length of 6 digit";
                    } else {
                        // The progress dialog is not dismissed in this method; SignupListener
                        // receives this activity and all four values.
                        if (AppUtils.isNetworkAvailable(this)) {
                            AppUtils.showProgressDialog(this);
                            // Passing this activity scopes the completion listener to it, so the
                            // Tasks API removes the listener when the activity stops.
                            auth.createUserWithEmailAndPassword(email, password)
                                    .addOnCompleteListener(this, new SignupListener(this, fullName,
                                            email, password, mobileNo));
                        } else {
                            AppUtils.showConnectionError(this);
                        }
                        // Leaves the switch here so the toast code below is skipped on the sign-up
                        // path.
                        break;
                    }
                    toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
                }

                toast.show();
                break;
            case R.id.fab:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are initialised last, after the layout is set and Firebase is ready, because
        // initViews attaches the listeners that use auth.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        configureStatusBar();
        initFirebase();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

}
