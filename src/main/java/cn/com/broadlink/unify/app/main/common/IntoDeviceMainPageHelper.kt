/*
 * Decides whether to open the device H5 control page straight away or to first download the
 * product's UI and script resources behind a progress dialog. The singleton keeps shared state:
 * endpoint info, URL params, the current dialog and a retry callback. The navigation methods set
 * this state, and toDeviceH5Activity reads it later when it launches the page. Control goes from
 * navigation through showDownloadUIProgressProgress, showDownUIView and downLoadDevUiScript;
 * success opens the page or runs the callback, and failure turns the dialog into a retry view that
 * re-enters showDownUIView. mBLProgressAlertDialog marks the live attempt: cancelling clears it,
 * and download results whose dialog no longer matches are ignored.
 */
package cn.com.broadlink.unify.app.main.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.uiwidget.dialog.BLProgressAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity
import cn.com.broadlink.unify.app.main.common.BLAssetUICopyHelper.RES_PRODUCT_VERSION_NAME
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider
import cn.com.broadlink.unify.libs.data_logic.product.service.ProductScriptUiDownloadManager
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig.DeviceType
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

object IntoDeviceMainPageHelper {

    private const val TAG = "IntoDeviceMainPageHelper"

    /**
     * Read at launch time rather than captured per call, so a later navigation call also changes
     * what a pending download opens.
     */
    private var mEndpointInfo: BLEndpointInfo? = null
    /**
     * The dialog of the latest attempt; compared by identity to decide whether a finished download
     * still counts.
     */
    @SuppressLint("StaticFieldLeak")
    private var mBLProgressAlertDialog: BLProgressAlertDialog? = null

    private var mUrlParams: String? = null
    private var mDownUIResult: Boolean? = null
    /**
     * Saved when a download fails so the retry button continues with the same callback.
     */
    private var mRetryCallback: (() -> Unit)? = null


    /**
     * Opens the page directly only when local resources exist and the stored version equals the
     * expected string. For example, resources present but "1.0" stored after
     * resetProductVersionName leads to a download.
     */
    fun navigation(
        mContext: Context,
        mEndpointInfo: BLEndpointInfo?,
        type: DeviceType = DeviceType.NORMAL,
        mUrlParams: String? = null
    ) {
        this.mUrlParams = mUrlParams
        DeviceModeConfig.type = type

        // 存储当前设备信息
        this.mEndpointInfo = mEndpointInfo

        // 检查本地是否存在资源
        val existRes = !EndpointResPathProvider.h5ResIsMissing(mEndpointInfo?.productId)

        // 检查UI版本号是否最新的
        val resVersionName = existRes && BLPreferencesUtils.getString(
            BLAppUtils.getApp(), RES_PRODUCT_VERSION_NAME, ""
        ) == "3.4.6.456ab51"

        //最新版本直接进入H5部位，否则下载UI及脚本资源
        if (resVersionName) {
            toDeviceH5Activity(mContext, null)
        } else {
            // A new dialog is created for each call.
            mBLProgressAlertDialog = showDownloadUIProgressProgress(mContext, mEndpointInfo)
            showDownUIView(mContext, mBLProgressAlertDialog, true)
        }
    }

    /**
     * isShow decides whether the page is opened; jumpH5CallBack runs both on the direct path and
     * after a successful download.
     */
    fun navigationForCallback(
        mContext: Context,
        mEndpointInfo: BLEndpointInfo?,
        type: DeviceType = DeviceType.NORMAL,
        mUrlParams: String? = null,
        isShow: Boolean,
        jumpH5CallBack: () -> Unit,
    ) {
        this.mUrlParams = mUrlParams
        DeviceModeConfig.type = type

        this.mEndpointInfo = mEndpointInfo

        // 检查本地是否存在资源
        val existRes = !EndpointResPathProvider.h5ResIsMissing(mEndpointInfo?.productId)
        // 检查版本号是否最新的
        val resVersionName = existRes && BLPreferencesUtils.getString(
            BLAppUtils.getApp(), RES_PRODUCT_VERSION_NAME, ""
        ) == "3.4.6.456ab51"
        if (resVersionName) {
            if (isShow) {
                toDeviceH5Activity(mContext, null)
            }
            jumpH5CallBack()
        } else {
            mBLProgressAlertDialog = showDownloadUIProgressProgress(mContext, mEndpointInfo)
            showDownUIView(mContext, mBLProgressAlertDialog, isShow, jumpH5CallBack)
        }
    }

    /**
     * 下载ui及lua脚步资源
     */
    fun copyUiResource(productId: String, callBack: ((Boolean) -> Unit)? = null) {
        // Only maps the download result onto the optional callback; no dialog or shared state is
        // touched.
        ProductScriptUiDownloadManager.downloadScript(productId, { progress ->
            BLLogUtils.d("Download progress: $progress")
        }, { result ->
            if (result) {
                callBack?.let { it(true) }
            } else {
                callBack?.let { it(false) }
            }
            BLLogUtils.e("copyUiResource completed")
        })
    }

