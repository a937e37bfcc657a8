/*
 * Checks ImageCompressTask's sample-size arithmetic on made-up bounds, and that a failed write
 * yields an empty result.
 */
package app.task;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressTaskTest {

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        // Only the bounds fields are set, as a bounds-only decode would leave them.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return ImageCompressTask.calculateInSampleSize(options, reqWidth, reqHeight);
    }

    @Test
    public void sampleSizeTakesTheSmallerRatioThenCapsThePixels() {
        // Both ratios, 4000/1280 and 3000/960, are about 3.1, giving 3.
        assertEquals(3, sampleSize(4000, 3000, 1280, 960));
        // Ratios 4 and 1: the smaller one leaves 4M pixels, twice the 2M cap, so it rises to 2.
        assertEquals(2, sampleSize(4000, 1000, 1000, 1000));
        // An image already smaller than requested is not downsampled.
        assertEquals(1, sampleSize(800, 600, 1280, 960));
    }

    @Test
    public void outputThatCannotBeWrittenIsReportedAsFailure() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File photo = new File(dir, "photo.png");
        // A real 300×200 PNG on disk, so only the output side can fail.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The missing folder is never created, so the write cannot succeed.
        String missingFolder = new File(dir, "missing/out.jpg").getPath();
        assertEquals("", new ImageCompressTask(null).compressImage(photo.getPath(), missingFolder));
    }
}
