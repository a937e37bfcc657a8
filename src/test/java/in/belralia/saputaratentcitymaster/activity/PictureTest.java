/*
 * Robolectric tests for the package-info screen and the module picture grid, run as a guest and as
 * an admin. Photos are real PNG files of random pixels written with ImageIO and handed to the
 * screens through the capture dialog. takePhoto writes into the activity's own imageFile and
 * answers the Camera button's capture intent. pickPicture and pick answer the Gallery button's
 * pick intent with a FileProvider URI or any given result. storedPhoto seeds database records,
 * records reads a module's records back for the assertions, and shows tells photos apart by their
 * distinct widths.
 */
package in.belralia.saputaratentcitymaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.belralia.saputaratentcitymaster.AppTestCase;
import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The picture screens: package info and the module picture grids, as guest and as admin.
 */
public class PictureTest extends AppTestCase {

    /** A square PNG photo of random pixels, well over the 10 KB the upload asks for. */
    private static void writePhoto(File file, int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // The fixed seed writes the same pixels every run, and random noise barely compresses, so
        // the file grows with size squared.
        Random random = new Random(7);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        // Creates seed/ or DCIM/ first, since ImageIO cannot write into a folder that does not
        // exist.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    private static List<ModuleWiseImageModule> records(String module) {
        final List<ModuleWiseImageModule> records = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(module).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    records.add(child.getValue(ModuleWiseImageModule.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The list is filled inside the callback, so it is only read after idle() has let the
        // listener run; a cancelled read leaves it empty, which the size assertions then catch.
        idle();
        return records;
    }

    private static String storedPhoto(String module, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "seed/" + name);
        writePhoto(file, 120);
        // For name b.png the second argument reads "TENT b.png", the text row() later looks for.
        ModuleWiseImageModule record = new ModuleWiseImageModule("file://" + file.getAbsolutePath(), "TENT " + name, name, "");
        FirebaseDatabase.getInstance().getReference(module).push().setValue(record);
        idle();
        return record.getImageUrl();
    }

    /** Takes a photo of the given size through the capture dialog's Camera button and returns it to the screen. */
    private static void takePhoto(Activity activity, int size) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        click(activity.findViewById(R.id.fab_add));
        // The Camera choice is the dialog's negative button; pick uses the positive one for
        // Gallery.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo must exist in the activity's own imageFile before the result arrives, because
        // the result intent carries no data.
        File photo = activity instanceof ModuleDetailsActivity ? ((ModuleDetailsActivity) activity).imageFile
                : ((TourPackageInfoActivity) activity).imageFile;
        writePhoto(photo, size);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Picks a photo of the given size through the capture dialog's Gallery button. */
    private static void pickPicture(Activity activity, int size) throws Exception {
        // The file must sit inside a root of the provider's declared paths, or getUriForFile
        // throws IllegalArgumentException.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.png");
        writePhoto(photo, size);
        Uri picked = FileProvider.getUriForFile(activity, "in.belralia.saputaratentcitymaster.provider", photo);
        pick(activity, new Intent().setData(picked));
    }

    /** Returns the given result to the capture dialog's Gallery button. */
    private static void pick(Activity activity, Intent result) {
        click(activity.findViewById(R.id.fab_add));
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result goes back against the same pick intent, so the activity can match it to its
        // request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        idle();
    }

    private static Intent module(String name) {
        // The tests read the module's records back with the same name, such as "Food & Drink".
        return new Intent(RuntimeEnvironment.getApplication(), ModuleDetailsActivity.class).putExtra("ModuleName", name);
    }

    /** Whether the view shows a bitmap of the given width. */
    private static boolean shows(ImageView view, int width) {
        // False for any drawable that is not a bitmap. Each photo has its own width (140, 150,
        // 160, 220), so the width tells which one is shown.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width;
    }

    private static Intent packageInfo() {
        return new Intent(RuntimeEnvironment.getApplication(), TourPackageInfoActivity.class).putExtra("ModuleName", "Package Info");
    }

    @Test
    public void packageInfoShowsThePictureAndAdminReplacesIt() throws Exception {
        PrefsHelper.putBoolean("KEY_IS_ADMIN_USER", true);
        final TourPackageInfoActivity activity = start(TourPackageInfoActivity.class, packageInfo());
        final ImageView picture = activity.findViewById(R.id.iv_image);
        // First upload: a 150-pixel gallery pick, confirmed with the capture dialog's positive
        // button.
        pickPicture(activity, 150);
        click(activity.captureDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shows(picture, 150));
        // Second upload: a 220-pixel camera photo whose dialog must show its size text, sent with
        // the compress box ticked.
        takePhoto(activity, 220);
        AlertDialog upload = activity.captureDialog;
        findText(upload.getWindow().getDecorView(), "Image Size : 0.");
        ((android.widget.CheckBox) upload.findViewById(R.id.chk_compress_image)).setChecked(true);
        click(upload.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> activity.captureDialog == null && shows(picture, 220));
        List<ModuleWiseImageModule> records = records("Package Info");
        // Two uploads leave one record whose URL holds /TourPackage.jpg, so the second replaced
        // the first.
        assertEquals(1, records.size());
        assertTrue(records.get(0).getImageUrl().contains("/TourPackage.jpg"));
        // A fresh activity must load the 220-pixel picture back from the stored record.
        final ImageView reopened = start(TourPackageInfoActivity.class, packageInfo()).findViewById(R.id.iv_image);
        waitFor(() -> shows(reopened, 220));
    }

    @Test
    public void guestsOnlyViewPictures() throws Exception {
        TourPackageInfoActivity info = start(TourPackageInfoActivity.class, packageInfo());
        assertEquals(View.GONE, info.findViewById(R.id.fab_add).getVisibility());
        // No admin flag is set, and a stored record gives Events a row, yet the add button and
        // ll_extra_function stay hidden.
        storedPhoto("Events", "a.png");
        ModuleDetailsActivity events = start(ModuleDetailsActivity.class, module("Events"));
        assertEquals(View.GONE, events.findViewById(R.id.fab_add).getVisibility());
        assertEquals(View.GONE, events.findViewById(R.id.ll_extra_function).getVisibility());
    }

    @Test
    public void galleryPickThatCannotBeCopiedShowsNoPreview() {
        PrefsHelper.putBoolean("KEY_IS_ADMIN_USER", true);
        // pick() does not declare a camera the way takePhoto does, so it is done here.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        TourPackageInfoActivity info = start(TourPackageInfoActivity.class, packageInfo());
        // An empty result Intent carries no URI, so neither captureDialog nor, below, imageDialog
        // may open.
        pick(info, new Intent());
        assertNull(info.captureDialog);
        ModuleDetailsActivity events = start(ModuleDetailsActivity.class, module("Events"));
        pick(events, new Intent());
        assertNull(events.imageDialog);
    }

    private static View row(ModuleDetailsActivity activity, String description) {
        // Returns the parent of the text showing the description, so findViewById on the result
        // searches only that row.
        return (View) findText(activity.findViewById(R.id.rv_module_images), description).getParent();
    }

    @Test
    public void tappingAPictureOpensThePreviewPagerAfterTheAd() throws Exception {
        storedPhoto("Accommodation", "a.png");
        // Records are pushed a then b, and b shows as "2 of 2", so the pager follows that order.
        storedPhoto("Accommodation", "b.png");
        ModuleDetailsActivity activity = start(ModuleDetailsActivity.class, module("Accommodation"));
        click(row(activity, "TENT b.png").findViewById(R.id.iv_image));
        View preview = activity.findViewById(R.id.rl_container);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("2 of 2", ((TextView) preview.findViewById(R.id.lbl_count)).getText().toString());
        assertEquals("TENT b.png", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        ((androidx.viewpager.widget.ViewPager) preview.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        assertEquals("1 of 2", ((TextView) preview.findViewById(R.id.lbl_count)).getText().toString());
        // Back with the preview open only hides it; the activity must not be finishing.
        activity.onBackPressed();
        assertEquals(View.GONE, preview.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adminAddsUpdatesAndDeletesPictures() throws Exception {
        PrefsHelper.putBoolean("KEY_IS_ADMIN_USER", true);
        final ModuleDetailsActivity activity = start(ModuleDetailsActivity.class, module("Food & Drink"));
        takePhoto(activity, 140);
        activity.descriptionField.setText("breakfast");
        click(activity.imageDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> activity.imageDialog == null);
        // The description typed as breakfast is stored upper-cased.
        assertEquals("BREAKFAST", records("Food & Drink").get(0).getImageDesc());
        final ImageView added = row(activity, "BREAKFAST").findViewById(R.id.iv_image);
        waitFor(() -> shows(added, 140));

        // iv_update_image asks "update image" first; after the positive button a 160-pixel gallery
        // pick replaces that row's photo.
        click(row(activity, "BREAKFAST").findViewById(R.id.iv_update_image));
        AlertDialog confirm = (AlertDialog) latestDialog();
        findText(confirm.getWindow().getDecorView(), "update image");
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        pickPicture(activity, 160);
        activity.descriptionField.setText("dinner");
        click(activity.imageDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> activity.imageDialog == null);
        List<ModuleWiseImageModule> records = records("Food & Drink");
        // Still one record after the update, so it rewrote the row's record rather than pushing a
        // new one.
        assertEquals(1, records.size());
        assertEquals("DINNER", records.get(0).getImageDesc());
        final ImageView updated = row(activity, "DINNER").findViewById(R.id.iv_image);
        waitFor(() -> shows(updated, 160));

        takePhoto(activity, 140);
        activity.descriptionField.setText("lunch");
        click(activity.imageDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> activity.imageDialog == null);
        assertEquals(2, records("Food & Drink").size());

        click(row(activity, "DINNER").findViewById(R.id.iv_delete_image));
        confirm = (AlertDialog) latestDialog();
        findText(confirm.getWindow().getDecorView(), "delete image");
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting has no dialog to wait on, so idle() runs the pending work before the records
        // are read back.
        idle();
        records = records("Food & Drink");
        assertEquals(1, records.size());
        assertEquals("LUNCH", records.get(0).getImageDesc());
        assertEquals("Data deleted successfully.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
