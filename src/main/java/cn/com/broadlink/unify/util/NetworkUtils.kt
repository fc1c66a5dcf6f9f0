/*
 * Answers whether the device has a connected active network, using the deprecated NetworkInfo API.
 */
package cn.com.broadlink.unify.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * Whether a network is connected.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // The cast is nullable and each later step uses ?., so a missing service or no active
        // network gives false instead of throwing.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
