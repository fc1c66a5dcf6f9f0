package cn.com.broadlink.uiwidget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.uiwidget.BLProgressDialog

/**
 * One shared loading dialog is held for the whole app.
 */
object LoadingDialogUtil : LifecycleEventObserver {
    private const val TAG = "LoadingDialogUtil"

    private var blProgressDialog : BLProgressDialog? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Dropping the reference on destroy makes the next call build a dialog for the new
        // context.
        if (event == Lifecycle.Event.ON_DESTROY) {
            blProgressDialog = null
            BLLogUtils.e(TAG, "ON_DESTROY")
        }
    }


    fun showLoading(context: Context, message: String? = null) {
        // An existing dialog is reused with the context it was created with.
        if (blProgressDialog == null) {
            blProgressDialog =
                BLProgressDialog.createDialog(
                    context, message
                )
            if (context is AppCompatActivity) {
                context.lifecycle.addObserver(this)
            }
        }
        blProgressDialog?.setMessage(message)
        if (blProgressDialog?.isShowing != true) {
            try {
                blProgressDialog?.show()

            } catch (e: IllegalStateException) {
                BLLogUtils.e(TAG, "blProgressDialog" + e.message)
            }
        }
    }

    fun hideLoading() {
        // The instance is kept for reuse after hiding.
        blProgressDialog?.dismiss()
    }

}
