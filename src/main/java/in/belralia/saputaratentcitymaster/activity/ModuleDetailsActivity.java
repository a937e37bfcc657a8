/*
 * Shows the images stored under one module name in a two-column grid and offers adding (admin
 * only), updating and deleting them. The grid comes from a Firebase Realtime Database node that
 * ModuleImagesListener copies into imageList. Adding runs from the add button through a source
 * dialog to onActivityResult, which fills imageFile and opens a preview dialog; uploadImage then
 * sends a local file to Firebase Storage under the module's folder. Tapping a grid item opens
 * ImagePreviewFragment in contentContainer, after an interstitial ad if one has loaded. Helper
 * listeners are handed this activity and work with its package-visible fields.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.InputFilter;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.fragment.ImagePreviewFragment;
import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.ImageTransition;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;
import app.module.listener.ModuleImageActionListener;
import app.module.adapter.ModuleImageViewHolder;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ModuleDetailsActivity extends AppCompatActivity implements ModuleImageActionListener, View.OnClickListener {

    FloatingActionButton addButton;
    RelativeLayout contentContainer;
    StorageReference storageReference;
    DatabaseReference databaseReference;
    /**
     * Folder under external storage named after the app; getImageFilePath creates every local
     * image file name inside it.
     */
    File storageDir = null;
    /**
     * imageFile is the local file whose size the preview dialog reports; it is reassigned each
     * time getImageFilePath runs.
     */
    File imageFile = null, compressedFile = null;
    Uri capturedImageUri;
    String imageExtension = "jpg";
    private String moduleName;
    /**
     * Kept so showImageDialog can refuse to open a second preview while one is still showing.
     */
    AlertDialog imageDialog = null;
    private InterstitialAd interstitialAd;
    SimpleDateFormat dateFormat;
    /**
     * Two fixed decimals for the megabyte size, so 2.5 prints as 2.50.
     */
    private static DecimalFormat sizeFormat = new DecimalFormat("0.00");
    EditText descriptionField;
    /**
     * When true, the preview dialog pre-fills selectedImage's description and uploadImage reuses
     * selectedImage's stored name, so selectedImage must be non-null while this is set.
     */
    boolean isUpdate = false;
    ModuleWiseImageModule selectedImage = null;
    /**
     * Filled by ModuleImagesListener on every database change and passed whole to the preview
     * fragment along with the tapped position.
     */
    ArrayList<ModuleWiseImageModule> imageList = new ArrayList<>();
    String remoteImageName = "";

    /**
     * Builds a name such as img_gallery_yyyyMMdd_HHmmss.jpg (pattern filled with digits) inside
     * storageDir, and as a side effect stores the new File in imageFile. dateFormat and storageDir
     * must already be set by setupViews.
     */
    private String getImageFilePath(Context context) {
        imageFile = new File(storageDir, "img_gallery_" + dateFormat.format(new Date()) + "." + imageExtension);
        return imageFile.getAbsolutePath();
    }

    /**
     * Swallows every Throwable from close, so cleanup in a finally block cannot replace the
     * method's own result; null is a no-op.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Builds the non-cancelable preview dialog for a picked or captured image, returning at once
     * if a previous preview is still showing.
     */
    private void showImageDialog(Uri imageUri) {
        if (imageDialog != null && imageDialog.isShowing()) {
            return;
        }
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.content_bottom_sheet, viewGroup, false);
        ImageView imageView = dialogView.findViewById(R.id.iv_captured_image);
        TextView sizeText = dialogView.findViewById(R.id.tv_image_size);
        CheckBox compressCheckBox = dialogView.findViewById(R.id.chk_compress_image);
        // Kept in a field rather than a local so code outside this method can reach it; the
        // AllCaps filter upper-cases each character as it is entered.
        descriptionField = dialogView.findViewById(R.id.et_image_desc);
        descriptionField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        imageView.setImageURI(imageUri);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        if (isUpdate) {
            // Buttons get null handlers here; ModuleImageDialogShowListener, which also receives
            // the compress check box, runs once the dialog is shown.
            builder.setPositiveButton("Update Image", null);
            descriptionField.setText(selectedImage.getImageDesc().trim());
        } else {
            builder.setPositiveButton("Upload Image", null);
        }
        builder.setNegativeButton("Dismiss", null);
        // The size is read from imageFile, not from imageUri, so imageFile must already point at
        // the same image; for a gallery pick onActivityResult sets it before calling here.
        float size = AppUtils.fileSizeMb(imageFile);
        sizeText.setText("Image Size : " + sizeFormat.format(size) + " MB");
        imageDialog = builder.create();
        imageDialog.setOnShowListener(new ModuleImageDialogShowListener(this, compressCheckBox));
        imageDialog.setCancelable(false);
        imageDialog.show();
    }

    /**
     * Opens the full-screen preview over the grid with a bundle carrying the tapped position and
     * the whole imageList. The shared-element and fade transitions are set only on Lollipop and
     * later, where those fragment transitions exist.
     */
    final void openImageFragment(ModuleImageViewHolder holder, ModuleWiseImageModule image, int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putSerializable("ImageList", imageList);
        Fragment fragment = ImagePreviewFragment.newInstance();
        fragment.setArguments(arguments);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.setSharedElementEnterTransition(new ImageTransition());
            fragment.setEnterTransition(new Fade());
            fragment.setExitTransition(new Fade());
            fragment.setSharedElementReturnTransition(new ImageTransition());
        }
        // The visible container is what onBackPressed checks to choose between popping this
        // fragment and leaving the activity.
        contentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // holder.image is paired with this transition name; the entering fragment needs a view
        // with the same name for the shared-element animation to run.
        ft.addSharedElement(holder.image, "kittenImage");
        ft.replace(R.id.rl_container, fragment);
        // Put on the back stack so popBackStack in onBackPressed can remove it again.
        ft.addToBackStack(null);
        ft.commit();
    }

    private void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Capture Photo By");
        builder.setMessage("How do you want to take photo?");
        // Gallery sits on the positive button and Camera on the negative one; both listeners
        // receive this activity.
        builder.setPositiveButton("Gallery", new GalleryClickListener(this));
        builder.setNegativeButton("Camera", new CameraIntentClickListener(this));
        builder.show();
    }

    /**
     * Must run after setContentView and after moduleName is read, since it looks up views and
     * names both Firebase references after the module.
     */
    private void setupViews() {
        storageDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Locale.US keeps the timestamp digits ASCII whatever the device language, so file names
        // keep one format.
        dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        storageReference = FirebaseStorage.getInstance().getReference(moduleName + "/");
        databaseReference = FirebaseDatabase.getInstance().getReference(moduleName);
        addButton = findViewById(R.id.fab_add);
        contentContainer = findViewById(R.id.rl_container);
        RecyclerView recyclerView = findViewById(R.id.rv_module_images);
        // Two columns; the horizontal-orientation decoration below draws the divider between
        // columns and the vertical one draws it between rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.vertical_divider));
        recyclerView.addItemDecoration(itemDecoration);

        DividerItemDecoration hItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        hItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.horizontal_divider));
        recyclerView.addItemDecoration(hItemDecoration);


        // The progress dialog shown here is dismissed by ModuleImagesListener on data or on
        // cancellation. addValueEventListener keeps the listener attached, so it fires again on
        // every later change to the node.
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showProgressDialog(this);
            databaseReference.addValueEventListener(new ModuleImagesListener(this, recyclerView));
        } else {
            AppUtils.showConnectionError(this);
        }

        addButton.setOnClickListener(this);
        // Non-admins get the button hidden; its click listener is still attached above.
        if (!PrefsHelper.getBoolean("KEY_IS_ADMIN_USER", false)) {
            addButton.hide();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(moduleName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new ModuleBackClickListener(this));
    }

    /**
     * Copies the content behind uri into a new file from getImageFilePath and returns its absolute
     * path, or null if uri is null or an IOException occurs. A 10000-byte image is read as 4096,
     * 4096 and 1808 bytes before read returns -1.
     */
    public String copyUriToFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        ParcelFileDescriptor descriptor = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            descriptor = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            inputStream = new FileInputStream(fileDescriptor);
            String fileName = getImageFilePath(this);
            outputStream = new FileOutputStream(fileName);
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            return fileName;
        } catch (IOException e) {
            // copy failed, no file path is returned
        } finally {
            // All three are closed whatever happened, each through closeQuietly so one failing
            // close does not skip the others.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            closeQuietly(descriptor);
        }
        return null;
    }

    @Override
    public void onImageClick(ModuleImageViewHolder holder, ModuleWiseImageModule image, int position) {
        // With a loaded ad, the preview opens only after the ad is closed, through
        // PreviewAdListener; otherwise it opens straight away.
        if (isAdLoaded()) {
            showAd();
            interstitialAd.setAdListener(new PreviewAdListener(this, holder, image, position));
        } else {
            openImageFragment(holder, image, position);
        }
    }

    /**
     * Only asks for confirmation: the buttons carry no handler here, and SelectDialogListener gets
     * the dialog and imageModel once it is shown. setCancelable(false) stops back presses and
     * outside taps from closing it.
     */
    @Override
    public void onUpdateImage(ModuleWiseImageModule imageModel, int imagePosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update");
        builder.setMessage("Are you sure wants to update image?");
        builder.setPositiveButton("Yes", null);
        builder.setNegativeButton("No", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new SelectDialogListener(this, dialog, imageModel));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same confirmation pattern as onUpdateImage, with ConfirmDialogListener taking the dialog and
     * imageModel.
     */
    @Override
    public void onDeleteImage(ModuleWiseImageModule imageModel, int imagePosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure wants to delete image?");
        builder.setPositiveButton("Delete Image", null);
        builder.setNegativeButton("Dismiss", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new ConfirmDialogListener(this, dialog, imageModel));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Starts an upload of the local file to Firebase Storage and hands the progress dialog to the
     * success, failure and progress listeners.
     */
    public void uploadImage(String localFilePath) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Uploading");
        progressDialog.show();
        // An update reuses selectedImage's stored name, so the file is written to the same storage
        // path; a new image is named from the current milliseconds plus the extension, like
        // <millis>.jpg. The name sits in a field, reachable from the activity the listeners hold.
        remoteImageName = (isUpdate) ? selectedImage.getImageName() : System.currentTimeMillis() + "." + imageExtension;
        StorageReference imageRef = storageReference.child(remoteImageName);
        UploadTask uploadTask = imageRef.putFile(Uri.fromFile(new File(localFilePath)));
        uploadTask.addOnSuccessListener(new ModuleImageUploadSuccessListener(this, imageRef, progressDialog));
        uploadTask.addOnFailureListener(new ModuleImageUploadFailureListener(this, progressDialog));
        uploadTask.addOnProgressListener(new ModuleImageUploadProgressListener(this, progressDialog));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Code 1 copies the returned content uri into storageDir so
        // that imageFile matches the previewed image; a pick that cannot be copied shows nothing.
        // Code 2 shows capturedImageUri, which must already be set.
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedUri;
            switch (requestCode) {
                case 1:
                    selectedUri = data.getData();
                    String copiedPath = copyUriToFile(selectedUri);
                    if (copiedPath == null)
                        break;
                    imageFile = new File(copiedPath);
                    showImageDialog(selectedUri);
                    break;
                case 2:
                    showImageDialog(capturedImageUri);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A visible container means the preview fragment is on top, so it is popped and the
        // container hidden instead of leaving.
        if (contentContainer.getVisibility() == View.VISIBLE) {
            getSupportFragmentManager().popBackStack();
            contentContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled; the camera check gates the whole source dialog, the
        // Gallery choice included.
        switch (v.getId()) {
            case R.id.fab_add:
                if (AppUtils.hasCamera(this)) {
                    showImageSourceDialog();
                } else {
                    Toast.makeText(this, "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_detail);
        // moduleName must be read before setupToolbar and setupViews, which use it for the title
        // and the Firebase paths; initAds must precede loadAdRequest, which uses the ad it
        // creates.
        moduleName = getIntent().getStringExtra("ModuleName");
        initAds();
        loadAdRequest();
        setupToolbar();
        setupViews();
    }

    public void initAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTITIAL_ID_FOR_IMAGE_PREVIEW));
    }

    /**
     * Called from onImageClick only after isAdLoaded returned true.
     */
    public void showAd() {
        interstitialAd.show();
    }

    public boolean isAdLoaded() {
        if (interstitialAd.isLoaded()) {
            return true;
        }
        return false;
    }

    /**
     * Also called by PreviewAdListener after each close, so a fresh ad can load for the next
     * preview tap.
     */
    public void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
