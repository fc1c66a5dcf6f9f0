/*
 * Holds one server's settings as plain mutable fields, with a getter and a setter for each.
 * Nothing here checks or derives a value. Each setter stores its argument as given, and each
 * getter returns the stored value unchanged.
 */
package cn.com.broadlink.unify.app.main.common.data;

/**
 * Instances start with every String field null, both booleans false and the int field 0, until the
 * matching setters are called.
 */
public class APPServerInfo {
    private String companyId;
    private String defaultCountryCode;
    private boolean defaultServer;
    private String deviceHttpServer;
    private String deviceTcpServer;
    private String host;
    private String license;
    private String lid;
    private String serverId;
    private boolean test;
    /**
     * Unlike the other descriptive fields this one is an int, not a String, so the caller supplies
     * a number here rather than text.
     */
    private int title;

    public String getCompanyId() {
        return this.companyId;
    }

    public String getDefaultCountryCode() {
        return this.defaultCountryCode;
    }

    public String getDeviceHttpServer() {
        return this.deviceHttpServer;
    }

    public String getDeviceTcpServer() {
        return this.deviceTcpServer;
    }

    public String getHost() {
        return this.host;
    }

    public String getLicense() {
        return this.license;
    }

    public String getLid() {
        return this.lid;
    }

    public String getServerId() {
        return this.serverId;
    }

    public int getTitle() {
        return this.title;
    }

    /**
     * The getter is named in the is-style used for boolean fields, so tools that map fields by
     * getter name see this field as defaultServer.
     */
    public boolean isDefaultServer() {
        return this.defaultServer;
    }

    public boolean isTest() {
        return this.test;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDefaultCountryCode(String defaultCountryCode) {
        this.defaultCountryCode = defaultCountryCode;
    }

    public void setDefaultServer(boolean defaultServer) {
        this.defaultServer = defaultServer;
    }

    public void setDeviceHttpServer(String deviceHttpServer) {
        this.deviceHttpServer = deviceHttpServer;
    }

    public void setDeviceTcpServer(String deviceTcpServer) {
        this.deviceTcpServer = deviceTcpServer;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
