/*
 * Holds the handed-out addresses as a plain list that is null until set. Nothing here orders the
 * entries or removes duplicates.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import java.util.List;

/** The websocket server addresses the cloud hands out. */
public class DataServerUrlInfo {
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
