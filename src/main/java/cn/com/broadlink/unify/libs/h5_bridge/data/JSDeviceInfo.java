/*
 * A plain bean that the H5 bridge turns into JSON for the page. Every property has a getter and a
 * setter except groupDevices, which is only read. A device that is not a group therefore reports
 * an empty member list rather than null. Members are JSDeviceInfo objects themselves, so the type
 * allows nesting to any depth.
 */
package cn.com.broadlink.unify.libs.h5_bridge.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The open device as the H5 "deviceinfo" action hands it to the page (as JSON); a device group
 * lists its members in groupDevices.
 */
public class JSDeviceInfo {

    private String deviceID;
    private String subDeviceID;
    private String deviceName;
    private String deviceMac;
    private String productID;
    private int deviceStatus;
    /**
     * vDevice, pSILimited and share are primitive booleans, so a flag that is never set reaches
     * the page as false; the same holds for deviceStatus, which starts at 0.
     */
    private boolean vDevice;
    private String key;
    private String devSession;
    private String extern;
    private String cookie;
    private String license;
    private boolean pSILimited;
    private boolean share;
    /**
     * Created empty with the object and never replaced, because there is no setter; group members
     * are added to this list directly.
     */
    private List<JSDeviceInfo> groupDevices = new ArrayList<>();

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getSubDeviceID() {
        return subDeviceID;
    }

    public void setSubDeviceID(String subDeviceID) {
        this.subDeviceID = subDeviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public boolean isVDevice() {
        return vDevice;
    }

    public void setVDevice(boolean vDevice) {
        this.vDevice = vDevice;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDevSession() {
        return devSession;
    }

    public void setDevSession(String devSession) {
        this.devSession = devSession;
    }

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public boolean isPSILimited() {
        return pSILimited;
    }

    public void setPSILimited(boolean pSILimited) {
        this.pSILimited = pSILimited;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    /**
     * Returns the live list, not a copy, so changes through it show up in the object and in its
     * later JSON.
     */
    public List<JSDeviceInfo> getGroupDevices() {
        return groupDevices;
    }
}
