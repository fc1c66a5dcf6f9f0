/*
 * Reads a push message as JSON and takes its "action" string as a URI. An action whose authority
 * is "common" and whose path is "web" marks a web link, and its "url" query parameter is the
 * message content.
 */
package cn.com.broadlink.unify.libs.notification.tools;

import android.net.Uri;

import cn.com.broadlink.unify.libs.notification.model.message.PushMessageType;

import com.alibaba.fastjson.JSON;

public class PushMessageParser {

    /**
     * 判断消息类型
     */
    public static PushMessageType messageType(String messageInfo) {
        // NOMARL stays the result whenever the action is missing or unparsable, or whenever any
        // step throws.
        PushMessageType type = PushMessageType.NOMARL;
        try {
            Uri customUri = Uri.parse(urlSchemeAction(messageInfo));
            String host = customUri.getAuthority();
            String key = customUri.getPath().replace("/", "");
            if ("common".equals(host)) {
                if ("web".equals(key)) {
                    type = PushMessageType.WEB_URL;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 解析消息内容。
     */
    public static Object pushMsgDataInfo(String messageInfo) {
        try {
            PushMessageType type = messageType(messageInfo);
            // The action is parsed a second time because messageType returns only the type, not
            // the Uri.
            Uri customUri = Uri.parse(urlSchemeAction(messageInfo));
            if (type == PushMessageType.WEB_URL) {
                // getQueryParameter returns the decoded value. Other message types fall through to
                // null.
                return customUri.getQueryParameter("url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json解析
     */
    public static String urlSchemeAction(String messageInfo) {
        try {
            // Input that is not JSON, or that has no "action" key, ends up returning null.
            return JSON.parseObject(messageInfo).getString("action");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
