// Stand-in for the ad service's banner view: shows a small "Ad" placeholder once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Load an ad: replace any content with a plain placeholder.
    public void loadAd(AdRequest request) {
        // The request and adUnitId are ignored and a grey "Ad" label is shown at once. The library
        // fetches an ad over the network and needs the size and unit id set before loading, but
        // here an unset size falls back to 50dp high and full width.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int heightDp = adSize != null ? adSize.height() : 50;
        int widthDp = adSize != null ? adSize.width() : -1;
        int width = widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (widthDp * density);
        int height = (int) (heightDp * density);

        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(96, 125, 139));
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new FrameLayout.LayoutParams(width, height));
    }

    // Destroy: drop the placeholder.
    public void destroy() {
        removeAllViews();
    }

    // Pause.
    public void pause() {
        paused = true;
    }

    // Resume.
    public void resume() {
        paused = false;
    }
}
