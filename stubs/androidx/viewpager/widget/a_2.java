// Stand-in for the androidx PagerAdapter (short name a_2): supplies the ViewPager's pages.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    // getCount
    public abstract int a();

    // instantiateItem: adds the page to container and returns its key object.
    public abstract Object a(ViewGroup container, int position);

    // destroyItem
    public abstract void a(ViewGroup container, int position, Object object);

    // isViewFromObject
    public abstract boolean a(View view, Object object);
}
