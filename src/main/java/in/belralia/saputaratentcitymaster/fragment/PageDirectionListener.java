/*
 * Tracks the swipe direction of an image pager by comparing each newly selected page with the
 * fragment's stored index, then updates the index and the caption. Only page selection is handled.
 */
package in.belralia.saputaratentcitymaster.fragment;

import androidx.viewpager.widget.ViewPager;

class PageDirectionListener implements ViewPager.OnPageChangeListener {

    final ImagePreviewFragment fragment;

    PageDirectionListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: moving from page 2 to page 3 gives 2 < 3, so the caption reads right to left;
        // going back to page 1 reads left to right.
        boolean rightToLeft = fragment.pageIndex < position;
        fragment.pageIndex = position;
        fragment.updateCaption(position, rightToLeft ? "From Right To Left" : "From Left To Right");
    }
}
