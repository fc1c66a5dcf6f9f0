/*
 * Collects the app's feature configuration into one object. That object holds seven nested section
 * objects, top-level boolean switches, two string defaults and an optional list. The constructor
 * creates every section up front, so a fresh instance can be walked, as in getAccount().isMutex(),
 * without null checks. Section setters replace the whole section object rather than merging into
 * it. Top-level booleans start false.
 */
package cn.com.broadlink.unify.common.data;

import java.util.List;

public class FunctionConfigInfo {
    private ConfigAccount account;
    private boolean androidIR;
    private boolean autoUpdateRes;
    /**
     * The default country code is "1" and the default language is "en". These values are kept
     * unless a setter replaces them, and setting null is accepted.
     */
    private String defaultCountryCode = "1";
    private String defaultLanguage = "en";
    private ConfigDevice device;
    private ConfigDeviceAdd deviceAdd;
    private boolean fae;
    private ConfigFamily family;
    private boolean helpCenter;
    private ConfigPush push;
    private boolean scanToActivate;
    private ConfigScene scene;
    private ConfigSetting setting;
    /**
     * This is the only collection field and the constructor does not create it.
     * getVirtualExperience returns null until setVirtualExperience runs.
     */
    private List<String> virtualExperience;
    private boolean voiceService;
    private boolean weather;
    private boolean widget;

    /**
     * Seven section objects are created here so each section getter returns a non-null value on a
     * new instance. No other field is touched, so the top-level booleans start false and the
     * string defaults come from the field initializers.
     */
    public FunctionConfigInfo() {
        ConfigAccount configAccount = new ConfigAccount();
        this.account = configAccount;
        this.deviceAdd = new ConfigDeviceAdd();
        this.device = new ConfigDevice();
        this.family = new ConfigFamily();
        this.scene = new ConfigScene();
        this.setting = new ConfigSetting();
        this.push = new ConfigPush();
    }

    public ConfigAccount getAccount() {
        return this.account;
    }

    public String getDefaultCountryCode() {
        return this.defaultCountryCode;
    }

    public String getDefaultLanguage() {
        return this.defaultLanguage;
    }

    public ConfigDevice getDevice() {
        return this.device;
    }

    public ConfigDeviceAdd getDeviceAdd() {
        return this.deviceAdd;
    }

    public ConfigFamily getFamily() {
        return this.family;
    }

    public ConfigPush getPush() {
        return this.push;
    }

    public ConfigScene getScene() {
        return this.scene;
    }

    public ConfigSetting getSetting() {
        return this.setting;
    }

    /**
     * Returns the stored list reference itself. A caller that changes the returned list changes
     * this object's state.
     */
    public List<String> getVirtualExperience() {
        return this.virtualExperience;
    }

    public boolean isAndroidIR() {
        return this.androidIR;
    }

    public boolean isAutoUpdateRes() {
        return this.autoUpdateRes;
    }

    public boolean isFae() {
        return this.fae;
    }

    public boolean isHelpCenter() {
        return this.helpCenter;
    }

    public boolean isScanToActivate() {
        return this.scanToActivate;
    }

    public boolean isVoiceService() {
        return this.voiceService;
    }

    public boolean isWeather() {
        return this.weather;
    }

    public boolean isWidget() {
        return this.widget;
    }

    /**
     * A section setter swaps in the given object, or null, without copying it. After
     * setAccount(null), getAccount returns null, and chained calls on it will throw
     * NullPointerException.
     */
    public void setAccount(ConfigAccount configAccount) {
        this.account = configAccount;
    }

    public void setAndroidIR(boolean androidIR) {
        this.androidIR = androidIR;
    }

    public void setAutoUpdateRes(boolean autoUpdateRes) {
        this.autoUpdateRes = autoUpdateRes;
    }

    /**
     * The string is stored as given. An empty or null value replaces the default "1".
     */
    public void setDefaultCountryCode(String defaultCountryCode) {
        this.defaultCountryCode = defaultCountryCode;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public void setDevice(ConfigDevice configDevice) {
        this.device = configDevice;
    }

    public void setDeviceAdd(ConfigDeviceAdd configDeviceAdd) {
        this.deviceAdd = configDeviceAdd;
    }

    public void setFae(boolean fae) {
        this.fae = fae;
    }

    public void setFamily(ConfigFamily configFamily) {
        this.family = configFamily;
    }

    public void setHelpCenter(boolean helpCenter) {
        this.helpCenter = helpCenter;
    }

    public void setPush(ConfigPush configPush) {
        this.push = configPush;
    }

    public void setScanToActivate(boolean scanToActivate) {
        this.scanToActivate = scanToActivate;
    }

    public void setScene(ConfigScene configScene) {
        this.scene = configScene;
    }

    public void setSetting(ConfigSetting configSetting) {
        this.setting = configSetting;
    }

    public void setVirtualExperience(List<String> virtualExperience) {
        this.virtualExperience = virtualExperience;
    }

    public void setVoiceService(boolean voiceService) {
        this.voiceService = voiceService;
    }

    public void setWeather(boolean weather) {
        this.weather = weather;
    }

    public void setWidget(boolean widget) {
        this.widget = widget;
    }
}
