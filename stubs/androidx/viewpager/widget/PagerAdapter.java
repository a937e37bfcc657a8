// Stand-in for the androidx PagerAdapter: supplies the ViewPager's pages.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    // Adds the page to container and returns its key object.
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Abstract here, whereas the library gives this method a body that throws unless it is
     * overridden.
     */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
