/*
 * Request body naming the device, by endpoint and gateway id, whose share QR code is asked for.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

public class ParamGetQrCode {
    private String endpointId;
    private String gatewayId;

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
}
