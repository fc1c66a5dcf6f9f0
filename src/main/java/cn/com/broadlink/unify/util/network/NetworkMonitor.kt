/*
 * Turns default-network callbacks into a cold flow of NetworkState, each event re-reading the
 * active network through getCurrentState instead of using the callback arguments. The callback is
 * registered when collection starts, an initial state is sent right after, and it is unregistered
 * when the collector cancels. distinctUntilChanged drops consecutive equal states.
 */
package cn.com.broadlink.unify.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkStatus: Flow<NetworkState> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                // trySend does not suspend; if the channel buffer is full the state is dropped.
                trySend(getCurrentState())
            }

            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities
            ) {
                trySend(getCurrentState())
            }

            override fun onLost(network: Network) {
                trySend(getCurrentState())
            }
        }

        connectivityManager.registerDefaultNetworkCallback(callback)

        // emit initial state
        trySend(getCurrentState())

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }

    }.distinctUntilChanged()

    fun getCurrentState(): NetworkState {
        val network = connectivityManager.activeNetwork
            ?: return NetworkState(isConnected = false)

        val capabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return NetworkState(isConnected = false)

        val hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val hasCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

        // Any Wi-Fi or cellular transport counts as connected even without the internet
        // capability, so a Wi-Fi network lacking it still gives isConnected true and isWifi true.
        val isConnected = capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) || hasWifi || hasCellular

        return NetworkState(
            isConnected = isConnected,
            isWifi = hasWifi
        )
    }
}
