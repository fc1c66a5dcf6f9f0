/*
 * Holds the switches for adding a device, plus a string that picks which configuration mode should
 * go first. Most methods only read or write one field. isSmartPriority is the one derived value:
 * it combines configPriority with the smartConfig flag to decide whether smart configuration takes
 * precedence.
 */
package cn.com.broadlink.unify.common.data;

import android.text.TextUtils;

public class ConfigDeviceAdd {
    /**
     * These are the two values configPriority is meant to hold. isSmartPriority tests only against
     * PRIORITY_SMART, using a case-sensitive equals.
     */
    public static final String PRIORITY_AP = "ap";
    public static final String PRIORITY_SMART = "smart";
    private boolean apConfig;
    private boolean apConfigInputSSID;
    private boolean autoDiscover;
    /**
     * Starts as null and stays null until setConfigPriority runs. isSmartPriority treats null or
     * empty the same as "smart".
     */
    private String configPriority;
    private boolean failRetry;
    private boolean productList;
    private boolean showAllFoundDevice;
    private boolean smartConfig;

    public String getConfigPriority() {
        return this.configPriority;
    }

    public boolean isApConfig() {
        return this.apConfig;
    }

    public boolean isApConfigInputSSID() {
        return this.apConfigInputSSID;
    }

    public boolean isAutoDiscover() {
        return this.autoDiscover;
    }

    public boolean isFailRetry() {
        return this.failRetry;
    }

    public boolean isProductList() {
        return this.productList;
    }

    public boolean isShowAllFoundDevice() {
        return this.showAllFoundDevice;
    }

    public boolean isSmartConfig() {
        return this.smartConfig;
    }

    /**
     * A priority must allow smart mode and smartConfig must be on. For example, null or "" with
     * smartConfig true gives true, and "smart" with smartConfig true gives true. "ap" with
     * smartConfig true gives false, and so does "SMART", because equals is case-sensitive. Any
     * priority with smartConfig false gives false.
     */
    public boolean isSmartPriority() {
        return (TextUtils.isEmpty(this.configPriority) || PRIORITY_SMART.equals(this.configPriority)) && isSmartConfig();
    }

    public void setApConfig(boolean apConfig) {
        this.apConfig = apConfig;
    }

    public void setApConfigInputSSID(boolean apConfigInputSSID) {
        this.apConfigInputSSID = apConfigInputSSID;
    }

    public void setAutoDiscover(boolean autoDiscover) {
        this.autoDiscover = autoDiscover;
    }

    /**
     * The setter stores the string as given, with no check against the PRIORITY_ constants. An
     * unexpected value makes isSmartPriority return false.
     */
    public void setConfigPriority(String configPriority) {
        this.configPriority = configPriority;
    }

    public void setFailRetry(boolean failRetry) {
        this.failRetry = failRetry;
    }

    public void setProductList(boolean productList) {
        this.productList = productList;
    }

    public void setShowAllFoundDevice(boolean showAllFoundDevice) {
        this.showAllFoundDevice = showAllFoundDevice;
    }

    public void setSmartConfig(boolean smartConfig) {
        this.smartConfig = smartConfig;
    }
}
