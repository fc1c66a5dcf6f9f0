/*
 * A process-wide holder for at most one progress dialog. showLoading reuses the cached dialog and
 * rebuilds it when none exists or when the activity it was built with is finishing, destroyed or
 * collected. When built from an AppCompatActivity, it observes that activity's lifecycle and drops
 * the cached dialog on ON_DESTROY. hideLoading only dismisses, so the instance stays cached for
 * the next call.
 */
package cn.com.broadlink.uiwidget.dialog

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.uiwidget.BLProgressDialog
import java.lang.ref.WeakReference

object LoadingDialogUtil : LifecycleEventObserver {
    private const val TAG = "LoadingDialogUtil"

    private var blProgressDialog : BLProgressDialog? = null

    /**
     * Held weakly so the singleton does not keep a finished activity alive.
     */
    private var dialogActivity : WeakReference<Activity>? = null

    /**
     * Returns false when no activity was recorded, for example with a non-Activity context, so
     * such a dialog is only replaced after ON_DESTROY clears it. A collected reference counts as
     * gone.
     */
    private fun isOwnerGone(): Boolean {
        val ref = dialogActivity ?: return false
        val activity = ref.get() ?: return true
        return activity.isFinishing || activity.isDestroyed
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Dropping the reference when the dialog's activity is destroyed makes the next call build
        // a dialog for the new context.
        if (event == Lifecycle.Event.ON_DESTROY && source === dialogActivity?.get()) {
            blProgressDialog = null
            BLLogUtils.e(TAG, "ON_DESTROY")
        }
    }


    fun showLoading(context: Context, message: String? = null) {
        // An existing dialog is reused unless the activity it was created with has finished.
        if (blProgressDialog == null || isOwnerGone()) {
            blProgressDialog =
                BLProgressDialog.createDialog(
                    context, message
                )
            // A non-Activity context stores null here.
            dialogActivity = (context as? Activity)?.let { WeakReference(it) }
            if (context is AppCompatActivity) {
                context.lifecycle.addObserver(this)
            }
        }
        // Runs on every call, so a reused dialog shows the latest message, including null.
        blProgressDialog?.setMessage(message)
        // Skips show when the dialog is already visible.
        if (blProgressDialog?.isShowing != true) {
            try {
                blProgressDialog?.show()

            } catch (e: IllegalStateException) {
                BLLogUtils.e(TAG, "blProgressDialog" + e.message)
            }
        }
    }

    fun hideLoading() {
        // Leaves blProgressDialog set, so the next showLoading can reuse it.
        blProgressDialog?.dismiss()
    }

}
