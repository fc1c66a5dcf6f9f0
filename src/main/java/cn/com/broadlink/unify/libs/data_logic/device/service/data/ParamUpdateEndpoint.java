/*
 * Request body wrapping one whole BLEndpointInfo, null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

public class ParamUpdateEndpoint {
    private BLEndpointInfo endpoint;

    public BLEndpointInfo getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(BLEndpointInfo endpoint) {
        this.endpoint = endpoint;
    }
}
