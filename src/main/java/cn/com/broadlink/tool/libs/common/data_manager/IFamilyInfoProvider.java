package cn.com.broadlink.tool.libs.common.data_manager;

import cn.com.broadlink.tool.libs.common.data_manager.data.CurtFamilyInfo;

/**
 * Hands the common library the current family, or null when there is none.
 */
public interface IFamilyInfoProvider {

    CurtFamilyInfo curtFamilyInfo();
}
