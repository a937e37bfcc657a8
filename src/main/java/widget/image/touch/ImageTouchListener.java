/*
 * Each touch event goes first to the ScaleGestureDetector, whose ScaleListener scales the shared
 * matrix. The switch then translates the same matrix for one-finger moves, and the result is
 * written back to the view on every event.
 */
package widget.image.touch;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch-zoom and drag for an ImageView: two fingers scale the picture about their focus, one
 * finger moves it. The scale stays between 1x and 5x of the picture as first shown.
 */
public class ImageTouchListener implements View.OnTouchListener {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private ImageView imageView;
    /**
     * Zoom relative to the matrix captured on first touch; reset when a different view is touched.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public ImageTouchListener(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView image = (ImageView) view;
        if (imageView != image) {
            // The first touch takes over the picture's current placement as the starting matrix.
            imageView = image;
            // Copied before switching to MATRIX so the picture keeps its fitted placement instead
            // of jumping.
            matrix.set(image.getImageMatrix());
            image.setScaleType(ImageView.ScaleType.MATRIX);
            scale = 1f;
        }
        // Fed before the switch so isInProgress already reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends dragging until the next ACTION_DOWN, so lifting one finger
                // after a pinch does not jerk the picture.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        image.setImageMatrix(matrix);
        // Returning true claims the whole gesture, so the view keeps receiving MOVE and UP events.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // E.g. scale 4.5 with a factor of 1.5 gives 6.75, clamped to 5, so the step applied is
            // 5 / 4.5 ≈ 1.11.
            float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
            float factor = newScale / scale;
            scale = newScale;
            // Scaling about the focus keeps the point between the fingers in place.
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }
}
