/*
 * Builds the three string fields used for a device timezone sync request. The aeskey is extracted
 * from an encoded blob passed to the constructor.
 */
package cn.com.broadlink.unify.common.data;

import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;

import org.json.JSONObject;

public class DeviceTimezoneSyncParam {
    public String aeskey;
    public String did;
    public String pid;

    public DeviceTimezoneSyncParam(String did, String pid, String encodedInfo) {
        this.did = did;
        this.pid = pid;
        // If decoding or JSON parsing throws, the stack trace is printed and aeskey stays null. A
        // JSON object without "aeskey" gives an empty string from optString instead.
        try {
            // encodedInfo is base64-encoded JSON holding the device's aes key
            this.aeskey = new JSONObject(BLEncryptUtils.base64decode(encodedInfo)).optString("aeskey");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves did, pid and aeskey all null.
     */
    public DeviceTimezoneSyncParam() {
    }
}
