/*
 * A plain holder that a title bar reads. Unset fields keep Java defaults, so a new instance has no
 * text, no drawable and colour 0.
 */
package cn.com.broadlink.unify.base.activity.data;

import android.graphics.drawable.Drawable;

/**
 * A title bar button: its text, text colour (0 keeps the title colour) and left drawable.
 */
public class TitleBtnInfo {

    private String text;
    private int color;
    private Drawable drawable;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
