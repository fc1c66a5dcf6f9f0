package cn.com.broadlink.unify.common.data;

/**
 * Plain holder for six device feature flags. Each getter returns its field unchanged, and each
 * setter overwrites only that field.
 */
public class ConfigDevice {
    private boolean devAttributeIcon;
    private boolean deviceShare;
    private boolean firmwareUpdate;
    private boolean group;
    private boolean siri;
    private boolean snCode;

    /**
     * Every flag in this class starts false until its setter runs. No method ties one flag to
     * another, so setting one never changes what another getter returns.
     */
    public boolean isDevAttributeIcon() {
        return this.devAttributeIcon;
    }

    public boolean isDeviceShare() {
        return this.deviceShare;
    }

    public boolean isFirmwareUpdate() {
        return this.firmwareUpdate;
    }

    public boolean isGroup() {
        return this.group;
    }

    public boolean isSiri() {
        return this.siri;
    }

    public boolean isSnCode() {
        return this.snCode;
    }

    public void setDevAttributeIcon(boolean devAttributeIcon) {
        this.devAttributeIcon = devAttributeIcon;
    }

    public void setDeviceShare(boolean deviceShare) {
        this.deviceShare = deviceShare;
    }

    public void setFirmwareUpdate(boolean firmwareUpdate) {
        this.firmwareUpdate = firmwareUpdate;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setSiri(boolean siri) {
        this.siri = siri;
    }

    public void setSnCode(boolean snCode) {
        this.snCode = snCode;
    }
}
