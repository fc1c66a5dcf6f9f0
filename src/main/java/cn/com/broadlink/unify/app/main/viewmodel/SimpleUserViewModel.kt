/*
 * Holds the state behind a device search screen: the endpoint list, per-device status and fault
 * details, the typed query, the selected tags and a saved search history. searchResultState joins
 * the debounced query, the tags, the endpoints and the device states into a filtered endpoint
 * list. Every history change goes through updateHistoryAndSave, which also drops selected tags
 * that are no longer in the history and writes the list to the data store. Fault names come from
 * the list that requestDeviceFaultList fetches; until it arrives they stay null, and
 * refreshAllFaultNames fills them in later.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.app.main.datastore.SearchHistoryDataStore
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointServiceKt
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FaultDataList
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SimpleUserViewModel : BaseViewModel() {

    /**
     * Read by translateCode; while it is null, every code translates to null.
     */
    var faultDataList: FaultDataList? = null

    private val _searchQuery = MutableStateFlow("")

    private val _selectedTags = MutableStateFlow<Set<String>>(emptySet())
    val selectedTagsState = _selectedTags.asStateFlow()

    private val searchHistoryDataStore = SearchHistoryDataStore()
    private val _searchHistory = MutableStateFlow<List<String>>(emptyList())
    val searchHistoryState = _searchHistory.asStateFlow()

    /**
     * Keyed by device id, which the search looks up with endpoint.endpointId.
     */
    private val _deviceUIStates = MutableStateFlow<Map<String, DeviceUIState>>(emptyMap())
    val deviceUIStatesState = _deviceUIStates.asStateFlow()

    private val _allEndpoints = MutableStateFlow<List<BLEndpointInfo>>(emptyList())

    init {
        viewModelScope.launch {
            // Each history emission from the data store replaces the in-memory history, including
            // the emission that follows a save.
            searchHistoryDataStore.searchHistoryFlow.collect {
                _searchHistory.value = it
            }
        }
    }

    /**
     * Fills only names that are still null and never overwrites one already set, so names passed
     * in explicitly are kept.
     */
    internal fun refreshAllFaultNames() {
        _deviceUIStates.update { map ->
            val newMap = map.toMutableMap()
            var isChanged = false
            map.forEach { (did, state) ->
                val newCurrentFaultName = state.currentFaultName ?: translateCode(state.currentFaultCode)
                val newHistoryFaultName = state.historyFaultName ?: translateCode(state.historyFaultCode)
                if (newCurrentFaultName != state.currentFaultName || newHistoryFaultName != state.historyFaultName) {
                    newMap[did] = state.copy(currentFaultName = newCurrentFaultName, historyFaultName = newHistoryFaultName)
                    isChanged = true
                }
            }
            // Returning the original map when nothing changed avoids publishing a copied map.
            if (isChanged) newMap else map
        }
    }

    // Fault list entries carry the code with an "F_" prefix
    private fun translateCode(code: String?): String? {
        // A null or blank code gives a null name rather than a lookup.
        if (code.isNullOrBlank()) return null
        // For example, code "12" matches the entry whose faultCode is "F_12", and the first match
        // wins.
        return faultDataList?.result?.find { it.faultCode == "F_$code" }?.faultType
    }

    /**
     * The query is taken 9 ms after its last change, while tag, endpoint and state changes
     * recompute the result at once.
     */
    @OptIn(FlowPreview::class)
    val searchResultState = combine(
        _searchQuery.debounce(9),
        _selectedTags,
        _allEndpoints,
        _deviceUIStates
    ) { query, tags, endpoints, states ->
        val searchTerms = tags.toMutableSet().apply { if (query.trim().isNotEmpty()) add(query.trim()) }
        // With no tags and a blank query, the full endpoint list is returned unfiltered.
        if (searchTerms.isEmpty()) return@combine endpoints

        endpoints.filter { endpoint ->
            val state = states[endpoint.endpointId]
            val searchFields = listOfNotNull(
                endpoint.friendlyName,
                state?.status,
                state?.runningStatus,
                state?.currentFaultName,
                state?.historyFaultName
            )
            // Every term must match and any one field is enough for a term, ignoring case. With
            // tag "Heating" and query "err", an endpoint needs a field containing "heating" and a
            // field containing "err". Endpoints with no state are matched on friendlyName only.
            searchTerms.all { term ->
                searchFields.any { it.contains(term, ignoreCase = true) }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Replaces the whole endpoint list.
     */
    fun setInitialData(
        list: List<BLEndpointInfo>,
    ) {
        _allEndpoints.value = list
    }

    private fun updateHistoryAndSave(newHistory: List<String>) {
        _searchHistory.value = newHistory
        val newHistorySet = newHistory.toSet()
        val currentTags = _selectedTags.value
        // Keeps the selected tags a subset of the history, so deleting an entry that is also a
        // selected tag deselects it.
        if (!currentTags.all { it in newHistorySet }) {
            _selectedTags.value = currentTags.filter { it in newHistorySet }.toSet()
        }
        // The save runs asynchronously, and the data store flow later re-emits the same list.
        viewModelScope.launch { searchHistoryDataStore.saveSearchHistory(newHistory) }
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun toggleTag(tag: String) {
        val newTags = _selectedTags.value.toMutableSet()
        if (newTags.contains(tag)) newTags.remove(tag) else newTags.add(tag)
        _selectedTags.value = newTags
    }

    fun deleteHistory(query: String) {
        val newHistory = _searchHistory.value.filter { it != query }
        updateHistoryAndSave(newHistory)
    }

    /**
     * Only an empty string is ignored; a query made only of spaces is still recorded.
     */
    fun performSearch(query: String) {
        if (query.isNotEmpty()) {
            val newHistory = _searchHistory.value.toMutableList()
            newHistory.remove(query)
            newHistory.add(0, query)
            // The query moves to the front without duplicates, and the list is capped at 8. For
            // example, [a, b, c] after searching "b" becomes [b, a, c].
            updateHistoryAndSave(newHistory.take(8))
        }
    }

    fun updateRunningStatus(did: String, runningStatus: String) {
        _deviceUIStates.update { map ->
            val state = map[did] ?: DeviceUIState()
            // An unchanged value returns the same map, so a device with no state gets no entry
            // either.
            if (state.runningStatus == runningStatus) return@update map
            map + (did to state.copy(runningStatus = runningStatus))
        }
    }

    /**
     * An explicit name takes priority over translation, and a null code with no name clears the
     * stored name.
     */
    fun updateHeatCurrent(did: String, currentFaultCode: String?, currentFaultName: String? = null) {
        _deviceUIStates.update { map ->
            val state = map[did] ?: DeviceUIState()
            val nameToSet = currentFaultName ?: translateCode(currentFaultCode)
            if (state.currentFaultCode == currentFaultCode && state.currentFaultName == nameToSet) return@update map
            map + (did to state.copy(currentFaultCode = currentFaultCode, currentFaultName = nameToSet))
        }
    }

    fun updateHeatHistory(did: String, historyFaultCode: String?, historyFaultName: String? = null) {
        _deviceUIStates.update { map ->
            val state = map[did] ?: DeviceUIState()
            val nameToSet = historyFaultName ?: translateCode(historyFaultCode)
            if (state.historyFaultCode == historyFaultCode && state.historyFaultName == nameToSet) return@update map
            map + (did to state.copy(historyFaultCode = historyFaultCode, historyFaultName = nameToSet))
        }
    }

    fun updateHeatStatus(did: String, status: String) {
        _deviceUIStates.update { map ->
            val state = map[did] ?: DeviceUIState()
            if (state.status == status) return@update map
            map + (did to state.copy(status = status))
        }
    }

    /**
     * Sends an empty JSON object as the body. The second lambda stores the fault list and fills in
     * missing names, and the third only logs the error.
     */
    fun requestDeviceFaultList() {
        viewModelScope.launch {
            request({
                val headsJson = JSONObject().toString()
                val body = headsJson.toRequestBody("application/json; charset=utf-8".toMediaType())
                IEndpointServiceKt.Creator.newService(true).getIEndpointFaultList(body)
            }, {
                faultDataList = it
                refreshAllFaultNames()
            }, { e ->
                BLLogUtils.d("error: " + e.message.toString())
            })
        }
    }
}
