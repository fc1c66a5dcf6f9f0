/*
 * Closed set of states for the software-version screen: version strings, two loading flags that
 * each say whether a dialog shows, a list of other versions, or failure.
 */
package cn.com.broadlink.unify.app.device.data

sealed class SoftwareVersionUiState {
    data class VersionInfo(val mcuVersion: String?, val currentVersion: String?) :
        SoftwareVersionUiState()

    data class Loading(val isShowDialog: Boolean) :
        SoftwareVersionUiState()

    data class OtherLoading(val isShowDialog: Boolean) :
        SoftwareVersionUiState()

    data class OtherVersions(val currentVersionList: List<OtherVersionDetail>) :
        SoftwareVersionUiState()

    /**
     * Failed holds no data, so one shared instance stands for every failure.
     */
    data object Failed :
        SoftwareVersionUiState()
}
