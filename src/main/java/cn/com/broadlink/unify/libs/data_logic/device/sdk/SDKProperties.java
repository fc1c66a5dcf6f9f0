/*
 * Reads SDK settings as Java properties from the raw resource "sdk_device" and exposes three of
 * them with defaults. If loading fails, the error is logged and the empty Properties object is
 * kept, so every getter returns its default.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.Properties;

class SDKProperties {

    private Properties properties = null;

    public SDKProperties(Context context) {
        properties = loadProperties(context);
    }

    private Properties loadProperties(Context context) {
        Properties properties = new Properties();
        try {
            // getIdentifier returns 0 for a missing resource, and openRawResource then throws,
            // which lands in the catch below.
            int identifierGlobal = context.getResources().getIdentifier("sdk_device", "raw", context.getPackageName());
            properties.load(context.getResources().openRawResource(identifierGlobal));
        } catch (Exception e) {
            BLLogUtils.e("DevSDKInitPacker", e.getMessage(), e);
        }
        return properties;
    }

    public int apConfigProtocol() {
        // The default is "0"; a stored value that is not an integer makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(properties.getProperty("apConfigProtocol", "0"));
    }

    public String controlNetMode() {
        return properties.getProperty("controlNetMode", "3");
    }

    public String deviceProtocol() {
        return properties.getProperty("deviceProtocol", "1");
    }
}
