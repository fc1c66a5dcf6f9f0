/*
 * Builds the route strings for the device screens, together with the keys of the extras each
 * screen takes. Every screen path is made by appending a segment to the shared "/device" root.
 * Each nested class pairs one PATH with a Params class of argument names, so a caller and its
 * target screen use the same constants.
 */
package cn.com.broadlink.unify.app.device.common;

public class ActivityPathDevice {

    /**
     * Root prefix that every nested PATH is built from.
     */
    public static final String PATH = "/device";

    /**
     * 设置 设备属性信息 界面
     */
    public final class Attribute {

        /**
         * Resolves to "/device/attribute".
         */
        public static final String PATH = ActivityPathDevice.PATH + "/attribute";

        public final class Params {
            /**
             * Key under which the device id is passed.
             */
            public static final String DID        = "did";
            public static final String DEVICEINFO = "deviceInfo";
        }

    }

    /**
     * 设置 设备H5 界面
     */
    public final class H5 {
        /**
         * Resolves to "/device/h5".
         */
        public static final String PATH = ActivityPathDevice.PATH + "/h5";

        public final class Params {
            public static final String DID          = "did";
            public static final String DEVICEINFO   = "deviceInfo";
            /**
             * Keys for what the H5 screen should do, which URL parameters to add, and where to
             * call back when done.
             */
            public static final String ACTION       = "action";
            public static final String URL_PARAMS   = "urlParams";
            public static final String CALLBACK_URL = "callBackUrl";
        }
    }

    /**
     * 设备分享信息
     */
    public final class DeviceShareInfo {
        /**
         * Resolves to "/device/share".
         */
        public static final String PATH = ActivityPathDevice.PATH + "/share";

        public final class Params {
            public static final String QR_CODE           = "qrCode";
            public static final String ENDPOINT_INFO_LIST = "endpointInfoList";
        }

    }

    /**
     * 设备属性分享
     */
    public final class ShareAttribute {
        /**
         * Resolves to "/device/shareAttribute".
         */
        public static final String PATH = ActivityPathDevice.PATH + "/shareAttribute";

        public final class Params {
            public static final String DID = "did";
        }
    }

    /**
     * 虚拟体验
     */
    public final class VirtualExperience {
        /**
         * Resolves to "/device/virtualExperience"; this screen declares no Params.
         */
        public static final String PATH = ActivityPathDevice.PATH + "/virtualExperience";
    }


}
