package cn.com.broadlink.unify.app.main.common.data;

/**
 * Holds the state of one shortcut button, with a getter and setter for each field and no logic.
 * Both flags start with fixed values and can be changed later by their setters.
 */
public class RmShortcutBtnInfo {
    private String function;
    private int iconResId;
    private int nameResId;
    private int selectIcon;
    private int unLearnIcon;
    /**
     * Starts as true, so a new button counts as learned until setLearn(false) is called.
     */
    private boolean learn = true;
    /**
     * Starts as false, so no button is selected until setSelect(true) is called.
     */
    private boolean select = false;

    public String getFunction() {
        return this.function;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public int getNameResId() {
        return this.nameResId;
    }

    public int getSelectIcon() {
        return this.selectIcon;
    }

    public int getUnLearnIcon() {
        return this.unLearnIcon;
    }

    public boolean isLearn() {
        return this.learn;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setLearn(boolean learn) {
        this.learn = learn;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setUnLearnIcon(int unLearnIcon) {
        this.unLearnIcon = unLearnIcon;
    }
}
