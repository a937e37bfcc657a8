/*
 * Shrinks a photo off the UI thread into a JPEG no larger than 1280 pixels on its longer side,
 * turned upright from its EXIF orientation, and hands the result to the calling screen. execute
 * takes the source path and then the output path; onPreExecute shows a blocking progress dialog,
 * and onPostExecute dismisses it and passes the result to ModuleDetailsActivity or
 * TourPackageInfoActivity. An empty string or null result marks failure.
 */
package app.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;

import in.belralia.saputaratentcitymaster.activity.ModuleDetailsActivity;
import in.belralia.saputaratentcitymaster.activity.TourPackageInfoActivity;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressTask extends AsyncTask<String, Void, String> {
  private Context context;

  private ProgressDialog progressDialog;

  public ImageCompressTask(Activity activity) {
    this.context = activity;
  }

  /**
   * Takes the smaller of the two rounded ratios, then raises it until the pixel count is at most
   * twice the requested area. For example, a 4000x3000 image with a 1280x960 request gives both
   * ratios round(3.125) = 3, and 12,000,000 / 9 ≈ 1,333,333 is under 2,457,600, so the method
   * returns 3.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    int height = options.outHeight;
    int width = options.outWidth;
    int inSampleSize = 1;
    if (height > reqHeight || width > reqWidth) {
      int heightRatio = Math.round((float)height / reqHeight);
      int widthRatio = Math.round((float)width / reqWidth);
      inSampleSize = (heightRatio < widthRatio) ? heightRatio : widthRatio;
    }
    float totalPixels = (width * height);
    float totalReqPixelsCap = (reqWidth * reqHeight * 2);
    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
      inSampleSize++;
    return inSampleSize;
  }

  private void dismissProgress() {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
      this.progressDialog = null;
    }
  }

  private void showProgress(String message) {
    // The dialog is indeterminate and not cancelable, so it stays up until dismissProgress.
    this.progressDialog = ProgressDialog.show(this.context, "", message, true, false, null);
  }

  public String compressImage(String imageFilePath, String compressedFilePath) {
    float maxHeight = 1280.0F;
    float maxWidth = 1280.0F;
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds only the size is read, so bitmap is null here and outWidth and
    // outHeight hold the full size.
    Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, options);
    int actualHeight = options.outHeight;
    int actualWidth = options.outWidth;
    float imgRatio = (float)actualWidth / actualHeight;
    // Fit the image into 1280x1280 while keeping its aspect ratio
    if (actualHeight > maxHeight || actualWidth > maxWidth) {
      if (imgRatio < 1.0F) {
        imgRatio = maxHeight / actualHeight;
        actualWidth = (int)(imgRatio * actualWidth);
        actualHeight = (int)maxHeight;
      } else if (imgRatio > 1.0F) {
        // Landscape case, e.g. 4000x3000: the ratio 1280 / 4000 = 0.32 gives a height of 960 and a
        // width of 1280.
        imgRatio = maxWidth / actualWidth;
        actualHeight = (int)(imgRatio * actualHeight);
        actualWidth = (int)maxWidth;
      } else {
        actualHeight = (int)maxHeight;
        actualWidth = (int)maxWidth;
      }
    }
    // The sample size is computed against the target size, not the full size, so the decode
    // already shrinks the image close to its final size.
    options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
    options.inJustDecodeBounds = false;
    options.inDither = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    options.inTempStorage = new byte[16384];
    try {
      // If decoding runs out of memory, bitmap keeps the null from the bounds pass and the method
      // returns an empty string below.
      bitmap = BitmapFactory.decodeFile(imageFilePath, options);
    } catch (OutOfMemoryError exception) {
      exception.printStackTrace();
    }
    Bitmap scaledBitmap = null;
    try {
      // RGB_565 has no alpha and uses two bytes per pixel.
      scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
    } catch (OutOfMemoryError exception) {
      exception.printStackTrace();
    }
    // A source that could not be decoded, or a target too big for memory, is a failed compression.
    if (bitmap == null || scaledBitmap == null)
      return "";
    // After the real decode, outWidth and outHeight describe the sampled bitmap, so these ratios
    // scale it exactly to the target size.
    float ratioX = (float)actualWidth / options.outWidth;
    float ratioY = (float)actualHeight / options.outHeight;
    float middleX = actualWidth / 2.0F;
    float middleY = actualHeight / 2.0F;
    Matrix scaleMatrix = new Matrix();
    // Scaling about the centre, with the bitmap drawn centred on that point, stretches it to fill
    // the target.
    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
    Canvas canvas = new Canvas(scaledBitmap);
    canvas.setMatrix(scaleMatrix);
    // FILTER_BITMAP_FLAG smooths the scaled pixels.
    canvas.drawBitmap(bitmap, (middleX - (bitmap.getWidth() / 2)), (middleY - (bitmap.getHeight() / 2)), new Paint(Paint.FILTER_BITMAP_FLAG));
    if (bitmap != null)
      bitmap.recycle();
    try {
      // Rotate according to the EXIF orientation tag
      ExifInterface exifInterface = new ExifInterface(imageFilePath);
      // Mirrored and unknown orientations are left as they are.
      int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
      Matrix matrix = new Matrix();
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        matrix.postRotate(90.0F);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        matrix.postRotate(180.0F);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        matrix.postRotate(270.0F);
      }
      // For 90 and 270 degrees the copy has its width and height swapped.
      scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
    } catch (IOException e) {
      e.printStackTrace();
    }
    FileOutputStream out = null;
    try {
      // The output is a quality-80 JPEG; a write failure returns an empty string.
      out = new FileOutputStream(compressedFilePath);
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
      out.close();
    } catch (IOException exception) {
      exception.printStackTrace();
      return "";
    }
    return (scaledBitmap == null) ? "" : compressedFilePath;
  }

  @Override
  protected String doInBackground(String... paths) {
    // Both paths are needed; a missing or null first path yields null instead of a path.
    if (paths.length != 0 && paths[0] != null) {
      String imageFilePath = paths[0];
      String compressedFilePath = paths[1];
      return compressImage(imageFilePath, compressedFilePath);
    }
    return null;
  }

  @Override
  protected void onPostExecute(String result) {
    super.onPostExecute(result);
    dismissProgress();
    // The result goes to whichever of the two activities started the task, whether it is a path or
    // a failure value; other contexts get nothing.
    if (this.context != null)
      if (this.context instanceof ModuleDetailsActivity) {
        ModuleDetailsActivity moduleDetailsActivity = (ModuleDetailsActivity)this.context;
        moduleDetailsActivity.uploadImage(result);
      } else if (this.context instanceof TourPackageInfoActivity) {
        TourPackageInfoActivity tourPackageInfoActivity = (TourPackageInfoActivity)this.context;
        tourPackageInfoActivity.uploadImage(result);
      }
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    showProgress("Please wait ...");
  }
}
