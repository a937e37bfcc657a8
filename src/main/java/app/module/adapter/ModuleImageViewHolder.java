/*
 * Caches the views of one image row (the picture, its description, a container of extra controls
 * and the delete and update icons) so an adapter can bind each recycled row without looking the
 * views up again.
 */
package app.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.belralia.saputaratentcitymaster.R;

public class ModuleImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image, deleteButton, updateButton;
    public TextView description;
    public LinearLayout extraFunctions;

    /**
     * Each lookup returns null if the inflated row lacks that id, so the view passed in must come
     * from the matching image row layout.
     */
    public ModuleImageViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.iv_image);
        extraFunctions = view.findViewById(R.id.ll_extra_function);
        description = view.findViewById(R.id.tv_image_desc);
        deleteButton = view.findViewById(R.id.iv_delete_image);
        updateButton = view.findViewById(R.id.iv_update_image);
    }

}
