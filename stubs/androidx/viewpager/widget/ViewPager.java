// Stand-in for androidx ViewPager: shows one full-size page at a time, keeps the pages next to
// the current one alive through the adapter, and changes page by code or a horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;

    private final TreeMap<Integer, Object> items = new TreeMap<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private PagerAdapter adapter;
    private int current;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private VelocityTracker velocityTracker;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (Map.Entry<Integer, Object> e : items.entrySet()) {
                this.adapter.destroyItem(this, e.getKey(), e.getValue());
            }
        }
        items.clear();
        this.adapter = adapter;
        current = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            populate();
        }
        requestLayout();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * smoothScroll is ignored and the page always changes at once, whereas the library animates
     * the change when smoothScroll is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrent(item);
    }

    private int count() {
        return adapter != null ? adapter.getCount() : 0;
    }

    private void setCurrent(int item) {
        int count = count();
        if (count <= 0) {
            return;
        }
        item = Math.max(0, Math.min(count - 1, item));
        boolean changed = item != current;
        current = item;
        populate();
        scrollTo(current * getWidth(), 0);
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageSelected(item);
            }
        }
    }

    // Keeps pages current-1 .. current+1, destroying the others.
    private void populate() {
        // This pass never calls startUpdate, setPrimaryItem or finishUpdate, which the library's
        // ViewPager calls on its adapter around each such pass.
        int count = count();
        Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Object> e = it.next();
            int pos = e.getKey();
            if (pos < current - 1 || pos > current + 1 || pos >= count) {
                it.remove();
                adapter.destroyItem(this, pos, e.getValue());
            }
        }
        for (int pos = Math.max(0, current - 1); pos <= Math.min(count - 1, current + 1); pos++) {
            if (!items.containsKey(pos)) {
                items.put(pos, adapter.instantiateItem(this, pos));
            }
        }
        requestLayout();
    }

    private int positionOf(View child) {
        for (Map.Entry<Integer, Object> e : items.entrySet()) {
            if (adapter.isViewFromObject(child, e.getValue())) {
                return e.getKey();
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int childHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = positionOf(child);
            if (pos < 0) {
                continue;
            }
            int left = pos * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging) {
            scrollTo(current * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && count() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                    lastX = ev.getX();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (count() <= 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = ev.getY();
                lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    int width = getWidth();
                    int maxX = (count() - 1) * width;
                    int scrollX = (int) (getScrollX() + lastX - x);
                    scrollTo(Math.max(0, Math.min(maxX, scrollX)), 0);
                    lastX = x;
                    dispatchScrolled();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    float dx = x - downX;
                    int target = current;
                    boolean fling = Math.abs(velocity) > minFlingVelocity && Math.abs(dx) > touchSlop;
                    if (dx < -getWidth() / 3f || (fling && dx < 0)) {
                        target = current + 1;
                    } else if (dx > getWidth() / 3f || (fling && dx > 0)) {
                        target = current - 1;
                    }
                    // Idle (0) is reported straight after release, because setCurrent jumps with
                    // no animation; the library reports its settling state (2) while it animates
                    // to the target page.
                    endDrag();
                    setCurrent(target);
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                    setCurrent(current);
                }
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag() {
        dragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageScrollStateChanged(STATE_DRAGGING);
        }
    }

    private void endDrag() {
        dragging = false;
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageScrollStateChanged(STATE_IDLE);
        }
    }

    private void dispatchScrolled() {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        int scrollX = getScrollX();
        int position = scrollX / width;
        int offsetPixels = scrollX % width;
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
