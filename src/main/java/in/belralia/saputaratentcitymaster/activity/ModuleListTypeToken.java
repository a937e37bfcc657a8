package in.belralia.saputaratentcitymaster.activity;

import in.belralia.saputaratentcitymaster.model.AppModuleModel;

import java.util.List;

class ModuleListTypeToken extends d.c.d.c.a_2<List<AppModuleModel>> {
    final DashboardActivity activity;

    ModuleListTypeToken(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }
}
