/*
 * Holds one module record: a string ID, an int module id, a name and a URL, each with a plain
 * getter and setter. Nothing is validated, so the strings start as null and ModuleId at 0 until
 * set.
 */
package in.belralia.saputaratentcitymaster.model;

public class AppModuleModel {
    private String ID;
    private int ModuleId;
    private String ModuleName;
    private String URL;

    public String getID() {
        return ID;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public String getURL() {
        return URL;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setModuleId(int moduleId) {
        ModuleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
