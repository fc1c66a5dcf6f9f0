/*
 * A plain holder with getters and setters; both switches read false until a setter turns them on.
 */
package cn.com.broadlink.unify.common.data;

/**
 * Push feature switches: push as a whole, and push through Google (FCM).
 */
public class ConfigPush {
    private boolean enable;
    /**
     * Read separately from enable; nothing here ties the two together.
     */
    private boolean googleEnable;

    public boolean isEnable() {
        return this.enable;
    }

    public boolean isGoogleEnable() {
        return this.googleEnable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setGoogleEnable(boolean googleEnable) {
        this.googleEnable = googleEnable;
    }
}
