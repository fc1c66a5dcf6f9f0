/*
 * Each method answers synchronously with a JSON string. deviceControl takes the device and
 * sub-device ids, the payload, the command and extra data.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Device data and control for the H5 bridge; each answer is the JSON string handed to the page.
 */
public interface IDeviceJSBridger {

    String deivceList();

    String deviceControl(String did, String sDid, String data, String cmd, String extend);

    String deviceVGroupInfo(String did);

    String subDeivceList(String pdid);

    String deviceInfo(String did);
}
