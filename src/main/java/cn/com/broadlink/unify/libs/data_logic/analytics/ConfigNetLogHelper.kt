package cn.com.broadlink.unify.libs.data_logic.analytics

import android.content.Context

import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives one shared DataStore for this file name.
 */
val Context.configNetLogDataStore  by preferencesDataStore(name = "config_net_log_settings")
