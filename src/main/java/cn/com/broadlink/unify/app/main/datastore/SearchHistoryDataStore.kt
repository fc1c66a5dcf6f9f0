/*
 * Keeps the search history as one JSON string in the app's preferences DataStore;
 * saveSearchHistory replaces the whole list, and each change to the store makes searchHistoryFlow
 * re-read and emit it.
 */
package cn.com.broadlink.unify.app.main.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchHistoryDataStore {

    companion object {
        private val SEARCH_HISTORY_KEY = stringPreferencesKey("search_history_list")
    }

    suspend fun saveSearchHistory(list: List<String>) {
        BLAppUtils.getApp().dataStore.edit {
            it[SEARCH_HISTORY_KEY] = GsonProvider.getGson().toJson(list)
        }
    }

    /**
     * Cold flow: each collector starts its own collection of the store and gets one emission per
     * preferences update.
     */
    val searchHistoryFlow: Flow<List<String>> =
        flow {
            BLAppUtils.getApp().dataStore.data.collect { preferences ->
                val json = preferences[SEARCH_HISTORY_KEY] ?: ""
                // A missing key counts as an empty string, so before any save the flow emits an
                // empty list.
                if (json.isEmpty()) {
                    emit(listOf())
                } else {
                    val type: Type = object : TypeToken<List<String>>() {}.type
                    val history = try {
                        GsonProvider.getGson().fromJson<List<String>>(json, type)
                    } catch (e: Exception) {
                        // Stored history could not be parsed: reset it
                        saveSearchHistory(listOf())
                        listOf<String>()
                    }
                    emit(history)
                }
            }
        }
}
