/*
 * Holds route paths and extra keys for screens. Each nested class forms PATH by adding a segment
 * to the shared "/common" prefix, so Set.PATH is "/common/set" and QrCodeScan.PATH is
 * "/common/scanQRCode". Its Params and Result classes name the keys passed to or returned by that
 * screen.
 */
package cn.com.broadlink.unify.app.main.common;

public class ActivityPathMain {

    /**
     * The prefix is private, so callers use only the full PATH of each nested class.
     */
    private static final String PATH = "/common";

    public final class Set {

        public static final String PATH = ActivityPathMain.PATH + "/set";

    }

    public final class Support {

        public static final String PATH = ActivityPathMain.PATH + "/support";

    }

    public final class About {

        public static final String PATH = ActivityPathMain.PATH + "/about";

    }

    public final class Web {

        public static final String PATH = ActivityPathMain.PATH + "/web";

        public final class Params {

            /**
             * This holds the same string as ConstantsMain.INTENT_URL.
             */
            public static final String URL = "url";

        }

    }

    public final class Home {

        public static final String PATH = ActivityPathMain.PATH + "/home";

        public final class Params {

            //分享的设备直接到首页
            public static final String SHARE_DEVICE_PAGE = "SHARE_DEVICE_PAGE";

        }
    }

    public final class AppActivate {

        public static final String PATH = ActivityPathMain.PATH + "/appActivate";

        public final class Params {

            /**
             * 直接跳过
             */
            public static final String SKIP = "skip";

        }

    }

    public final class QrCodeScan {

        public static final String PATH = ActivityPathMain.PATH + "/scanQRCode";

        public final class Params {

            public static final String INTERCEPT = "intercept";
            /**
             * true 支持手动输入
             * false 不支持
             */
            public static final String INPUT_ENABLE = "inputEnable";

        }

        public final class Result {

            /**
             * This is the key under which the scan screen's result data is stored.
             */
            public static final String DATA = "INTENT_DATA";

        }

    }

    public final class NightMode {

        public static final String PATH = ActivityPathMain.PATH + "/nightMode";

    }

}
