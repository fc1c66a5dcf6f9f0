/*
 * Bean for one firmware release; serializing it works only if Changelog is also Serializable,
 * since that field is not transient.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

import cn.com.broadlink.unify.libs.data_logic.device.service.data.Changelog;

import java.io.Serializable;

/**
 * One firmware version offered by the cloud for a device type: its number, download url, change
 * log and whether the upgrade is forced (upgradeflag not 0).
 */
public class BLFwVersionInfo implements Serializable {
    /**
     * The version number is kept as text, not parsed or compared here.
     */
    private String version;
    private String url;
    private Changelog changelog;
    /**
     * An int, so it reads 0 when never set, which counts as an upgrade that is not forced.
     */
    private int upgradeflag;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Changelog getChangelog() {
        return changelog;
    }

    public void setChangelog(Changelog changelog) {
        this.changelog = changelog;
    }

    public int getUpgradeflag() {
        return upgradeflag;
    }

    public void setUpgradeflag(int upgradeflag) {
        this.upgradeflag = upgradeflag;
    }
}
