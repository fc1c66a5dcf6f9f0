/*
 * Models a device reply shaped as an event with a header, an endpoint and a payload. The header
 * and endpoint reuse the control directive types. The payload carries the device's current version
 * strings and two Version records, one for the server firmware and one for the server profile.
 * Only Version implements Serializable, so a single version record can be passed on alone while
 * the enclosing objects cannot.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveHeader;

import java.io.Serializable;

/**
 * The single event field is null until it is set or filled from a reply, so callers should check
 * it before reading the header or payload.
 */
public class DataDeviceSubmodule {
    private Event event;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * This uses the shared control DirectiveEndpoint directly, unlike the request model, whose
     * endpoint subclass adds a cookie.
     */
    public static class Event {
        private DirectiveHeader        header;
        private DirectiveEndpoint      endpoint;
        private Payload                payload;

        public DirectiveEndpoint getEndpoint() {
            return this.endpoint;
        }

        public DirectiveHeader getHeader() {
            return this.header;
        }

        public Payload getPayload() {
            return this.payload;
        }

        public void setEndpoint(DirectiveEndpoint endpoint) {
            this.endpoint = endpoint;
        }

        public void setHeader(DirectiveHeader header) {
            this.header = header;
        }

        public void setPayload(Payload payload) {
            this.payload = payload;
        }

        /**
         * The two plain strings hold the reported firmware and MCU versions. The Version objects
         * hold what the server offers.
         */
        public static class Payload {
            private String                                    version;
            private String                                    mcuVersion;
            private Version       serverversion;
            private Version serverprofileversion;

            public String getMcuVersion() {
                return mcuVersion;
            }

            public Version getServerprofileversion() {
                return serverprofileversion;
            }

            public Version getServerversion() {
                return serverversion;
            }

            public String getVersion() {
                return version;
            }

            public void setMcuVersion(String mcuVersion) {
                this.mcuVersion = mcuVersion;
            }

            public void setServerprofileversion(Version serverprofileversion) {
                this.serverprofileversion = serverprofileversion;
            }

            public void setServerversion(Version serverversion) {
                this.serverversion = serverversion;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * Public fields with no accessors, so code reads and writes them directly.
             */
            public static class Version implements Serializable {
                public String   changeLog;
                public String   devtype;
                /**
                 * An int field starts at 0, so if the reply leaves this flag out it reads the same
                 * as an explicit 0.
                 */
                public int      upgradeflag;
                public String   url;
                public String   version;
            }
        }
    }
}
