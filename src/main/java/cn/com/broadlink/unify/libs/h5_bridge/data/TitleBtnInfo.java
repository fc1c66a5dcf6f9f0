/*
 * Four strings copied straight from the page's request with no checks. Telling the two icon forms
 * apart, and calling the named handler, is left to the code that builds the button.
 */
package cn.com.broadlink.unify.libs.h5_bridge.data;

/**
 * One title bar button an H5 page asks for: icon (base64 or a named app icon), text, colour and the JS handler it calls.
 */
public class TitleBtnInfo {

    private String icon;
    private String text;
    private String color;
    private String handler;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }
}
