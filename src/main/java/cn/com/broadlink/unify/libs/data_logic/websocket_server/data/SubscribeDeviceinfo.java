/*
 * Describes one device entry for a subscription by four strings: gatewayId, endpointId, pid and
 * devSession. Each starts null and has a plain getter and setter, and nothing here checks the
 * values or ties them to one another.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

public class SubscribeDeviceinfo {
    private String gatewayId;
    private String endpointId;
    private String pid;
    private String devSession;

    public String getDevSession() {
        return devSession;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getPid() {
        return pid;
    }

    public void setDevSession(String devSession) {
        this.devSession = devSession;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
