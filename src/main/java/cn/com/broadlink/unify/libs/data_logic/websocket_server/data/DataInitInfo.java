/*
 * Carries a single string value, relayrule, which starts null and has a plain getter and setter.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

public class DataInitInfo {
    private String relayrule;

    public String getRelayrule() {
        return relayrule;
    }

    public void setRelayrule(String relayrule) {
        this.relayrule = relayrule;
    }
}
