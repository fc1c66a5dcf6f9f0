/*
 * Shows three tester switches (config network log, log analysis, air conditioner OTA test) and
 * keeps them in step with the view model's string state flows, where a non-empty value means on.
 * At start the view model is asked for the private space. The first entry's JSON data, or the
 * values stored by ConfigNetLogHelper when there is none, seeds all three switch values. A tap
 * never changes a switch for good: the listener flips it back and sends the request, and the
 * switch only moves when the matching flow emits.
 */
package cn.com.broadlink.unify.app.main.activity.scans.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivityUploadConfigLogBinding
import cn.com.broadlink.unify.app.main.viewmodel.CommentViewModel
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.data.UiLoading
import kotlinx.coroutines.launch
import org.json.JSONObject

class TesterOptionsActivity : BaseKtActivity<ActivityUploadConfigLogBinding>() {

    private val mViewModel: CommentViewModel by viewModels()
    private val TAG = "TesterOptionsActivity"

    private fun initData() {
        mViewModel.queryPrivateSpace()
    }

    private fun initListener() {
        // The isPressed check lets only user taps through, so the collectors below can set
        // isChecked without starting a new request.
        mBinding.checkOpenLog.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) return@setOnCheckedChangeListener
            //先锁定开关状态，等待后台接口返回
            mBinding.checkOpenLog.isChecked = !isChecked
            // The requested state is passed on while the switch shows the old one until
            // openConfigLogSwitch emits.
            mViewModel.openConfigLogSwitch(isChecked)
        }

        mBinding.checkAnalyzeLog.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) return@setOnCheckedChangeListener
            //先锁定开关状态，等待后台接口返回
            mBinding.checkAnalyzeLog.isChecked = !isChecked
            // Turning analysis on needs confirmation first. Cancel sends nothing, so the switch
            // stays reverted.
            if (isChecked) {
                BLAlertDialog.Builder(this)
                    .setTitle(BLMultiResourceFactory.text(R.string.common_upload_log_tip))
                    .setMessage(BLMultiResourceFactory.text(R.string.common_upload_log_message))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm)) {
                        mViewModel.openAnalyzeConfigLogSwitch(true)
                    }
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)) {
                    }.show()
            } else {
                mViewModel.openAnalyzeConfigLogSwitch(false)
            }
        }

        mBinding.checkAirOta.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && !buttonView.isPressed) return@setOnCheckedChangeListener
            //先锁定开关状态，等待后台接口返回
            mBinding.checkAirOta.isChecked = !isChecked
            mViewModel.openAirOtaTestSwitch(isChecked)
        }
    }

    override fun collectData() {
        // loading
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null emission is skipped. Any value whose isLoading is not true hides the
                // dialog, including a null isLoading.
                mViewModel.uiLoadingState.collect { uiLoading: UiLoading? ->
                    uiLoading?.run {
                        if (isLoading == true) {
                            LoadingDialogUtil.showLoading(
                                this@TesterOptionsActivity,
                                loadingMessage
                            )
                        } else {
                            LoadingDialogUtil.hideLoading()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Unlike the other collectors, this one is not wrapped in repeatOnLifecycle, so it
            // keeps collecting while the activity is stopped.
            mViewModel.blPrivateSpaceList.collect { privateSpaceList ->
                var blPrivateSpace: BlPrivateSpace? =
                    privateSpaceList?.run {
                        // Only the first private space is read. A null or empty list gives null
                        // and falls through to the stored values below.
                        if (size > 0) {
                            return@run privateSpaceList[0]
                        }
                        return@run null
                    }
                val data = blPrivateSpace?.data
                if (data == null) {
                    mViewModel.setOpenConfigNetLogValue(ConfigNetLogHelper.getOpenConfigLog())
                    mViewModel.setAnalyzeConfigNetLogValue(ConfigNetLogHelper.getAnalyzeConfigLog())
                    mViewModel.setAirOtaTestValue(ConfigNetLogHelper.getAirOtaTest())
                    return@collect
                }
                // Errors while reading the stored switch values are ignored
                runCatching {
                    // optString returns an empty string for a missing key, which the switch
                    // collectors treat as off. If the JSON fails to parse, runCatching swallows
                    // the error and no values are set.
                    val jsonObject = JSONObject(data)
                    mViewModel.setOpenConfigNetLogValue(jsonObject.optString("openConfigNetLog"))
                    mViewModel.setAnalyzeConfigNetLogValue(jsonObject.optString("analyzeConfigNetLog"))
                    mViewModel.setAirOtaTestValue(jsonObject.optString("airConditionerOtaTest"))
                    val analyzeConfigNetLog =
                        jsonObject.optString("analyzeConfigNetLog")
                    // When analysis is already on at load, stored logs are uploaded here. The
                    // analyzeConfigLogSwitch collector also uploads when it sees the same
                    // non-empty value.
                    if (analyzeConfigNetLog.isNotEmpty()) {
                        ConfigNetLogHelper.requestUploadConfigLog(ConfigNetLogHelper.readLogs())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.openConfigLogSwitch.collect {
                    mBinding.checkOpenLog.isChecked = it.isNotEmpty()
                    // An empty value closes the screen, but only once it is resumed and not
                    // already finishing. For example, an emission while the state is STARTED is
                    // below RESUMED and does not finish.
                    if (it.isEmpty() && !isFinishing && lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        finish()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.analyzeConfigLogSwitch.collect {
                    mBinding.checkAnalyzeLog.isChecked = it.isNotEmpty()
                    // Each non-empty emission reads and uploads the stored logs again.
                    if (it.isNotEmpty()) {
                        ConfigNetLogHelper.requestUploadConfigLog(ConfigNetLogHelper.readLogs())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.airOtaTestSwitch.collect {
                    // This switch only mirrors its flow; no other action is tied to it.
                    mBinding.checkAirOta.isChecked = it.isNotEmpty()
                }
            }
        }
    }

    override fun initMultiLanguage() {
        mBinding.tvOpenConfigLog.text = BLMultiResourceFactory.text(R.string.common_open_config_net_log)
        mBinding.tvAnalyzeLog.text = BLMultiResourceFactory.text(R.string.common_analyze_log)
        mBinding.tvAirOta.text = BLMultiResourceFactory.text(R.string.common_air_ota_test)

    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackBlackVisible()
        // The title reuses the config log label text.
        setTitle(BLMultiResourceFactory.text(R.string.common_open_config_net_log))
        // The private space query starts here, and its result reaches the switches through the
        // collectors in collectData.
        initData()
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_config_log
    }

}
