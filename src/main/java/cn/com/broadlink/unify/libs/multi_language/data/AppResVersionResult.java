/*
 * Adds one version string to BaseResult's status fields. The version is null until set, so check
 * the status before relying on it.
 */
package cn.com.broadlink.unify.libs.multi_language.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

/**
 * The server's current resource pack version for one language.
 */
public class AppResVersionResult extends BaseResult {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
