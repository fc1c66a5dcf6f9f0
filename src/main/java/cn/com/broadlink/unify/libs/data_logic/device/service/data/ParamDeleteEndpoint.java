/*
 * Request body for deleting endpoints: one in endpoint, several in endpoints, each named by
 * endpoint id and gateway id.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import java.util.List;

public class ParamDeleteEndpoint {
    /**
     * Both fields can be set at once; nothing here makes them exclusive or checks that either is
     * filled.
     */
    private DeleteEndpointInfo endpoint;
    private List<DeleteEndpointInfo> endpoints;

    public DeleteEndpointInfo getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(DeleteEndpointInfo endpoint) {
        this.endpoint = endpoint;
    }

    public List<DeleteEndpointInfo> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(List<DeleteEndpointInfo> endpoints) {
        this.endpoints = endpoints;
    }

    public static class DeleteEndpointInfo {
        private String endpointId;
        /**
         * The gateway id stays null when it is not set.
         */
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
}
