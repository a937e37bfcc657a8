/*
 * Defers the image preview until an interstitial ad is closed: it keeps the tapped holder, image
 * and position, then on close requests the next ad and opens the preview fragment through the
 * activity.
 */
package in.belralia.saputaratentcitymaster.activity;

import com.google.android.gms.ads.AdListener;

import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;
import app.module.adapter.ModuleImageViewHolder;

class PreviewAdListener extends AdListener {
    final ModuleImageViewHolder holder;
    final ModuleWiseImageModule module;
    final int position;
    final ModuleDetailsActivity activity;

    PreviewAdListener(ModuleDetailsActivity activity, ModuleImageViewHolder holder, ModuleWiseImageModule module, int position) {
        this.activity = activity;
        this.holder = holder;
        this.module = module;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequest();
        activity.openImageFragment(holder, module, position);
    }
}
