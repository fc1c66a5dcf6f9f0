package cn.com.broadlink.tool.libs.common.data_manager;

/**
 * Told the id of the family that became the current one.
 */
public interface IOnFamilySwitchListener {

    void onSwitch(String familyId);
}
