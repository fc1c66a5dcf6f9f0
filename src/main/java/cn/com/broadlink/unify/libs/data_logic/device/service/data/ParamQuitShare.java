/*
 * Request body for leaving a share: the device, by endpoint and gateway id, and the sharer's id in
 * shareFrom.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

public class ParamQuitShare {
    private String endpointId;
    private String gatewayId;
    private String shareFrom;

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

    public String getShareFrom() {
        return shareFrom;
    }

    public void setShareFrom(String shareFrom) {
        this.shareFrom = shareFrom;
    }
}
