/*
 * Gson type token for a list of app module models, so Gson can deserialize a JSON array into that
 * generic list type.
 */
package in.belralia.saputaratentcitymaster.activity;

import in.belralia.saputaratentcitymaster.model.AppModuleModel;

import java.util.List;

class ModuleListTypeToken extends com.google.gson.reflect.TypeToken<List<AppModuleModel>> {
    final DashboardActivity activity;

    ModuleListTypeToken(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }
}
