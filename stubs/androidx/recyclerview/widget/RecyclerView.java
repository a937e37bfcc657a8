// Stand-in for androidx RecyclerView: a vertical scroll view that creates and binds one holder
// per adapter item (no recycling) and lays them out in rows of the layout manager's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<View> cells = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.owner = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.owner = this;
        }
        rebuild();
    }

    public void setItemAnimator(ItemAnimator animator) {
        // The animator is only stored and nothing here animates, whereas androidx runs it on item
        // changes.
        itemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.drawOver(canvas, this);
        }
    }

    // Views of all items, in adapter order.
    ArrayList<View> cells() {
        return cells;
    }

    // Bounds of an item view in this view's content coordinates.
    void boundsOf(View child, Rect out) {
        int x = 0;
        int y = 0;
        View v = child;
        while (v != null && v != this) {
            x += v.getLeft();
            y += v.getTop();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        out.set(x, y, x + child.getWidth(), y + child.getHeight());
    }

    // Scrolls so the given row starts offset pixels below the top, once laid out.
    void scrollToRow(final int row, final int offset) {
        post(new Runnable() {
            @Override
            public void run() {
                View target = rows.getChildAt(row);
                int y = target != null ? rows.getTop() + target.getTop() - offset : 0;
                scrollTo(0, Math.max(0, y));
            }
        });
    }

    // Drops all item views and builds them again from the adapter.
    void rebuild() {
        rows.removeAllViews();
        cells.clear();
        if (adapter != null) {
            fill(adapter);
        }
        invalidate();
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> a) {
        // Without a layout manager the items still show, one per row, whereas androidx lays out
        // nothing until one is set.
        int span = layoutManager != null ? layoutManager.spanCount() : 1;
        int count = a.getItemCount();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            VH holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            View item = holder.itemView;
            cells.add(item);
            LinearLayout.LayoutParams lp = cellParams(item.getLayoutParams());
            if (span <= 1) {
                rows.addView(item, lp);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            lp.width = 0;
            lp.weight = 1;
            row.addView(item, lp);
        }
    }

    private static LinearLayout.LayoutParams cellParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof MarginLayoutParams) {
            return new LinearLayout.LayoutParams((MarginLayoutParams) lp);
        }
        if (lp != null) {
            return new LinearLayout.LayoutParams(lp);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<RecyclerView> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                // Every holder is created and bound again at once, whereas androidx keeps and
                // reuses its holders and rebinds them at the next layout.
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView owner;

        int spanCount() {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        // Draws on top of the items.
        void drawOver(Canvas canvas, RecyclerView parent) {
        }
    }

    public abstract static class ItemAnimator {
    }
}
