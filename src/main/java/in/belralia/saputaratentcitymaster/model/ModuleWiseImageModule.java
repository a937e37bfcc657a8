/*
 * Describes one image by URL, name, description and key, as a Serializable bean so a list of them
 * fits in fragment arguments. ImagePreviewFragment loads each page from getImageUrl and shows
 * getImageDesc as the caption.
 */
package in.belralia.saputaratentcitymaster.model;

import java.io.Serializable;

public class ModuleWiseImageModule implements Serializable {

    private String ImageUrl;
    private String ImageName;
    private String ImageDesc;
    private String Key;

    public ModuleWiseImageModule() {
    }

    /**
     * The parameters run url, description, name, key, which is not field order; swapping the
     * middle two puts the name into the caption slot.
     */
    public ModuleWiseImageModule(String ImageUrl, String ImageDesc, String ImageName, String Key) {
        this.ImageUrl = ImageUrl;
        this.ImageName = ImageName;
        this.ImageDesc = ImageDesc;
        this.Key = Key;
    }

    public String getImageDesc() {
        return ImageDesc;
    }

    public String getImageName() {
        return ImageName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getKey() {
        return Key;
    }

    public void setImageDesc(String ImageDesc) {
        this.ImageDesc = ImageDesc;
    }

    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }
}
