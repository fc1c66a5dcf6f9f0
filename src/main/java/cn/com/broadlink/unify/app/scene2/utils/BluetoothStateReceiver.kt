/*
 * Wraps a single registration for the system's Bluetooth state broadcast around one listener.
 */
package cn.com.broadlink.unify.app.scene2.utils

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tells a listener each time Bluetooth is switched on (true) or off (false), from registration
 * until unregistration.
 */
class BluetoothStateReceiver : BroadcastReceiver() {

    private var listener: ((Boolean) -> Unit)? = null

    fun registerBluetoothReceiver(context: Context, listener: (Boolean) -> Unit) {
        // Registers only when no listener is held, so calling again just swaps the listener.
        if (this.listener == null) {
            context.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        }
        this.listener = listener
    }

    fun unregisterBluetoothReceiver(context: Context) {
        // A second call does nothing, where unregisterReceiver would throw for a receiver that
        // isn't registered.
        if (listener != null) {
            listener = null
            context.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Turning-on, turning-off, and the ERROR default for a missing extra match no branch and
        // are ignored.
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> listener?.invoke(true)
            BluetoothAdapter.STATE_OFF -> listener?.invoke(false)
        }
    }
}
