/*
 * Defines a closed set of family-list UI states: a refresh with or without loading, an empty list,
 * a room refresh, a failure with an optional message, and a switch to a given family.
 */
package cn.com.broadlink.unify.app.main.data

import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo

sealed class FamilyListUiState {

    data class OnRefreshFamilyView(val isShowLoading: Boolean) : FamilyListUiState()
    object EmptyFamilyList : FamilyListUiState()
    object OnRefreshRoomView : FamilyListUiState()
    data class Failed(val errorMsg: String? = null) : FamilyListUiState()
    data class SwitchFamily(
        val familyInfo: BLFamilyInfo,
        val forceUpdateLoading: Boolean,
    ) : FamilyListUiState()
}
