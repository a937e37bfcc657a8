/*
 * Upload button of the capture preview dialog. It checks the captured file, then the network, and
 * then either compresses the image before upload or uploads the original file directly. All state
 * comes from the ModuleDetailsActivity reached through the ModuleImageDialogShowListener.
 */
package in.belralia.saputaratentcitymaster.activity;

import android.view.View;
import android.widget.Toast;

import app.task.ImageCompressTask;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.io.File;

class CaptureConfirmClickListener implements View.OnClickListener
{
    final ModuleImageDialogShowListener holder;

    CaptureConfirmClickListener(ModuleImageDialogShowListener listener)
    {
        this.holder = listener;
    }

    @Override
    public void onClick(View v)
    {
        double fileSizeInKb = AppUtils.fileSizeKb(holder.activity.imageFile);

        // Files under 10 KB count as a failed capture: a 9.5 KB file is rejected, while a 10.0 KB
        // file passes.
        if (fileSizeInKb < 10.0)
        {
            Toast.makeText(holder.activity, "Captured image is corrupted or not valid/exists.Please try again.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            if (AppUtils.isNetworkAvailable(holder.activity))
            {
                if (holder.checkBox.isChecked())
                {
                    // The compressed target always has the same name, img_compressed plus the
                    // extension. ImageCompressTask gets the source path first and this fixed
                    // target path second.
                    holder.activity.compressedFile = new File(holder.activity.storageDir, "img_compressed." + holder.activity.imageExtension);
                    ImageCompressTask compressTask = new ImageCompressTask(holder.activity);
                    compressTask.execute(holder.activity.imageFile.getAbsolutePath(), holder.activity.compressedFile.getAbsolutePath());
                }
                else
                {
                    holder.activity.uploadImage(holder.activity.imageFile.getAbsolutePath());
                }
            }
            else
            {
                AppUtils.showConnectionError(holder.activity);
            }
        }
    }
}
