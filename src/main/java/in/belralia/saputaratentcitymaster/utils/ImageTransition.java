/*
 * A TransitionSet configured entirely in its constructor, so callers just create one and assign it
 * as a shared-element transition.
 */
package in.belralia.saputaratentcitymaster.utils;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * Shared-element transition of a picture moving from its grid cell to the full-screen preview:
 * bounds, transform and image matrix change together.
 */
public class ImageTransition extends TransitionSet {

    public ImageTransition() {
        // Together ordering starts all three at once instead of one after another.
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
    }
}
