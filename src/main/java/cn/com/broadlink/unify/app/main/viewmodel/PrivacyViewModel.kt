package cn.com.broadlink.unify.app.main.viewmodel

import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class PrivacyViewModel : BaseViewModel() {

    var isNotSharePersonInformation: MutableStateFlow<String> = MutableStateFlow("")

    var isLimitPersonInformation: MutableStateFlow<String> = MutableStateFlow("")

    val didSetList: MutableStateFlow<HashSet<String>> = MutableStateFlow(hashSetOf())

    /**
     * Null counts as off. The flow and the stored preference always get the same value, keeping
     * the UI and storage in step.
     */
    fun setNotSharePersonInformation(b: Boolean?) {
        if (b == true) {
            isNotSharePersonInformation.value = "noeleccal"
            BlUserSettingPreference.putString("notSharePersonal", "noeleccal")
        } else {
            isNotSharePersonInformation.value = ""
            BlUserSettingPreference.putString("notSharePersonal", "")
        }
    }

    /**
     * Same rules as setNotSharePersonInformation, stored under "limitPersonal".
     */
    fun setLimitPersonInformation(b: Boolean?) {
        if (b == true) {
            isLimitPersonInformation.value = "noeleccal"
            BlUserSettingPreference.putString("limitPersonal", "noeleccal")
        } else {
            isLimitPersonInformation.value = ""
            BlUserSettingPreference.putString("limitPersonal", "")
        }
    }

}
