/*
 * Gives every Context one shared preferences DataStore named search_settings, which the
 * search-history store reaches through the application context.
 */
@file:JvmName("SearchHistoryDataStoreKt")

package cn.com.broadlink.unify.app.main.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "search_settings")
