/*
 * Models a request that sends a directive, with a header, an endpoint and a payload, for a device
 * firmware or MCU upgrade. The endpoint type is a nested subclass of the shared control
 * DirectiveEndpoint that adds a cookie. The cookie carries the device's identifiers, network
 * address and key strings. The payload holds the firmware type, the hardware codes, the target URL
 * and version, and the optional MCU fields. Callers build the object through setters, then attach
 * the finished Directive with setDirective.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveHeader;

import java.util.List;

public class ParamDeviceSubmodule {
    private Directive                 directive;

    public Directive getDirective() {
        return directive;
    }

    public void setDirective(Directive directive) {
        this.directive = directive;
    }

    /**
     * Every field starts null until its setter is called, so any part left unset is simply absent
     * from the built request.
     */
    public static class Directive {
        private DirectiveHeader        header;
        /**
         * Inside Directive this name resolves to the nested subclass below, not the control
         * package type, so the endpoint can carry a Cookie.
         */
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
         * The nested class keeps the base class's simple name, so the base must be written fully
         * qualified to avoid referring to itself.
         */
        public static class DirectiveEndpoint extends cn.com.broadlink.unify.libs.data_logic.device.data.control
                .DirectiveEndpoint {
            private Cookie                        cookie;

            public Cookie getCookie() {
                return cookie;
            }

            public void setCookie(Cookie cookie) {
                this.cookie = cookie;
            }

            /**
             * Plain holder of device identity and key fields. Strings start null and id starts at
             * 0 until set.
             */
            public static class Cookie {
                private String aeskey;
                private String did;
                private int id;
                private String key;
                private String lanaddr;
                private String mac;
                private String pid;

                public String getAeskey() {
                    return aeskey;
                }

                public String getDid() {
                    return did;
                }

                public int getId() {
                    return id;
                }

                public String getKey() {
                    return key;
                }

                public String getLanaddr() {
                    return lanaddr;
                }

                public String getMac() {
                    return mac;
                }

                public String getPid() {
                    return pid;
                }

                public void setAeskey(String aeskey) {
                    this.aeskey = aeskey;
                }

                public void setDid(String did) {
                    this.did = did;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setLanaddr(String lanaddr) {
                    this.lanaddr = lanaddr;
                }

                public void setMac(String mac) {
                    this.mac = mac;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }
            }
        }

        public static class Payload {
            /**
             * An int, so it is 0 when never set.
             */
            private int firmwaretype;
            /**
             * Several hardware codes can be listed. The list is stored and returned as given, so
             * later changes made by the caller show through.
             */
            private List<String>                                    hwcode;
            /**
             * A public field with no accessor pair, unlike the rest of this class. It is read and
             * written directly and defaults to false.
             */
            public boolean getServerVersion;
            private String  url;
            private String  version;
            /** The hardware code the firmware is meant for; MCU type and address go only with an MCU upgrade. */
            private String  hardcode;
            /**
             * Boxed Integer rather than int, so the MCU type and address can stay null when the
             * upgrade is not an MCU one.
             */
            private Integer mcuotatype;
            private Integer mcuaddr;

            public String getHardcode() {
                return hardcode;
            }

            public void setHardcode(String hardcode) {
                this.hardcode = hardcode;
            }

            public Integer getMcuotatype() {
                return mcuotatype;
            }

            public void setMcuotatype(Integer mcuotatype) {
                this.mcuotatype = mcuotatype;
            }

            public Integer getMcuaddr() {
                return mcuaddr;
            }

            public void setMcuaddr(Integer mcuaddr) {
                this.mcuaddr = mcuaddr;
            }

            public int getFirmwaretype() {
                return firmwaretype;
            }

            public List<String> getHwcode() {
                return hwcode;
            }

            public String getUrl() {
                return url;
            }

            public String getVersion() {
                return version;
            }

            public void setFirmwaretype(int firmwaretype) {
                this.firmwaretype = firmwaretype;
            }

            public void setHwcode(List<String> hwcode) {
                this.hwcode = hwcode;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
