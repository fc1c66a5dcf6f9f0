// Stand-in for the device SDK's cn.com.broadlink.base.BLConfigParam: named SDK settings
// (timeouts, server hosts, modes) passed to init and to single calls.
package cn.com.broadlink.base;

import java.util.HashMap;

public class BLConfigParam extends HashMap<String, String> {

    public static final String CONTROLLER_LOCAL_TIMEOUT = "CONTROLLER_LOCAL_TIMEOUT";
    public static final String CONTROLLER_REMOTE_TIMEOUT = "CONTROLLER_REMOTE_TIMEOUT";
    public static final String CONTROLLER_SEND_COUNT = "CONTROLLER_SEND_COUNT";
    public static final String DEVICE_CONNECTION_SERVER_HOST = "DEVICE_CONNECTION_SERVER_HOST";

    public BLConfigParam() {
    }
}
