/*
 * Wraps a single control directive made of a header, an endpoint and an SDK standard control
 * payload, each read and written through plain getters and setters. Nothing is validated, so any
 * of the three parts may be null.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data.control;

import cn.com.broadlink.sdk.param.controller.BLStdControlParam;

public class ParamDeviceControlDirective {

    private ParamDeviceControlDirective.Directive directive;

    public Directive getDirective() {
        return directive;
    }

    public void setDirective(Directive directive) {
        this.directive = directive;
    }

    /**
     * Nested value type that groups the three directive parts. It must be built and then set on
     * the outer object separately.
     */
    public static class Directive {
        private DirectiveHeader header;
        private DirectiveEndpoint endpoint;
        private BLStdControlParam payload;

        public DirectiveEndpoint getEndpoint() {
            return endpoint;
        }

        public DirectiveHeader getHeader() {
            return header;
        }

        public BLStdControlParam getPayload() {
            return payload;
        }

        public void setEndpoint(DirectiveEndpoint endpoint) {
            this.endpoint = endpoint;
        }

        public void setHeader(DirectiveHeader header) {
            this.header = header;
        }

        public void setPayload(BLStdControlParam payload) {
            this.payload = payload;
        }
    }
}