    /**
     * 下载ui及lua脚步资源
     */
    private fun downLoadDevUiScript(
        context: Context,
        endpointInfo: BLEndpointInfo?,
        blProgressAlertDialog: BLProgressAlertDialog?,
        isShow: Boolean,
        callback: (() -> Unit)? = null,
    ) {
        mDownUIResult = null
        // Starts the bar at 1 so the dialog shows activity before the first progress report.
        showProgress(1, blProgressAlertDialog)
        // With a null endpoint or product id no download starts and the dialog stays at the
        // initial progress.
        endpointInfo?.productId?.let { productId ->
            ProductScriptUiDownloadManager.downloadScript(productId, { progress ->
                // 显示脚本下载进度
                BLLogUtils.d("Download progress: $progress")
                showProgress(progress, blProgressAlertDialog)
            }, { result ->
                // 下载脚本完成后回调
                if (blProgressAlertDialog !== mBLProgressAlertDialog) {
                    // The dialog was cancelled or replaced, so the result is not acted on.
                    BLLogUtils.d("Download result ignored")
                } else if (result) {
                    // Without a callback (the navigation path) success always opens the page; with
                    // one, isShow decides whether the page opens before the callback runs.
                    if (callback == null) {
                        toDeviceH5Activity(context, blProgressAlertDialog)
                    } else {
                        if (isShow) {
                            toDeviceH5Activity(context, blProgressAlertDialog)
                            callback()
                        } else {
                            callback()
                        }
                    }
                } else {
                    // Kept here because the retry button set up next reads it.
                    mRetryCallback = callback
                    showDownFailView(context, blProgressAlertDialog, isShow)
                }
                BLLogUtils.e("Download completed")
            })
        }
    }

    /**
     * 展示下载失败dialog
     * @param context     context
     * @param isShow      是否显示
     */
    private fun showDownFailView(
        context: Context,
        blProgressAlertDialog: BLProgressAlertDialog?,
        isShow: Boolean
    ) {
        // The same dialog is reused: its hint and image switch to a failure state and a retry
        // button is added.
        blProgressAlertDialog?.setProgressHint(BLMultiResourceFactory.text(R.string.common_device_discover_inteializing_failed))
        blProgressAlertDialog?.showFlagImage(R.mipmap.icon_update_fail)
        blProgressAlertDialog?.dialog()?.setConfimButton(
            BLMultiResourceFactory.text(R.string.common_device_property_firup_button_retry)
        ) {
            // Retry passes the callback of the failed download, so a successful retry takes the
            // same branch as the first attempt.
            showDownUIView(context, blProgressAlertDialog, isShow, mRetryCallback)
        }?.setBLDialogDismissListener(object : BLAlertDialog.BLDialogDismissListener() {
            override fun cancelBtnDismiss(): Boolean {
                // Clearing the reference makes a download still running for this dialog be ignored
                // when it finishes.
                if (mBLProgressAlertDialog === blProgressAlertDialog) mBLProgressAlertDialog = null
                return super.cancelBtnDismiss()
            }

            // Confirm returns false, while cancel releases the dialog reference and then defers to
            // the base behaviour.
            override fun confimBtnDismiss(): Boolean = false
        })
    }

    private fun showDownUIView(
        context: Context,
        blProgressAlertDialog: BLProgressAlertDialog?,
        isShow: Boolean,
        callback: (() -> Unit)? = null,
    ) {
        // Starts the download first, then greys the cancel button and removes the confirm button,
        // so a retry returns the dialog to its progress-only state.
        downLoadDevUiScript(context, mEndpointInfo, blProgressAlertDialog, isShow, callback)
        blProgressAlertDialog?.dialog()?.cancelButton?.setTextColor(context.resources.getColor(R.color.text_hint))
        blProgressAlertDialog?.dialog()?.setConfimButton(null)
    }

    /**
     * 显示下载UI及脚本资源弹框
     * @param context     context
     */
    private fun showDownloadUIProgressProgress(
        context: Context,
        endpointInfo: BLEndpointInfo?
    ): BLProgressAlertDialog {
        val progressAlertDialog = BLProgressAlertDialog(context)
        // Matches the download progress range, which showProgress passes through unchanged.
        progressAlertDialog.setMaxProgress(100)
        progressAlertDialog.dialog()
            ?.setTitle(endpointInfo?.friendlyName)
            ?.setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
            ?.setBLDialogDismissListener(object : BLAlertDialog.BLDialogDismissListener() {
                override fun confimBtnDismiss(): Boolean = false

                override fun cancelBtnDismiss(): Boolean {
                    // Same release as in the failure view, so cancelling at either stage discards
                    // the pending result.
                    if (mBLProgressAlertDialog === progressAlertDialog) mBLProgressAlertDialog = null
                    return super.cancelBtnDismiss()
                }
            })
            ?.show(Gravity.BOTTOM)
            ?.setOnDismissListener { }
        return progressAlertDialog
    }

    /**
     * Sets both the bar and a localized hint formatted with the same progress number.
     */
    private fun showProgress(progress: Int, rogressAlertDialog: BLProgressAlertDialog?) {
        rogressAlertDialog?.setProgress(progress)
        rogressAlertDialog?.setProgressHint(
            BLMultiResourceFactory.text(
                R.string.common_device_discover_inteializing_device, progress
            )
        )
    }

    /**
     * 跳转设备H5控制面板
     * @param context      context
     */
    private fun toDeviceH5Activity(context: Context, blProgressAlertDialog: BLProgressAlertDialog?) {
        // Any progress dialog is closed before launching; the extras come from the shared fields
        // set by navigation.
        blProgressAlertDialog?.dialog()?.dismiss()
        val intent = Intent(context, DeviceH5Activity::class.java)
        // FLAG_ACTIVITY_NEW_TASK lets the page start from a non-Activity context, and CLEAR_TOP
        // removes activities above an existing DeviceH5Activity instance.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(
            intent.putExtra("did", mEndpointInfo?.endpointId)
                .putExtra("urlParams", mUrlParams)
                .putExtra("deviceInfo", mEndpointInfo)
        )
    }

    fun resetProductVersionName() {
        // "1.0" never equals the expected string, so the next navigation downloads and the next
        // asset copy clears the caches.
        BLPreferencesUtils.putString(BLAppUtils.getApp(), RES_PRODUCT_VERSION_NAME, "1.0")
    }
}
