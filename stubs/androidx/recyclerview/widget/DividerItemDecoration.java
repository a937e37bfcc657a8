// Stand-in for androidx DividerItemDecoration: draws its drawable along the bottom (VERTICAL)
// or the right side (HORIZONTAL) of every item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Rect bounds = new Rect();
    private Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    void drawOver(Canvas canvas, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        for (View cell : parent.cells()) {
            parent.boundsOf(cell, bounds);
            if (orientation == VERTICAL) {
                int h = Math.max(1, divider.getIntrinsicHeight());
                // No space is reserved for the divider, so it is painted over the last h pixels of
                // each item, whereas androidx offsets the items by the divider's size and draws it
                // beneath them.
                divider.setBounds(bounds.left, bounds.bottom - h, bounds.right, bounds.bottom);
            } else {
                int w = Math.max(1, divider.getIntrinsicWidth());
                divider.setBounds(bounds.right - w, bounds.top, bounds.right, bounds.bottom);
            }
            divider.draw(canvas);
        }
    }
}
