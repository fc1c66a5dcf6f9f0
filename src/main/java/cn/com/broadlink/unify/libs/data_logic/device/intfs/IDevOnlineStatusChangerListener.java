/*
 * Callback taking a did string and an int status through onStatusChange.
 */
package cn.com.broadlink.unify.libs.data_logic.device.intfs;

public interface IDevOnlineStatusChangerListener {
    public void onStatusChange(String did, int status);
}
