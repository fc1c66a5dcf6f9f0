/*
 * Runs the firmware upgrade screen for one endpoint. initView reads the endpoint and request data
 * from the intent and passes them to the view model's restoreState. collectData then renders every
 * updateUiState emission while the screen is started. render hides all panels and shows one,
 * inflating each ViewStub panel on first use and keeping its binding for reuse. The default
 * panel's button leads through confirmation dialogs to either a WiFi upgrade, possibly after
 * confirmUpdate reports back through confirmOtaResult, or another upgrade type with a mode
 * argument of 0, 64 or null. back() may report WiFi progress to the view model before finishing.
 */
package cn.com.broadlink.unify.app.device.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivityFirmwareUpdateBinding
import cn.com.broadlink.unify.app.databinding.LayoutFirmwareDefaultBinding
import cn.com.broadlink.unify.app.databinding.LayoutFirmwareLoadingBinding
import cn.com.broadlink.unify.app.databinding.LayoutFirmwareSuccessBinding
import cn.com.broadlink.unify.app.device.data.FirmWareRequestData
import cn.com.broadlink.unify.app.device.data.UpdateUiState
import cn.com.broadlink.unify.app.device.viewmodel.FirmwareUpdateViewModel
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.device.data.OtaType
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.data.UpgradeMethod
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

import kotlinx.coroutines.launch

class FirmwareUpdateActivity : BaseKtActivity<ActivityFirmwareUpdateBinding>() {

    val TAG = "FirmwareUpdateActivity"
    val mFirmwareUpdateViewModel: FirmwareUpdateViewModel by viewModels()

    /**
     * Set in initView. showDefault, showLoading, back and the confirmOtaResult collector all read
     * it, so none of them may run before initView.
     */
    lateinit var firmWareRequestData: FirmWareRequestData

    lateinit var blEndpointInfo: BLEndpointInfo

    /**
     * Stays null until the default stub is inflated the first time showDefault runs. After that it
     * is reused, because a ViewStub can only be inflated once.
     */
    private var defaultBinding: LayoutFirmwareDefaultBinding? =
        null  // 未升级「升级日志，升级按钮」页面

    private var loadingBinding: LayoutFirmwareLoadingBinding? =
        null  // 升级中「升级图标，loading」页面

    private var successBinding: LayoutFirmwareSuccessBinding? = null  // 升级成功「升级结果」页面


    override fun getLayoutId(): Int {
        return R.layout.activity_firmware_update
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackBlackVisible()
        // The !! makes the activity crash with a NullPointerException if either extra is missing.
        // The keys must match "bLEndpointInfo" and "INTENT_FIRMWARE_REQUEST_DATA" exactly.
        blEndpointInfo = intent.getParcelableExtra("bLEndpointInfo")!!
        firmWareRequestData = intent.getParcelableExtra("INTENT_FIRMWARE_REQUEST_DATA")!!
        BLLogUtils.d(
            TAG, "firmWareRequestData${GsonProvider.getGson().toJson(firmWareRequestData)}"
        )

        // Hands the view model the OTA type, endpoint and target version it needs before any
        // upgrade call is made.
        mFirmwareUpdateViewModel.restoreState(
            firmWareRequestData.otaType, blEndpointInfo, firmWareRequestData.targetVersion
        )
        setTitle(firmWareRequestData.otaName)
    }

    override fun initMultiLanguage() {
    }

    /**
     * 隐藏视图
     *
     */
    private fun hideAll() {
        // The plain spinner belongs to the main layout, not a stub, so it always exists. The three
        // panel roots are skipped safely while their stubs are still uninflated.
        mBinding.pgLoading.visibility = View.GONE // 普通的菊花图
        defaultBinding?.root?.visibility = View.GONE
        loadingBinding?.root?.visibility = View.GONE
        successBinding?.root?.visibility = View.GONE
    }

