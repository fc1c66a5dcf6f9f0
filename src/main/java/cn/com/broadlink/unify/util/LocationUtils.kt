/*
 * Reports whether location is on, treating either the GPS or the network provider as enough.
 */
package cn.com.broadlink.unify.util

import android.content.Context
import android.location.LocationManager

object LocationUtils {

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // A phone with only network location turned on therefore returns true.
        return gpsEnabled || networkEnabled
    }
}
