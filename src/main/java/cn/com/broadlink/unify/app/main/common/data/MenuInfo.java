/*
 * Plain holder for one bottom-tab entry of the home screen.
 */
package cn.com.broadlink.unify.app.main.common.data;

/**
 * One bottom tab of the home screen, read from res/xml/app_table.xml: its name (a string id), its
 * icon (a drawable id) and its tag (TAB_HOMEPAGE, TAB_SCENE, TAB_ME).
 */
public class MenuInfo {

    /**
     * text and icon hold resource ids, not the text or image; both are 0 until set.
     */
    private int text;
    private int icon;
    private String tag;

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
