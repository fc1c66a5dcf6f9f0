/*
 * Request body naming a device, by endpoint and gateway id, and the users whose share of it is
 * removed.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import java.util.ArrayList;

public class ParamDelShare {
    private String endpointId;
    private String gatewayId;
    /**
     * An ArrayList with no default, so it is null until set.
     */
    private ArrayList<String> shareTo;

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public ArrayList<String> getShareTo() {
        return shareTo;
    }

    public void setShareTo(ArrayList<String> shareTo) {
        this.shareTo = shareTo;
    }
}
