/*
 * Static helpers used across screens, each taking the caller's Context or Activity. Two pieces of
 * state are shared. One is the single progress dialog reference, which showProgressDialog replaces
 * and dismissProgressDialog clears. The other is the URL-keyed bitmap cache that loadImage fills
 * through ImageLoadTask. Every intent-launching helper goes through startSafely, so a missing
 * handler app is logged instead of crashing.
 */
package in.belralia.saputaratentcitymaster.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.LruCache;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import in.belralia.saputaratentcitymaster.activity.AuthenticationActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Random;

/**
 * Shared helpers for dialogs, network and file checks, intents and image loading.
 */
public final class AppUtils {

    /**
     * Store listing prefix; shareApp and rateApp append the running package name to form the link.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /**
     * 36 symbols, uppercase letters then digits, from which randomString draws uniformly.
     */
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Only one progress dialog is shown at a time; showing a new one closes the previous one.
     */
    private static ProgressDialog progressDialog;

    /**
     * Images fetched by loadImage, keyed by URL. loadImageNoCache neither reads nor fills it.
     */
    private static final LruCache<String, Bitmap> imageCache = new LruCache<>(20);

    private AppUtils() {
    }

    public static void showProgressDialog(Context context) {
        // Closing any earlier dialog first keeps the static reference pointing at the only one on
        // screen; otherwise the earlier dialog would stay up with nothing left to dismiss it.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ...");
        // Not cancelable, so the back key and outside taps leave it up; only dismissProgressDialog
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared even when the dialog had already closed, so repeated calls do nothing and
            // the old Context is no longer referenced.
            progressDialog = null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either a missing ConnectivityManager or no active network gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showConnectionError(Context context) {
        showAlertDialog(context, "No Internet Connection",
                "Please check your internet connection and try again.", "OK");
    }

    public static void showAlertDialog(Context context, String title, String message, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(buttonText, null);
        builder.show();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null gives false; otherwise the whole text must match the platform email pattern, not
        // just part of it.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 0 for a missing file; e.g. 2048 bytes give 2.0.
     */
    public static double fileSizeKb(File file) {
        return file == null ? 0 : file.length() / 1024.0;
    }

    public static float fileSizeMb(File file) {
        // Built on fileSizeKb, so a null file also gives 0; e.g. 3145728 bytes give 3072.0 KB and
        // then 3.0.
        return (float) (fileSizeKb(file) / 1024.0);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide from, so the call does nothing.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dialPhone(Context context, String number) {
        // ACTION_DIAL only fills in the dialer and needs no call permission.
        startSafely(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Find the app at " + STORE_PAGE + activity.getPackageName());
        startSafely(activity, Intent.createChooser(intent, "Share via"));
    }

    /**
     * Opens this app's store page.
     */
    public static void rateApp(Activity activity) {
        startSafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.getPackageName())));
    }

    /**
     * On confirmation signs out, forgets the stored user and returns to the sign-in screen.
     */
    public static void showLogoutDialog(final Activity activity, final FirebaseAuth auth) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Log out");
        builder.setMessage("Are you sure you want to log out?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sign-out and clearing preferences run before the new screen starts, so the
                // sign-in screen sees no stored user.
                auth.signOut();
                PrefsHelper.clear();
                Intent intent = new Intent(activity, AuthenticationActivity.class);
                // NEW_TASK with CLEAR_TASK removes every existing activity, so back cannot return
                // to a signed-in screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }

    public static void openMaps(Context context, double latitude, double longitude) {
        // Locale.US keeps the decimal separator a dot whatever the device locale: 21.5 becomes
        // "21.500000" rather than "21,500000", as a geo URI needs. The coordinates go both in the
        // path and in the q query.
        String uri = String.format(Locale.US, "geo:%f,%f?q=%f,%f", latitude, longitude, latitude, longitude);
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static String randomString(int length) {
        // A new Random is made on each call. A length of 0 gives "", and a negative length throws
        // from the StringBuilder constructor.
        Random random = new Random();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // A null URL skips the cache lookup and goes to the task, which returns null and leaves
        // the view unchanged.
        Bitmap cached = url == null ? null : imageCache.get(url);
        if (cached != null) {
            // A hit is applied at once on the calling thread, with no network access.
            imageView.setImageBitmap(cached);
        } else {
            // The thread pool lets several images load in parallel. Two misses for the same URL
            // both download, and the later one overwrites the cache entry.
            new ImageLoadTask(imageView, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
    }

    public static void loadImageNoCache(Context context, String url, ImageView imageView) {
        new ImageLoadTask(imageView, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (on) {
            // Only the given bits change; e.g. flags 0b0110 with bits 0b0010 and on set to false
            // give 0b0100.
            params.flags |= bits;
        } else {
            params.flags &= ~bits;
        }
        activity.getWindow().setAttributes(params);
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    private static void startSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the trace is logged and the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Fetches and decodes one image off the UI thread; a failed fetch leaves the view as it was.
     */
    private static class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
        private final ImageView imageView;
        private final boolean useCache;
        /**
         * Kept from doInBackground because onPostExecute receives only the bitmap but needs the
         * URL as the cache key.
         */
        private String url;

        ImageLoadTask(ImageView imageView, boolean useCache) {
            this.imageView = imageView;
            this.useCache = useCache;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            url = urls[0];
            if (url == null) {
                return null;
            }
            // The stream is closed on every path; decodeStream gives null for data that is not an
            // image.
            try (InputStream stream = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread; a null result neither touches the view nor enters the cache.
            if (bitmap != null) {
                if (useCache) {
                    imageCache.put(url, bitmap);
                }
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
