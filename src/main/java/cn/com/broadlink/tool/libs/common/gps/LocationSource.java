package cn.com.broadlink.tool.libs.common.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

/**
 * The system LocationManager as LocationProvider uses it: one listener, asked one provider at a
 * time, and last-known fixes judged by age and accuracy.
 */
public class LocationSource {
    private LocationManager mLocationManager;
    private UpdateRequest mUpdateRequest;

    public void createLocationManager(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void createUpdateRequest(LocationListener listener) {
        mUpdateRequest = new UpdateRequest(listener);
    }

    public UpdateRequest getUpdateRequest() {
        return mUpdateRequest;
    }

    /** True when no provider is being listened to. */
    public boolean updateRequestIsRemoved() {
        return mUpdateRequest == null || mUpdateRequest.mRemoved;
    }

    public Location getLastKnownLocation(String provider) {
        try {
            return mLocationManager == null ? null : mLocationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            BLLogUtils.e("LocationSource", "last known location: " + e);
            return null;
        }
    }

    /** A fix no older than maxAgeMs and at least as accurate as maxAccuracyMeters. */
    public boolean isLocationSufficient(Location location, long maxAgeMs, float maxAccuracyMeters) {
        if (location == null) {
            return false;
        }
        long age = System.currentTimeMillis() - location.getTime();
        return age <= maxAgeMs && location.hasAccuracy() && location.getAccuracy() <= maxAccuracyMeters;
    }

    public boolean isProviderEnabled(String provider) {
        try {
            return mLocationManager != null && mLocationManager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Location updates of one provider to the listener, until released. */
    public class UpdateRequest {
        private final LocationListener mListener;
        private boolean mRemoved = true;

        UpdateRequest(LocationListener listener) {
            mListener = listener;
        }

        public void run(String provider, long minTimeMs, float minDistanceMeters) {
            try {
                mLocationManager.requestLocationUpdates(provider, minTimeMs, minDistanceMeters, mListener, Looper.getMainLooper());
                mRemoved = false;
            } catch (SecurityException | IllegalArgumentException e) {
                BLLogUtils.e("LocationSource", "request " + provider + ": " + e);
            }
        }

        public void release() {
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(mListener);
            }
            mRemoved = true;
        }
    }
}
