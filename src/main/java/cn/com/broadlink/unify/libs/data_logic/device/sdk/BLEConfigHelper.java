/*
 * Supports BLE device configuration with a hex formatter for byte arrays and a once-per-second
 * scan for the configured device. Scanning starts SDK probing and a ScanNewDeivceTimer with no id
 * list. The Timer field marks whether a scan is running, so repeated starts are ignored until stop
 * clears it.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.callback.IDevConfigListener;

import java.util.Timer;

public class BLEConfigHelper {

    static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    private ScanNewDeivceTimer mScanNewDeivceTimer;
    private Timer              mScanDeviceTimer;

    /**
     * Writes two upper-case hex digits per byte, high nibble first; for {0x0A, (byte)0xFF} it
     * returns "0AFF". Empty input gives an empty string.
     */
    public static String bytes2Hex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public void startScanDevice(final String did, int configTimeout, final IDevConfigListener listener) {
        if (mScanDeviceTimer == null) {
            BLLet.Controller.startProbe();
            mScanNewDeivceTimer = new ScanNewDeivceTimer(null, configTimeout, new ScanNewDeivceTimer.ConfigParamProvider() {
                @Override
                public void scanDeviceCancel() {
                    BLLogUtils.d("opensdk", "stopScanDevice_scanDeviceCancel");
                    stopScanDevice();
                }

                @Override
                public String deviceAddress() {
                    return null;
                }

                @Override
                public String deviceDid() {
                    return did;
                }
            },  listener, true, false);
            mScanDeviceTimer = new Timer();
            mScanDeviceTimer.schedule(mScanNewDeivceTimer, 0, 1000);
        }

    }

    /**
     * Cancels and clears the timer so a later start can schedule a new scan; the task's
     * scanDeviceCancel also ends up here.
     */
    public void stopScanDevice() {
        if (mScanDeviceTimer != null) {
            mScanDeviceTimer.cancel();
            mScanDeviceTimer = null;
        }
    }
}
