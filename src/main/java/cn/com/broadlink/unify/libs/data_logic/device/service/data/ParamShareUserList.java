/*
 * Request body naming the device whose share users are listed.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

public class ParamShareUserList {
    private String endpointId;

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }
}
