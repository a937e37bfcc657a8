/*
 * Binds each picture entry's image and description into a row_module_image row. The row's update
 * and delete controls show only when the stored admin flag is true. Every bind makes one
 * ActionClickListener for the row and puts it on the picture and both buttons. That listener tells
 * the views apart by comparing the clicked view with the holder's own views. It then reports to
 * ModuleImageActionListener with the entry and position captured at bind time.
 */
package app.module.images.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.module.adapter.ModuleImageViewHolder;
import app.module.listener.ModuleImageActionListener;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;
import in.belralia.saputaratentcitymaster.utils.AppUtils;
import in.belralia.saputaratentcitymaster.utils.PrefsHelper;

import java.util.List;

/**
 * Picture rows of a module. A tap on the picture opens it; the update and delete buttons show for
 * admins only.
 */
public class ModuleImageAdapter extends RecyclerView.Adapter<ModuleImageViewHolder> {

    private final Activity activity;
    /**
     * Kept by reference; the count and every bind read it directly, so the caller must notify the
     * adapter after changing it.
     */
    private final List<ModuleWiseImageModule> images;
    private final ModuleImageActionListener listener;

    public ModuleImageAdapter(Activity activity, List<ModuleWiseImageModule> images, ModuleImageActionListener listener) {
        this.activity = activity;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ModuleImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModuleImageViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_module_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleImageViewHolder holder, int position) {
        ModuleWiseImageModule image = images.get(position);
        AppUtils.loadImage(activity, image.getImageUrl(), holder.image);
        holder.description.setText(image.getImageDesc());
        // Read on every bind, so a change to the stored flag shows as rows are rebound. The flag
        // defaults to false, which hides the controls when it was never set.
        holder.extraFunctions.setVisibility(PrefsHelper.getBoolean("KEY_IS_ADMIN_USER", false) ? View.VISIBLE : View.GONE);
        // A new listener per bind replaces the one from the holder's previous row, so a reused
        // holder never reports the old entry.
        ActionClickListener clickListener = new ActionClickListener(holder, image, position);
        holder.image.setOnClickListener(clickListener);
        holder.updateButton.setOnClickListener(clickListener);
        holder.deleteButton.setOnClickListener(clickListener);
    }

    /**
     * Routes a click on one row's picture, update or delete button to the listener.
     */
    private class ActionClickListener implements View.OnClickListener {
        final ModuleImageViewHolder holder;
        final ModuleWiseImageModule image;
        final int position;

        ActionClickListener(ModuleImageViewHolder holder, ModuleWiseImageModule image, int position) {
            this.holder = holder;
            this.image = image;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Identity comparison with the holder's own buttons. Any other view, which here is the
            // picture, falls through to onImageClick, which also gets the holder.
            if (v == holder.updateButton) {
                listener.onUpdateImage(image, position);
            } else if (v == holder.deleteButton) {
                listener.onDeleteImage(image, position);
            } else {
                listener.onImageClick(holder, image, position);
            }
        }
    }
}
