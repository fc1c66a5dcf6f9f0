/*
 * Holds seven boolean account feature switches, each read through its own is-getter and written
 * through its own setter. No method checks, combines or reacts to any other field, so each flag is
 * independent and a fresh instance reports false for all seven.
 */
package cn.com.broadlink.unify.common.data;

public class ConfigAccount {
    private boolean dataDownload;
    private boolean loginBy3rd;
    private boolean loginByVerificationCode;
    /**
     * The explicit false is the same value the other boolean fields get by default. Removing the
     * initializer would change nothing for a newly created object.
     */
    private boolean mutex = false;
    private boolean privacyTermWithdraw;
    private boolean server;
    private boolean tempUnitSet;

    public boolean isDataDownload() {
        return this.dataDownload;
    }

    public boolean isLoginBy3rd() {
        return this.loginBy3rd;
    }

    public boolean isLoginByVerificationCode() {
        return this.loginByVerificationCode;
    }

    public boolean isMutex() {
        return this.mutex;
    }

    public boolean isPrivacyTermWithdraw() {
        return this.privacyTermWithdraw;
    }

    public boolean isServer() {
        return this.server;
    }

    public boolean isTempUnitSet() {
        return this.tempUnitSet;
    }

    public void setDataDownload(boolean dataDownload) {
        this.dataDownload = dataDownload;
    }

    public void setLoginBy3rd(boolean loginBy3rd) {
        this.loginBy3rd = loginBy3rd;
    }

    public void setLoginByVerificationCode(boolean loginByVerificationCode) {
        this.loginByVerificationCode = loginByVerificationCode;
    }

    public void setMutex(boolean mutex) {
        this.mutex = mutex;
    }

    public void setPrivacyTermWithdraw(boolean privacyTermWithdraw) {
        this.privacyTermWithdraw = privacyTermWithdraw;
    }

    public void setServer(boolean server) {
        this.server = server;
    }

    public void setTempUnitSet(boolean tempUnitSet) {
        this.tempUnitSet = tempUnitSet;
    }
}
