/*
 * Loads the region list for the current app language and publishes it grouped by letter. The
 * shared flow replays the latest map to each new collector. Unlike CountryZipCodeViewModel, it
 * collects every value of the download flow, not just the first. A null value is published as an
 * empty map.
 */
package cn.com.broadlink.unify.app.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The region list of the first start: the server file when it can be downloaded, else the saved
 * copy or the bundled asset, grouped A to Z.
 */
class SelectCountryViewModel : ViewModel() {

    private val source = DownloadServerFileViewModel()

    private val _mCountryData = MutableSharedFlow<Map<String, ArrayList<CountryZipCodeInfo>>>(replay = 1)
    val mCountryData: Flow<Map<String, ArrayList<CountryZipCodeInfo>>> = _mCountryData

    fun getCountryList() {
        viewModelScope.launch {
            source.downloadServerFileFlow(AppI18NLanguageHelper.info().isZh()).collect {
                _mCountryData.emit(CountryZipCodeViewModel.group(it ?: emptyList()))
            }
        }
    }
}
