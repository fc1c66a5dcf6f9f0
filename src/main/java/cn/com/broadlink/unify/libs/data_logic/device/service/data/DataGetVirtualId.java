/*
 * Response body carrying the endpoint id given back for a virtual id request.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

public class DataGetVirtualId {
    private String endpointId;

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }
}
