// Stand-in for androidx ContextCompat: forwards to the framework Context methods.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    // getColor
    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }

    // getDrawable
    public static Drawable c(Context context, int drawableId) {
        return context.getDrawable(drawableId);
    }

    // checkSelfPermission
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission must be non-null");
        }
        return context.checkSelfPermission(permission);
    }
}
