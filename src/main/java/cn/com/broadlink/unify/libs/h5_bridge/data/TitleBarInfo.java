/*
 * Stores the bar settings exactly as given: two booleans and four strings. The colour strings are
 * not parsed here and there are no defaults beyond Java's, so unset visibility or padding reads as
 * false and an unset title or colour reads as null.
 */
package cn.com.broadlink.unify.libs.h5_bridge.data;

/**
 * The title bar an H5 page asks for: shown or not, body under it or full screen, titles and colours.
 */
public class TitleBarInfo {

    private boolean visibility;
    private boolean padding;
    private String title;
    private String viceTitle;
    /**
     * Both colours are kept as raw strings, and turning them into colours is left to the code that
     * draws the bar.
     */
    private String color;
    private String backgroundColor;

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean isPadding() {
        return padding;
    }

    public void setPadding(boolean padding) {
        this.padding = padding;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
