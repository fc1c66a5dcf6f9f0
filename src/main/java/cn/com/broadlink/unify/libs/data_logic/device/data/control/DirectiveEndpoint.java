/*
 * Nests the addressing data of a directive: the endpoint id, then paired info with the device ids,
 * MAC and cookie, the cookie both raw and as CookieInfo whose device is a DirectiveDevice.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data.control;

/** The endpoint a cloud directive is for, with what the cloud needs to reach the device. */
public class DirectiveEndpoint {
    private String endpointId;
    private PairedInfo devicePairedInfo;

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public PairedInfo getDevicePairedInfo() {
        return devicePairedInfo;
    }

    public void setDevicePairedInfo(PairedInfo devicePairedInfo) {
        this.devicePairedInfo = devicePairedInfo;
    }

    public static class PairedInfo {
        private String did;
        private String pid;
        private String mac;
        /**
         * The cookie as raw text; cookieInfo holds a parsed form, and nothing here keeps the two
         * in step, so setting one leaves the other unchanged.
         */
        private String cookie;
        private CookieInfo cookieInfo;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getCookie() {
            return cookie;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }

        public CookieInfo getCookieInfo() {
            return cookieInfo;
        }

        public void setCookieInfo(CookieInfo cookieInfo) {
            this.cookieInfo = cookieInfo;
        }
    }

    /**
     * One-field wrapper so that a device object inside the cookie maps onto DirectiveDevice; null
     * when the cookie has none.
     */
    public static class CookieInfo {
        private DirectiveDevice device;

        public DirectiveDevice getDevice() {
            return device;
        }

        public void setDevice(DirectiveDevice device) {
            this.device = device;
        }
    }
}
