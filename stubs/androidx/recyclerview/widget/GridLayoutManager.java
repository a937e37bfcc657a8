// Stand-in for androidx GridLayoutManager: tells the RecyclerView stand-in how many cells go
// in a row and scrolls it to an item's row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (owner != null) {
            owner.scrollToRow(position / spanCount, offset);
        }
    }
}
