/*
 * Holds five boolean setting switches, each with its own getter and setter and a false starting
 * value.
 */
package cn.com.broadlink.unify.common.data;

public class ConfigSetting {
    private boolean appScore;
    private boolean i18nEnable;
    private boolean nightModeEnable;
    private boolean nightModeGate;
    private boolean smartGroup;

    public boolean isAppScore() {
        return this.appScore;
    }

    public boolean isI18nEnable() {
        return this.i18nEnable;
    }

    public boolean isNightModeEnable() {
        return this.nightModeEnable;
    }

    /**
     * nightModeGate and nightModeEnable are stored and read separately. This class applies no rule
     * linking them, so any combination of the two can be set.
     */
    public boolean isNightModeGate() {
        return this.nightModeGate;
    }

    public boolean isSmartGroup() {
        return this.smartGroup;
    }

    public void setAppScore(boolean appScore) {
        this.appScore = appScore;
    }

    public void setI18nEnable(boolean i18nEnable) {
        this.i18nEnable = i18nEnable;
    }

    public void setNightModeEnable(boolean nightModeEnable) {
        this.nightModeEnable = nightModeEnable;
    }

    public void setNightModeGate(boolean nightModeGate) {
        this.nightModeGate = nightModeGate;
    }

    public void setSmartGroup(boolean smartGroup) {
        this.smartGroup = smartGroup;
    }
}
