/*
 * Holds five scene feature flags. The enable flag is also a master switch for isInDeviceFrame.
 */
package cn.com.broadlink.unify.common.data;

public class ConfigScene {
    private boolean addByIntent;
    private boolean categoryList;
    private boolean enable;
    private boolean inDeviceFrame;
    private boolean siri;

    public boolean isAddByIntent() {
        return this.addByIntent;
    }

    public boolean isCategoryList() {
        return this.categoryList;
    }

    public boolean isEnable() {
        return this.enable;
    }

    /**
     * The getter returns enable && inDeviceFrame, so it can differ from what setInDeviceFrame
     * stored. For example, inDeviceFrame true with enable false reads as false. The other getters
     * return their fields as stored.
     */
    public boolean isInDeviceFrame() {
        return this.enable && this.inDeviceFrame;
    }

    public boolean isSiri() {
        return this.siri;
    }

    public void setAddByIntent(boolean addByIntent) {
        this.addByIntent = addByIntent;
    }

    public void setCategoryList(boolean categoryList) {
        this.categoryList = categoryList;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setInDeviceFrame(boolean inDeviceFrame) {
        this.inDeviceFrame = inDeviceFrame;
    }

    public void setSiri(boolean siri) {
        this.siri = siri;
    }
}
