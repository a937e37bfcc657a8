/*
 * Binds each module's name into a row inflated from the layout the caller passes, and turns a tap
 * into a callback with that module. Each view holder sets itself as its row's click handler once,
 * when created, and records the position it was last bound to. On a tap, that stored position
 * picks the module from the same list the item count comes from. For that reason the list must not
 * change without the adapter being told.
 */
package app.booking.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.belralia.saputaratentcitymaster.R;
import in.belralia.saputaratentcitymaster.model.AppModuleModel;

import java.util.List;

/**
 * Dashboard tiles, one per module; a tap hands the module and its position to the listener.
 */
public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder> {

    public interface OnModuleClickListener {
        void onModuleClick(AppModuleModel module, int position);
    }

    private final Activity activity;
    private final int layoutId;
    /**
     * Held by reference, not copied; getItemCount and the tap handler both read it directly.
     */
    private final List<AppModuleModel> modules;
    private final OnModuleClickListener listener;

    public ModuleAdapter(Activity activity, int layoutId, List<AppModuleModel> modules, OnModuleClickListener listener) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.modules = modules;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModuleViewHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, int position) {
        // Stored on every bind because holders are reused for other rows; the tap handler reads
        // this value rather than asking the holder.
        holder.position = position;
        holder.nameView.setText(modules.get(position).getModuleName());
    }

    class ModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView nameView;
        /**
         * Index from the latest bind; it is 0 until the holder is first bound.
         */
        int position;

        ModuleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_module_name);
            // Set once per holder rather than per bind, since the holder reads its current
            // position when tapped.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Example: a holder rebound from row 0 to row 3 reports modules.get(3) with position
            // 3.
            listener.onModuleClick(modules.get(position), position);
        }
    }
}
