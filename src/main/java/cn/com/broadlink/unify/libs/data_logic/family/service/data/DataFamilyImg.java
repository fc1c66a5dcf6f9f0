/*
 * Response body carrying one icon path string.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service.data;

public class DataFamilyImg {
    private String iconPath;

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
