/*
 * Shows a full-screen pager of images passed in the fragment arguments, with an "n of total"
 * counter, a caption and a banner ad. onCreateView reads the list and start index, attaches
 * ImagePagerAdapter to the ViewPager, jumps to the start page and then builds the ad. The adapter
 * and updateCaption share imageList, and a null entry becomes a blank page that updateCaption
 * steps past. The ad view follows the fragment's pause, resume and destroy calls.
 */
package in.belralia.saputaratentcitymaster.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;
import in.belralia.saputaratentcitymaster.utils.AppUtils;

import java.util.ArrayList;

public class ImagePreviewFragment extends androidx.fragment.app.DialogFragment {

    private String tag = ImagePreviewFragment.class.getSimpleName();

    private ViewPager viewPager;
    private ArrayList<ModuleWiseImageModule> imageList;
    private int startPosition = 0;
    private ImagePagerAdapter adapter;
    private TextView countLabel;
    private TextView titleView;

    private View rootView;
    int pageIndex = 0;

    private AdView adView;

    public ImagePreviewFragment() {
    }

    // page change listener: updates the caption for the selected page
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Stores the selected page in pageIndex, then refreshes the counter and caption,
            // always treating the move as right-to-left.
            updateCaption(pageIndex = position, "From Right To Left");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Sets the counter from the index, so index 2 in a list of 5 reads "3 of 5", and shows the
     * image description as the caption. For a null entry it instead jumps, without animation, to a
     * neighbouring page and blanks the caption. Right-to-left goes back only from the last index
     * (index 4 of 5 moves to 3) and otherwise forward. Any other direction goes back when position
     * > 1 and forward from 0 or 1.
     */
    void updateCaption(int position, String direction) {

        //set count
        countLabel.setText((position + 1) + " of " + imageList.size());

        ModuleWiseImageModule model = imageList.get(position);

        if (model != null) {
            titleView.setText(model.getImageDesc());

        } else {

            if (direction.equalsIgnoreCase("From Right To Left")) {
                if (position >= imageList.size() - 1) {
                    viewPager.setCurrentItem(position - 1, false);
                } else {
                    viewPager.setCurrentItem(position + 1, false);
                }

            } else {
                if (position > 1) {
                    viewPager.setCurrentItem(position - 1, false);
                } else {
                    viewPager.setCurrentItem(position + 1, false);
                }

            }
            titleView.setText("");
        }
    }

    /**
     * The only caller passes the field startPosition, so the caption shown matches the page jumped to.
     */
    private void goToPage(int position) {
        // Jumps without a scroll animation, so the pager opens directly on the chosen image.
        viewPager.setCurrentItem(position, false);

        updateCaption(this.startPosition, "From Right To Left");
    }

    public static ImagePreviewFragment newInstance() {
        return new ImagePreviewFragment();
    }


    /**
     * Needs rootView already inflated, because the banner is added to its ad_container; the ad
     * starts loading at once.
     */
    private void setupAd() {
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.BANNER_ID_FOR_IMAGE_LISTING));
        RelativeLayout container = rootView.findViewById(R.id.ad_container);
        container.addView(adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        // adView stays null until setupAd runs in onCreateView, so each lifecycle hook checks it
        // before forwarding.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image_preview_slider, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);

        countLabel = rootView.findViewById(R.id.lbl_count);
        titleView = rootView.findViewById(R.id.title);

        // The caller must put a serializable ArrayList of ModuleWiseImageModule under "ImageList"
        // and an int under "position" in the arguments; the element type is not checked by this
        // cast.
        imageList = (ArrayList<ModuleWiseImageModule>) getArguments().getSerializable("ImageList");

        startPosition = getArguments().getInt("position");
        // The adapter is attached before goToPage, so the pager knows its page count when told to
        // jump.
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageDirectionListener(this));
        goToPage(startPosition);

        setupAd();

        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }


    /**
     * Builds one page per imageList entry on demand and returns the inflated view itself as the
     * page key, so isViewFromObject compares by identity and destroyItem casts the key back to a
     * View.
     */
    public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) ImagePreviewFragment.this.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.row_preview_image, container, false);

            ImageView imageView = view.findViewById(R.id.iv_preview_image);
            imageView.setOnTouchListener(new widget.image.touch.ImageTouchListener(view.getContext()));


            ModuleWiseImageModule model = imageList.get(position);
            // A null entry still gets a page with no image, which keeps page indices aligned with
            // imageList.
            if (model != null) {
                String url = model.getImageUrl();

                AppUtils.loadImageNoCache(ImagePreviewFragment.this.getActivity(), url, imageView);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
