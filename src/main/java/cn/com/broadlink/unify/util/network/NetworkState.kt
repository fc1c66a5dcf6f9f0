/*
 * Immutable connection snapshot; data-class equality lets repeated emissions be filtered.
 */
package cn.com.broadlink.unify.util.network

data class NetworkState(
    val isConnected: Boolean = false,
    val isWifi: Boolean = false
)
