/*
 * Builds the device authorization code by putting the endpoint's id, product id, MAC, cookie and
 * an expiry in seconds into a JSON object. It then Base64-encodes the UTF-8 text of that object
 * without line breaks.
 */
package cn.com.broadlink.unify.app.device.presenter;

import android.text.TextUtils;
import android.util.Base64;

import cn.com.broadlink.unify.app.device.view.IDeviceAuthCodeView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Makes the authorization code a third-party platform takes to control one device: the device's
 * identity and control cookie with the time the code stops being valid, as Base64 of a JSON text.
 */
public class DeviceAuthCodePresenter extends IBasePresenter<IDeviceAuthCodeView> {

    /** The code for the endpoint, valid for the given number of hours from now; null without a device or period. */
    public String generateAuthCode(BLEndpointInfo endpointInfo, String hours) {
        if (endpointInfo == null || TextUtils.isEmpty(hours)) {
            return null;
        }
        JSONObject code = new JSONObject();
        code.put("did", endpointInfo.getEndpointId());
        code.put("pid", endpointInfo.getProductId());
        code.put("mac", endpointInfo.getMac());
        code.put("cookie", endpointInfo.getCookie());
        // The expiry is in epoch seconds. With now at 1,000,000 s and hours "24", expire is
        // 1,000,000 + 24 × 3600 = 1,086,400. hours must be a whole number: "1.5" or other
        // non-numeric text makes parseLong throw NumberFormatException.
        code.put("expire", System.currentTimeMillis() / 1000 + Long.parseLong(hours) * 3600);
        return Base64.encodeToString(code.toJSONString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
