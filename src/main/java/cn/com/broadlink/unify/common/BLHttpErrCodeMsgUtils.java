/*
 * Turns request results and raw status codes into localized messages shown to the user, optionally
 * as a toast. A null result maps to the generic network-failure text. A status of 0 maps to null.
 * Any other code is resolved by name: first as an app string resource, then through
 * AppI18NResourceServicer, and finally as the number itself.
 */
package cn.com.broadlink.unify.common;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.norvidor.acfreedom.R;

public class BLHttpErrCodeMsgUtils {

    /**
     * A null result is treated as a network failure rather than as success.
     */
    public static String errorMsg(BaseResult result) {
        if (result == null) {
            return BLMultiResourceFactory.text(R.string.common_general_network_failure);
        }
        return errorMsg(result.getStatus());
    }

    public static void errorMsgShow(BaseResult result) {
        BLToastUtils.show(errorMsg(result));
    }

    public static void errorMsgShow(BLBaseResult result) {
        BLToastUtils.show(errorMsg(result));
    }

    public static String errorMsg(BLBaseResult result) {
        if (result == null) {
            return BLMultiResourceFactory.text(R.string.common_general_network_failure);
        }
        return errorMsg(result.getStatus());
    }

    public static String errorMsg(BaseResult result, boolean isMsg) {
        if (result == null) {
            return BLMultiResourceFactory.text(R.string.common_general_network_failure);
        }
        return errorMsg(result.getStatus());
    }

    public static String errorMsg(BLBaseResult result, boolean isMsg) {
        if (result == null) {
            return BLMultiResourceFactory.text(R.string.common_general_network_failure);
        }
        return errorMsg(result.getStatus());
    }

    /**
     * Status 0 means success, so no message is produced.
     */
    public static String errorMsg(int errorCode) {
        if (errorCode == 0) {
            return null;
        }

        BLLogUtils.e("errorCode" + errorCode);
        // The minus sign becomes an underscore so the name is a valid resource name. For example,
        // -3003 becomes "common_error_3003" and 4001 becomes "common_error4001".
        String name = "common_error" + String.valueOf(errorCode).replace("-", "_");
        // getIdentifier returns 0 when the app package has no string resource with that name.
        int strId = BLAppUtils.getApp().getResources().getIdentifier(name, "string", BLAppUtils.getApp().getPackageName());
        String str = "";
        if (strId == 0) {
            // 自定义错误码提示信息
            str = AppI18NResourceServicer.getInstance().multiLangStr(name);
        } else {
            // Common SDK 错误码提示信息
            str = BLMultiResourceFactory.text(strId);
        }
        // When neither source has text, the code itself is returned, for example "-3003".
        if(!TextUtils.isEmpty(str)){
            return str;
        }
        return String.valueOf(errorCode);
    }

}
