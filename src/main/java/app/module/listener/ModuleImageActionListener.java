/*
 * Callback contract through which an image row reports a tap on its picture, an update request or
 * a delete request, each with the row's data and adapter position.
 */
package app.module.listener;

import app.module.adapter.ModuleImageViewHolder;

import in.belralia.saputaratentcitymaster.model.ModuleWiseImageModule;

public interface ModuleImageActionListener {
    void onImageClick(ModuleImageViewHolder holder, ModuleWiseImageModule data, int position);
    void onUpdateImage(ModuleWiseImageModule data, int position);
    void onDeleteImage(ModuleWiseImageModule data, int position);
}
