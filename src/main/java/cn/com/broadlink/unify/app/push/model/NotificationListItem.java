/*
 * Built only by fromRecord and has no setters. NotificationDeviceDetailPresenter keeps these and
 * sends the last one's id back as its load-more cursor.
 */
package cn.com.broadlink.unify.app.push.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One push record of a device, as the push server keeps it (fields id, msg, time).
 */
public class NotificationListItem {

    private String id;
    private String content;
    private String time;

    /**
     * A key missing from the JSON leaves that field null.
     */
    public static NotificationListItem fromRecord(JSONObject record) {
        NotificationListItem item = new NotificationListItem();
        item.id = record.getString("id");
        item.content = record.getString("msg");
        item.time = record.getString("time");
        return item;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
