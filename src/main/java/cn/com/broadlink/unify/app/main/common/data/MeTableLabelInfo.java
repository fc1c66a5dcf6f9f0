/*
 * Holds the display settings for one labelled entry as plain fields, with a getter and setter for
 * each and no logic. Each field keeps its Java default, false, 0 or null, until the matching
 * setter is called.
 */
package cn.com.broadlink.unify.app.main.common.data;

public class MeTableLabelInfo {
    private boolean debug;
    private int icon;
    private String intentPath;
    private int nameKey;
    private String urlId;

    public int getIcon() {
        return this.icon;
    }

    public String getIntentPath() {
        return this.intentPath;
    }

    public int getNameKey() {
        return this.nameKey;
    }

    public String getUrlId() {
        return this.urlId;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIntentPath(String intentPath) {
        this.intentPath = intentPath;
    }

    public void setNameKey(int nameKey) {
        this.nameKey = nameKey;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }
}
