/*
 * Shows the tour-package image stored under the database and storage paths named by the
 * "ModuleName" extra, and lets admin users replace it. initData points both Firebase references at
 * that name, attaches TourImageLoadListener to display the data, and keeps the add button visible
 * only for admins. Adding runs from the fab to showCaptureOptions, then through a gallery pick or
 * camera capture to onActivityResult. For a gallery pick, onActivityResult copies the content into
 * imageFile before opening showImagePreview, whose button handling belongs to
 * TourPackageDialogShowListener. uploadImage always writes to TourPackage plus the extension, so
 * each upload replaces the same stored object.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;
import widget.image.touch.ImageTouchListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TourPackageInfoActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener
{
    private AdView adView;
    private com.google.firebase.storage.StorageReference storageRef;
    /**
     * Static and shared by all instances; the "0.00" pattern prints 1.23456 as 1.23.
     */
    private static DecimalFormat sizeFormat = new DecimalFormat("0.00");
    DatabaseReference databaseRef;
    ModuleWiseImageModule module;
    Uri imageUri;
    /**
     * initData sets storageDir. imageFile is the file that the preview shows and sizes.
     */
    File
            storageDir = null,
            imageFile = null,
            compressedFile = null;
    String imageExtension = "jpg";
    SimpleDateFormat dateFormat;
    EditText descriptionInput;
    /**
     * Kept so showImagePreview can tell whether a preview dialog is already showing.
     */
    androidx.appcompat.app.AlertDialog captureDialog = null;
    private ArrayList<ModuleWiseImageModule> modules = new ArrayList<>();
    private String moduleName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_package_info);

        // Read before initData, because both Firebase paths are built from this name.
        moduleName= getIntent().getStringExtra("ModuleName");
        setupToolbar();
        initData();
        loadBannerAd();
    }

    private void setupToolbar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Package Info");
        toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new TourInfoBackPressListener(this));
    }

    private void initData()
    {
        //Main Directory for the file Storage
        storageDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));

        //If it does not exist, make a directory for the same.
        if (!storageDir.exists())
        {
            storageDir.mkdirs();
        }

        // Locale.US keeps the timestamp digits ASCII whatever the device locale, so generated file
        // names stay consistent.
        dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

        //Path of the Firebase Storage Location
        storageRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference(moduleName+"/");
        //Path of the firebase Database Location
        databaseRef = com.google.firebase.database.FirebaseDatabase.getInstance().getReference(moduleName);

        FloatingActionButton fab = findViewById(R.id.fab_add);
        ImageView imageView = findViewById(R.id.iv_image);
        imageView.setOnTouchListener(new ImageTouchListener(this));

        //If the device has an active internet connection, try to load the data from the server, else show an error message.
        if (AppUtils.isNetworkAvailable(this))
        {
            AppUtils.showProgressDialog(this);
            // addValueEventListener stays attached, so TourImageLoadListener runs again on every
            // later change at this path, not just once.
            databaseRef.addValueEventListener(new TourImageLoadListener(this, imageView));
        }
        else
        {
            AppUtils.showConnectionError(this);
        }

        fab.setOnClickListener(this);

        // Only a stored true under KEY_IS_ADMIN_USER keeps the add button visible; the default is
        // false.
        boolean isAdmin = PrefsHelper.getBoolean("KEY_IS_ADMIN_USER", false);
        if (!isAdmin)
        {
            fab.hide();
        }
    }

    private void showCaptureOptions()
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Capture Photo By");
        builder.setMessage("How do you want to take photo?");
        // The positive and negative buttons serve as the two capture sources here, not as confirm
        // and cancel.
        builder.setPositiveButton("Gallery", new GalleryClickListener(this));
        builder.setNegativeButton("Camera", new CameraCaptureListener(this));
        builder.show();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks leave imageFile and imageUri unchanged and show no preview. A
        // gallery pick that cannot be copied shows none either.
        if (resultCode == RESULT_OK)
        {
            Uri uri=null;

            switch (requestCode)
            {
                case 1:
                    // The picked content is copied into a local file so imageFile points at a real
                    // file in storageDir for sizing and upload.
                    uri = data.getData();
                    String copiedPath = copyUriToFile(uri);
                    if (copiedPath == null)
                        return;
                    imageFile = new File(copiedPath);
                    break;

                case 2:
                    // data is not read here; the image is taken from imageUri as it stands when
                    // the result arrives.
                    uri = imageUri;
                    break;

                default:
                    // Any other request code returns without opening a preview.
                    return;
            }
            showImagePreview(uri);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.fab_add)
        {
            showCaptureOptions();
        }
    }

    private void showImagePreview(Uri uri)
    {
        // A result that arrives while a preview is showing is ignored rather than stacking a
        // second dialog.
        if (captureDialog == null || !captureDialog.isShowing())
        {
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogContent = LayoutInflater.from(this).inflate(R.layout.content_bottom_sheet, viewGroup, false);

            ImageView imgCaptured = dialogContent.findViewById(R.id.iv_captured_image);
            TextView tvSize = dialogContent.findViewById(R.id.tv_image_size);
            CheckBox chkCompressImage = dialogContent.findViewById(R.id.chk_compress_image);
            descriptionInput = dialogContent.findViewById(R.id.et_image_desc);

            descriptionInput.setVisibility(View.GONE);
            descriptionInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            imgCaptured.setImageURI(uri);

            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialogBuilder.setView(dialogContent);
            // Null listeners still create both buttons; the dialog's show listener,
            // TourPackageDialogShowListener, receives the compress checkbox.
            dialogBuilder.setPositiveButton("Upload Image", null);
            dialogBuilder.setNegativeButton("Dismiss", null);

            float fileSize = AppUtils.fileSizeMb(imageFile);
            String text = "Image Size : " + sizeFormat.format(fileSize) + " MB";
            // sizeFormat keeps two decimals, so a size of 1.5 shows as "Image Size : 1.50 MB".
            tvSize.setText(text);

            captureDialog = dialogBuilder.create();
            captureDialog.setOnShowListener(new TourPackageDialogShowListener(this,chkCompressImage));
            // Not cancelable, so only its buttons can close the preview.
            captureDialog.setCancelable(false);
            captureDialog.show();
        }
    }

    /**
     * Copies the picked content into a new timestamped file in storageDir and returns its absolute
     * path. Returns null for a null URI or on any IOException. Also reassigns imageFile through
     * createImageFile.
     */
    public String copyUriToFile(Uri contentUri)
    {
        if (contentUri == null)
            return null;

        ParcelFileDescriptor fileDescriptor = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try
        {

            // A read-only descriptor from the content resolver lets content that is not a plain
            // file path still be copied.
            fileDescriptor = getContentResolver().openFileDescriptor(contentUri, "r");
            inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());

            // createImageFile also reassigns imageFile, so after a successful copy imageFile and
            // the returned path name the same file.
            File newFile = new File(createImageFile(this));
            outputStream = new FileOutputStream(newFile);

            byte[] buffer = new byte[4 * 1024]; // or other buffer size
            int read;

            // Copies in 4 KB chunks: a 10,000-byte source is read as 4096, 4096 and 1808 bytes,
            // then read returns -1 and the loop ends.
            while ((read = inputStream.read(buffer)) != -1)
            {
                outputStream.write(buffer, 0, read);
            }

            return newFile.getAbsolutePath();
        }
        catch (IOException e)
        {
            return null;
        }
        finally
        {
            // Runs after both success and failure. Each close is null-safe because opening can
            // fail before all three resources exist.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            closeQuietly(fileDescriptor);
        }

    }

    private String createImageFile(Context context)
    {
        // The name is img_gallery_ plus the yyyyMMdd_HHmmss timestamp and the extension, for
        // example img_gallery_<timestamp>.jpg.
        imageFile = new File(storageDir, "img_gallery_" + dateFormat.format(new Date()) + "." + imageExtension);
        return imageFile.getAbsolutePath();
    }

    /**
     * Any Throwable from close is swallowed, and a null argument is skipped, so cleanup never
     * replaces the caller's result.
     */
    public static void closeQuietly(Closeable closeable)
    {
        try
        {
            if (closeable != null)
            {
                closeable.close();
            }
        }
        catch (Throwable ignore)
        {
            // do nothing
        }
    }

    public void uploadImage(String imagePath)
    {
        // The same progress dialog is handed to all three upload listeners.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setTitle("Uploading");
        progress.show();

        // The name is fixed, so each upload replaces the earlier TourPackage image at this storage
        // path rather than adding a new one.
        final String fileName = "TourPackage." + imageExtension;
        final com.google.firebase.storage.StorageReference fileRef = storageRef.child(fileName);
        com.google.firebase.storage.UploadTask uploadTask = fileRef.putFile(Uri.fromFile(new File(imagePath)));
        // These listeners are added after putFile has started. Task success and failure listeners
        // still fire when added after the task finishes.
        uploadTask.addOnSuccessListener(new TourImageUploadSuccessListener(this, fileRef, fileName, progress));
        uploadTask.addOnFailureListener(new TourImageUploadFailureListener(this, progress));
        uploadTask.addOnProgressListener(new TourImageUploadProgressListener(this, progress));
    }

    @Override
    public void onPause()
    {
        if (adView != null)
        {
            // The ad is paused before super.onPause and resumed after super.onResume, so it stays
            // idle while the activity is not in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }

    @Override
    public void onDestroy()
    {
        if (adView != null)
        {
            // The AdView is destroyed before the activity so its resources are released.
            adView.destroy();
        }
        super.onDestroy();
        System.gc();
    }

    private void loadBannerAd()
    {
        // The banner is built in code and added to ad_container, with its unit id taken from a
        // string resource.
        adView = new AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

        adView.setAdUnitId(getString(R.string.BANNER_ID_FOR_PACKAGE_INFO));
        RelativeLayout layoutAd = findViewById(R.id.ad_container);
        layoutAd.addView(adView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
