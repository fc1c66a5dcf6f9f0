/*
 * Binds the whole app process to a Wi-Fi network so that its traffic goes over that network.
 * bind2wifi first checks for an active connection and then registers a NetworkCallback for Wi-Fi
 * transport. The first onAvailable unregisters that callback, binds the process with
 * bindProcessToNetwork, and reports the result through OnBindCallback. unBind2wifi unregisters the
 * callback and clears the binding. mCallbackRegistered, changed under the instance lock, keeps
 * register and unregister calls paired; setBindCallback must be called before bind2wifi for the
 * result to be received.
 */
package cn.com.broadlink.unify.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.util.Log;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.Locale;

public class BoundParticularNetHelper {

    private static final String          TAG                = "ApConfig-BoundParticularNet";

    /**
     * Lazily created single instance, using double-checked locking on a volatile field.
     */
    public static volatile BoundParticularNetHelper sHelper;
    private ConnectivityManager mCms;
    private OnBindCallback      mBindCallback;
    /**
     * Tracks registration because ConnectivityManager throws IllegalArgumentException when asked
     * to unregister a callback it does not hold.
     */
    private boolean             mCallbackRegistered;

    public static BoundParticularNetHelper getInstance() {
        if (sHelper == null) {
            synchronized (BoundParticularNetHelper.class) {
                if (sHelper == null) {
                    sHelper = new BoundParticularNetHelper();
                }
            }
        }
        return sHelper;
    }

    /**
     * Any active transport counts here, not only Wi-Fi.
     */
    private boolean isNetworkConnected() {
        boolean connected = false;
        if (mCms != null) {
            NetworkInfo info = mCms.getActiveNetworkInfo();
            connected = info != null && info.isConnected();
        }
        return connected;
    }

    public void bind2wifi(Context context) {
        // Drops any registration left from an earlier bind, so the same callback object is never
        // registered twice.
        unregisterCallbackIfNeeded();
        mCms = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (isNetworkConnected()) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            NetworkRequest request = builder.build();

            synchronized (this) {
                // registerNetworkCallback only listens for Wi-Fi networks and does not bring one
                // up. If no Wi-Fi network satisfies the request, onAvailable never runs and no
                // result is reported.
                mCms.registerNetworkCallback(request, mNetworkCallback);
                mCallbackRegistered = true;
            }

        } else {
            // With no active connection, failure is reported at once and no callback is
            // registered.
            BLLogUtils.w(TAG, "bind2wifi fail: not available!");
            if (mBindCallback != null) {
                mBindCallback.onBindResult(false);
            }
        }
    }

    public void unBind2wifi() {
        if (mCms != null) {
            unregisterCallbackIfNeeded();
            // The current binding is read only for the log line.
            Network network = mCms.getBoundNetworkForProcess();
            Log.w(TAG, String.format(Locale.ENGLISH, "unBind2wifi from [%s]", network));
            // Binding to null clears the process binding, so traffic follows the system default
            // network again.
            mCms.bindProcessToNetwork(null);
        }
    }

    private synchronized void unregisterCallbackIfNeeded() {
        if (mCallbackRegistered && mCms != null) {
            mCms.unregisterNetworkCallback(mNetworkCallback);
            mCallbackRegistered = false;
        }
    }

    private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        /**
         * Called when the framework connects and has declared a new network ready for use.
         * This callback may be called more than once if the {@link Network} that is
         * satisfying the request changes.
         *
         * @param network The {@link Network} of the satisfying network.
         */
        @Override
        public void onAvailable(Network network) {
            if (network != null) {
                // Unregistering before binding turns a repeated onAvailable into a single bind, so
                // a later network change cannot rebind the process.
                Network last = mCms.getBoundNetworkForProcess();
                unregisterCallbackIfNeeded();

                // bindProcessToNetwork returns false when the binding fails, and that value is
                // passed to the callback unchanged.
                boolean btRst = mCms.bindProcessToNetwork(network);
                Log.w(TAG, String.format(Locale.ENGLISH,
                        "bound wifi from [%s] to [%s]", last, network));

                if (mBindCallback != null) {
                    mBindCallback.onBindResult(btRst);
                }
            }
        }
    };

    public void setBindCallback(OnBindCallback callback) {
        mBindCallback = callback;
    }

    public interface OnBindCallback {

        void onBindResult(boolean success);
    }
}
