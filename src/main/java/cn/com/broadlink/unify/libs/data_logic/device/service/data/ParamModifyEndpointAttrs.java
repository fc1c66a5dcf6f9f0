/*
 * Request body listing endpoints, each with the attributes to change as name and value pairs; both
 * lists start empty.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import java.util.ArrayList;
import java.util.List;

public class ParamModifyEndpointAttrs {
    private List<EndpointInfo> endpoints = new ArrayList<>();

    public List<EndpointInfo> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(List<EndpointInfo> endpoints) {
        this.endpoints = endpoints;
    }

    public static class EndpointInfo {
        private String endpointId;
        private List<Attribute> attributes = new ArrayList<>();

        public String getEndpointId() {
            return endpointId;
        }

        public void setEndpointId(String endpointId) {
            this.endpointId = endpointId;
        }

        public List<Attribute> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<Attribute> attributes) {
            this.attributes = attributes;
        }

        /**
         * The list above uses the raw type, so one endpoint's attributes may carry values of
         * different types, for example an Integer and a String.
         */
        public static class Attribute<T> {
            private String attributeName;
            /**
             * Whatever object was set is sent as the value; nothing here checks it against
             * attributeName.
             */
            private T attributeValue;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public T getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(T attributeValue) {
                this.attributeValue = attributeValue;
            }
        }
    }
}
