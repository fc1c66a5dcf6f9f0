/*
 * Gets one location fix for a caller through a lazily created LocationSource. initialize must run
 * first: it stores the listener, prepares the source's manager and update request, and creates the
 * timeout handler. request then uses a recent last-known fix, or else asks GPS and falls back to
 * network after a 10-second timeout. Every path ends in onLocationReceived, which releases
 * updates, cancels the timeout and reports either a location or a failure.
 */
package cn.com.broadlink.tool.libs.common.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

public class LocationProvider implements LocationListener {
    /**
     * Provider asked most recently; it starts as GPS and is read by the timeout to decide whether
     * a network fallback remains.
     */
    private String mProvider = LocationManager.GPS_PROVIDER;
    private LocationSource mLocationSource;
    private OnLocationListener mOnLocationListener;

    public interface OnLocationListener {
        void onLocationChanged(Location location);

        void onLocationFailed();
    }

    private Handler mLocationHander;
    /**
     * Runs 10 seconds after a provider is asked. It stops that provider's updates, then retries
     * once with network if GPS was being tried and network is on, and otherwise reports failure.
     * The network attempt posts a fresh timeout, so the longest wait is about 20 seconds.
     */
    private Runnable mWaitTimeoutRunner = new Runnable() {
        @Override
        public void run() {
            BLLogUtils.e("AppUIJSBridge", "mWaitTimeoutRunner");
            LocationProvider.peekSourceProvider(LocationProvider.this).getUpdateRequest().release();

            if (getProviderName(LocationProvider.this).equals(LocationManager.GPS_PROVIDER)
                    && isNetworkEnabledFor(LocationProvider.this)) {
                askNetworkLocation(LocationProvider.this);
            } else {
                reportLocationUnavailable(LocationProvider.this);
            }
        }
    };

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive after the source reports its update request removed are dropped, so a
        // late callback cannot deliver a second result.
        if (getSourceProvider().updateRequestIsRemoved()) {
            return;
        }
        onLocationReceived(location);
    }

    public void request() {
        if (isGPSProviderEnabled() || isNetworkProviderEnabled()) {
            requestlocation();
        } else {
            // Calls the listener without a null check, so initialize must have supplied one.
            mOnLocationListener.onLocationFailed();
        }
    }

    private void requestlocation() {
        // Looks up the last fix for mProvider, which is GPS on first use and afterwards whichever
        // provider was asked last; isLocationSufficient gets 5 * 60 * 1000 = 300000 and 5.0f as
        // its limits.
        Location lastLocation = peekSourceProvider(this).getLastKnownLocation(mProvider);
        if (peekSourceProvider(this).isLocationSufficient(lastLocation, 5 * 60 * 1000, 5.0f)) {
            onLocationReceived(lastLocation);
        } else if (isGPSProviderEnabled()) {
            askGPSProvider();
        } else if (isNetworkProviderEnabled()) {
            askNetworkProvider();
        } else {
            onLocationReceived(null);
        }
    }

    public void initialize(Context context, OnLocationListener listener) {
        mOnLocationListener = listener;
        peekSourceProvider(this).createLocationManager(context);
        peekSourceProvider(this).createUpdateRequest(this);
        // Created on the calling thread, which therefore needs a Looper; timeout runs are
        // delivered on that thread.
        mLocationHander = new Handler();
    }

    private void onLocationReceived(Location location) {
        getSourceProvider().getUpdateRequest().release();
        // Cancelling here stops a pending timeout from sending a second, failing report after a
        // success.
        mLocationHander.removeCallbacks(mWaitTimeoutRunner);
        if (mOnLocationListener != null) {
            if (location == null) {
                mOnLocationListener.onLocationFailed();
            } else {
                mOnLocationListener.onLocationChanged(location);
            }
        }
    }

    private LocationSource getSourceProvider() {
        if (mLocationSource == null) {
            mLocationSource = new LocationSource();
        }
        return mLocationSource;
    }

    private void askGPSProvider() {
        postHander();
        requestUpdateLocation(LocationManager.GPS_PROVIDER);
    }

    private void askNetworkProvider() {
        postHander();
        requestUpdateLocation(LocationManager.NETWORK_PROVIDER);
    }

    private void postHander() {
        // Removing first keeps only one timeout pending when the network fallback arms it again.
        mLocationHander.removeCallbacks(mWaitTimeoutRunner);
        mLocationHander.postDelayed(mWaitTimeoutRunner, 10 * 1000);
    }

    private void requestUpdateLocation(String providerName) {
        mProvider = providerName;
        // Releases any earlier request so that only the new provider stays registered, then asks
        // for updates with both further arguments set to 0.
        peekSourceProvider(this).getUpdateRequest().release();
        peekSourceProvider(this).getUpdateRequest().run(mProvider, 0, 0);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Static pass-throughs to private members, used by mWaitTimeoutRunner.
     */
    public static String getProviderName(LocationProvider locationProvider) {
        return locationProvider.mProvider;
    }

    public static void askNetworkLocation(LocationProvider locationProvider) {
        locationProvider.askNetworkProvider();
    }

    public static LocationSource peekSourceProvider(LocationProvider locationProvider) {
        return locationProvider.getSourceProvider();
    }

    public static boolean isNetworkEnabledFor(LocationProvider locationProvider) {
        return locationProvider.isNetworkProviderEnabled();
    }

    public static void reportLocationUnavailable(LocationProvider locationProvider) {
        locationProvider.onLocationReceived(null);
    }

    private boolean isGPSProviderEnabled() {
        return getSourceProvider().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean isNetworkProviderEnabled() {
        return getSourceProvider().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