    fun render(uiState: UpdateUiState) {
        // Every state starts from a blank screen, so at most one panel is visible after render.
        // For example, going from UpdateLoading to Failed hides the progress panel before the
        // default panel reappears.
        hideAll()
        when (uiState) {
            is UpdateUiState.Initializing -> {
                mBinding.pgLoading.visibility = View.VISIBLE
            }

            is UpdateUiState.Idle -> {
                showDefault()
            }

            is UpdateUiState.UpdateLoading -> {
                showLoading(uiState.progress)
            }

            is UpdateUiState.Success -> {
                showSuccess(uiState.targetVersion)
            }

            is UpdateUiState.UploadSuccess -> {
                showUploadSuccess(uiState.uploadVersion, uiState.uploadContent)
            }

            is UpdateUiState.Failed -> {
                // Failed reuses the default panel, so the user sees the error toast and can press
                // upgrade again.
                showDefault(uiState.errorMsg)
            }
        }
    }


    /**
     * 显示默认
     *
     * @param errorMessage 错误消息
     */
    private fun showDefault(errorMessage: String? = null) {
        // The error is logged and toasted only for a non-null message. Idle calls this with the
        // default null, so it shows the panel silently.
        errorMessage?.let {
            BLLogUtils.e(TAG, "errorMessage${errorMessage}")
            BLToastUtils.show(errorMessage)
        }
        if (defaultBinding == null) {
            // viewStub is non-null only before inflation. If the binding cast fails,
            // defaultBinding stays null and every ?. call below does nothing.
            mBinding.stubDefault.viewStub?.inflate()
            defaultBinding = mBinding.stubDefault.binding as? LayoutFirmwareDefaultBinding
        }
        defaultBinding?.root?.visibility = View.VISIBLE

        // An empty changelog hides both the heading and the text instead of showing an empty
        // section.
        if (firmWareRequestData.changelog.isNotEmpty()) {
            defaultBinding?.tvTitle?.text =
                BLMultiResourceFactory.text(R.string.common_device_software_upgrade_content)
            defaultBinding?.tvUpdateContent?.text = firmWareRequestData.changelog
            defaultBinding?.tvTitle?.visibility = View.VISIBLE
            defaultBinding?.tvUpdateContent?.visibility = View.VISIBLE
        } else {
            defaultBinding?.tvTitle?.visibility = View.GONE
            defaultBinding?.tvUpdateContent?.visibility = View.GONE
        }

        defaultBinding?.tvTip?.text = BLMultiResourceFactory.text(
            R.string.common_device_software_to_update_latest, firmWareRequestData.targetVersion
        )
        defaultBinding?.btUpdate?.text =
            BLMultiResourceFactory.text(R.string.common_device_software_upgrade_now)
        // The listener is replaced on every showDefault call, so it always reads the current
        // firmWareRequestData and view-model values when clicked.
        defaultBinding?.btUpdate?.setOnClickListener {
            if (firmWareRequestData.otaType == OtaType.WIFI.type) {
                // In the WiFi branch the dialog text puts otaName in front of an expected duration
                // converted from milliseconds to minutes. For example, an expectedDuration of
                // 180000 shows 3.
                BLAlertDialog.Builder(this)
                    .setTitle(
                        BLMultiResourceFactory.text(R.string.common_device_software_upgrade_dialog_title)
                    )
                    .setMessage(
                        firmWareRequestData.otaName + BLMultiResourceFactory.text(
                            R.string.common_device_upgrade_dialog_msg,
                            mFirmwareUpdateViewModel.expectedDuration / 1000 / 60
                        )
                    )
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_now)) {
                        // Heat pumps skip the confirm step even when isNeedConfirm is set, going
                        // straight to startWifiUpgrade.
                        if (EndpointUtils.isHeatPump(blEndpointInfo.type)) {
                            // 热泵不要调用确认接口，直接调升级接口
                            mFirmwareUpdateViewModel.startWifiUpgrade(
                                blEndpointInfo,
                                firmWareRequestData.targetVersion,
                                firmWareRequestData.otaUrl
                            )
                        } else {
                            if (firmWareRequestData.isNeedConfirm) {
                                // This does not start the upgrade. The result arrives on
                                // confirmOtaResult, and the collector in collectData calls
                                // startWifiUpgrade when it is true.
                                mFirmwareUpdateViewModel.confirmUpdate(
                                    blEndpointInfo,
                                    blEndpointInfo.mac,
                                    firmWareRequestData.targetVersion
                                )
                            } else {
                                mFirmwareUpdateViewModel.startWifiUpgrade(
                                    blEndpointInfo,
                                    firmWareRequestData.targetVersion,
                                    firmWareRequestData.otaUrl
                                )
                            }
                        }
                    }
                    .show()
            } else {
                BLAlertDialog.Builder(this)
                    .setTitle(
                        BLMultiResourceFactory.text(R.string.common_device_software_upgrade_dialog_title)
                    )
                    .setMessage(
                        BLMultiResourceFactory.text(R.string.common_device_upgrade_other_dialog_msg)
                    )
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_now)) {
                        // After the first confirmation, upgradeMethod decides whether a second
                        // dialog asks for a mode. Only the three listed methods show one.
                        when (firmWareRequestData.upgradeMethod) {
                            UpgradeMethod.SHUTDOWN_ONLY -> {
                                BLAlertDialog.Builder(this)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_device_ota_method_title))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_device_ota_method_stop_msg))
                                    .setCancelable(true)
                                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_ota_method_stop)) {
                                        // SHUTDOWN_ONLY offers only the stop option, which passes
                                        // 0.
                                        mFirmwareUpdateViewModel.startOtherUpdate(
                                            blEndpointInfo, firmWareRequestData, 0
                                        )
                                    }
                                    .show()
                            }

                            UpgradeMethod.NON_SHUTDOWN_ONLY -> {
                                BLAlertDialog.Builder(this)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_device_ota_method_title))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_device_ota_method_non_stop_msg))
                                    .setCancelable(true)
                                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_ota_method_non_stop)) {
                                        // NON_SHUTDOWN_ONLY offers only the non-stop option, which
                                        // passes 64.
                                        mFirmwareUpdateViewModel.startOtherUpdate(
                                            blEndpointInfo, firmWareRequestData, 64
                                        )
                                    }
                                    .show()
                            }

                            UpgradeMethod.BOTH_SUPPORTED -> {
                                BLAlertDialog.Builder(this)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_device_ota_method_title))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_device_ota_method_both_msg))
                                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_ota_method_stop)) {
                                        // With both methods supported, the cancel slot is the stop
                                        // choice (0) and the confirm slot is the non-stop choice
                                        // (64). Closing the dialog any other way starts nothing.
                                        mFirmwareUpdateViewModel.startOtherUpdate(
                                            blEndpointInfo, firmWareRequestData, 0
                                        )
                                    }
                                    .setCancelable(true)
                                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_ota_method_non_stop)) {
                                        mFirmwareUpdateViewModel.startOtherUpdate(
                                            blEndpointInfo, firmWareRequestData, 64
                                        )
                                    }
                                    .show()

                            }

                            else -> {
                                // Any other upgradeMethod starts the update right away with a null
                                // mode and no second dialog.
                                mFirmwareUpdateViewModel.startOtherUpdate(
                                    blEndpointInfo, firmWareRequestData, null
                                )
                            }
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * 显示升级中
     *
     * @param i 升级进度
     */
    private fun showLoading(i: Int) {
        if (loadingBinding == null) {
            // Same one-time inflation rule as the default panel. Repeated progress updates only
            // refresh the existing views.
            mBinding.stubLoading.viewStub?.inflate()
            loadingBinding = mBinding.stubLoading.binding as? LayoutFirmwareLoadingBinding
        }
        loadingBinding?.root?.visibility = View.VISIBLE

        // The maximum is fixed at 100, so i is treated as a percentage. For example, 45 fills a
        // bit under half the bar.
        loadingBinding?.progressBarLoading?.max = 100  // 设置最大值为100
        loadingBinding?.progressBarLoading?.progress = i
        // Only WiFi upgrades show the minute estimate, taken from expectedDuration the same way as
        // the confirmation dialog. Other types show a generic in-progress message.
        if (OtaType.WIFI.type == firmWareRequestData.otaType) {
            loadingBinding?.tvLoadingContent?.text =
                BLMultiResourceFactory.text(
                    R.string.common_device_software_upgrade_ing_new_tip,
                    mFirmwareUpdateViewModel.expectedDuration / 1000 / 60
                )
        } else {
            loadingBinding?.tvLoadingContent?.text =
                BLMultiResourceFactory.text(R.string.common_device_software_upgrade_ing_msg)
        }
        BLLogUtils.d(TAG, "升级进度${i}")
    }


    /**
     * 显示成功
     *
     * @param targetVersion 目标版本
     */
    private fun showSuccess(targetVersion: String) {
        if (successBinding == null) {
            // showSuccess and showUploadSuccess share this stub and binding, so whichever runs
            // first inflates it for both.
            mBinding.stubSuccess.viewStub?.inflate()
            successBinding = mBinding.stubSuccess.binding as? LayoutFirmwareSuccessBinding
        }
        successBinding?.root?.visibility = View.VISIBLE
        // Success shows localized strings with the target version filled in, whereas
        // showUploadSuccess writes its raw strings directly.
        successBinding?.tvContent?.text =
            BLMultiResourceFactory.text(R.string.common_device_software_upgrade_successful)
        successBinding?.tvUpdateContent?.text =
            BLMultiResourceFactory.text(R.string.common_device_software_has_update_latest, targetVersion)
    }

    /**
     * 显示上传成功
     *
     * @param uploadVersion 升级版本
     * @param uploadContent 上传内容
     */
    private fun showUploadSuccess(uploadVersion: String, uploadContent: String) {
        if (successBinding == null) {
            mBinding.stubSuccess.viewStub?.inflate()
            successBinding = mBinding.stubSuccess.binding as? LayoutFirmwareSuccessBinding
        }
        successBinding?.root?.visibility = View.VISIBLE
        successBinding?.tvContent?.text = uploadContent
        successBinding?.tvUpdateContent?.text = uploadVersion
    }

    override fun back() {
        BLLogUtils.d(TAG, "back() called")
        // finish() runs inside the coroutine after the optional updateProgress call returns, so
        // progress is reported before the screen closes.
        lifecycleScope.launch {
            // Progress is reported only for a WiFi upgrade whose current state is UpdateLoading.
            // It passes the last WebSocket progress and the current time in milliseconds.
            if (firmWareRequestData.otaType == OtaType.WIFI.type && mFirmwareUpdateViewModel.updateUiState.value is UpdateUiState.UpdateLoading) {
                mFirmwareUpdateViewModel.updateProgress(
                    blEndpointInfo,
                    mFirmwareUpdateViewModel.currentWebSocketProgress,
                    System.currentTimeMillis()
                )
            }
            BLLogUtils.d(TAG, "back()")
            finish()
        }
    }

    override fun collectData() {
        // 在生命周期内收集所有流
        lifecycleScope.launch {
            // Both collectors are cancelled when the screen stops and relaunched each time it is
            // started again. Returning to the foreground therefore re-renders from the latest
            // emitted state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                BLLogUtils.d(TAG, "回到前台，执行ota状态检查")
                // 订阅状态流
                launch {
                    // Each emission goes through render, which is the only path that changes which
                    // panel is visible.
                    mFirmwareUpdateViewModel.updateUiState.collect { uiState ->
                        render(uiState)
                    }
                }
                launch {
                    mFirmwareUpdateViewModel.confirmOtaResult.collect {
                        // A true confirmation result starts the WiFi upgrade with the same target
                        // version and URL as the direct path. A false result only shows a failure
                        // toast and leaves the state flow to decide the panel.
                        if (it) {
                            mFirmwareUpdateViewModel.startWifiUpgrade(
                                blEndpointInfo,
                                firmWareRequestData.targetVersion,
                                firmWareRequestData.otaUrl
                            )
                        } else {
                            // 显示错误提示
                            BLToastUtils.show(
                                BLMultiResourceFactory.text(R.string.common_device_software_upgrade_failed)
                            )
                        }

                    }
                }
            }
        }
    }
}
