/*
 * Holds the path strings for the product screens, each built by appending a segment to the shared
 * PATH prefix, plus the extra keys and integer type codes passed with some of them.
 */
package cn.com.broadlink.unify.app.product.constants;

public class ActivityPathProduct {

    public static final String PATH = "/product";

    /**
     * AddDevice.PATH resolves to "/product/adddevice", so changing the outer PATH moves every
     * nested path with it.
     */
    public final class AddDevice {
        public static final String PATH = ActivityPathProduct.PATH + "/adddevice";
    }

    public final class AddDeviceGuide1 {
        public static final String PATH = ActivityPathProduct.PATH + "/guide1";
    }

    public final class AddDeviceGuide2 {
        public static final String PATH = ActivityPathProduct.PATH + "/guide2";
    }

    public final class ProductAdd {

        public static final String PATH = ActivityPathProduct.PATH + "/add";

        public final class Params {

            public static final String DEVICE = "device";

            public static final String PRODUCT = "product";
        }
    }

    public final class ProductAddList {

        public static final String PATH = ActivityPathProduct.PATH + "/addlist";

        public final class Params {
            public static final String DEVICE_LIST = "deviceList";
            public static final String TYPE        = "type";
        }

        /**
         * Codes for the ProductAddList TYPE extra, with 0, 1 and 2 each distinct, so a receiver
         * can tell the three cases apart by value alone.
         */
        public final class ParamsTypeValue {
            public static final int AUTO_DISCOVER  = 0;
            public static final int FASTCON        = 1;
            public static final int PROBE_DISCOVER = 2;
        }
    }
}
