/*
 * Provides a debug screen for picking a test server region, downloading that region's server
 * configuration through a view model, and switching test mode on or off. The radio group maps each
 * button id to a host string through envMap. The chosen host is saved with TestServerUtils and
 * passed to downloadServerFileTest when the download button is tapped. collectData watches the
 * view model's loading flow to show or hide a dialog, and hands each non-null value from a second
 * flow to BlCommonUtils.updateHost. Clearing, or leaving test mode, resets both stored country
 * versions to empty strings.
 */
package cn.com.broadlink.unify.app.account.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.viewmodel.DownloadServerFileViewModel
import cn.com.broadlink.unify.app.databinding.ActivityTestServerBinding
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.product.service.VersionManager
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.util.BlCommonUtils
import cn.com.broadlink.unify.util.TestServerUtils
import kotlinx.coroutines.launch

class TestServerActivity : BaseKtActivity<ActivityTestServerBinding>() {
    private val TAG = "TestServerActivity"
    /**
     * Obtained with viewModels(), so the instance is scoped to this activity and outlives
     * configuration changes.
     */
    private val downloadServerFileViewModel: DownloadServerFileViewModel by viewModels()

    //不同环境对应的测试地址
    private val envMap = mapOf(
        R.id.rb_toc to "service-cn.example",
        R.id.rb_america to "service-us.example",
        R.id.rb_europe to "service-de.example",
        R.id.rb_russia to "service-ru.example"
    )
    /**
     * Stays null until a radio id found in envMap is checked; while null, the download button only
     * shows a prompt.
     */
    private var selectedUrl: String? = null

    override fun collectData() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts after that,
            // so the dialog is not driven while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                downloadServerFileViewModel.loading.collect { isLoading ->
                    if (isLoading) {
                        LoadingDialogUtil.showLoading(
                            this@TestServerActivity,
                            BLMultiResourceFactory.text(R.string.common_server_updating)
                        )
                    } else {
                        LoadingDialogUtil.hideLoading()
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so this collector lives as long as lifecycleScope;
            // null emissions are ignored and produce no toast.
            downloadServerFileViewModel.getMCountryListZipCode().collect {
                if (it != null) {
                    BlCommonUtils.updateHost(it)
                    BLToastUtils.show(
                        BLMultiResourceFactory.text(R.string.common_device_property_firup_updata_completed)
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initMultiLanguage() {
        mBinding.tvDebugHint.text = BLMultiResourceFactory.text(R.string.common_app_debug_mode)
        // Each label appends the same host literal that envMap holds for that button.
        mBinding.rbToc.text =
            "${BLMultiResourceFactory.text(R.string.common_region_mainland_china_display)}(service-cn.example)"
        mBinding.rbAmerica.text =
            "${BLMultiResourceFactory.text(R.string.common_region_north_america)}(service-us.example)"
        mBinding.rbEurope.text =
            "${BLMultiResourceFactory.text(R.string.common_region_european_region)}(service-de.example)"
        mBinding.rbRussia.text =
            "${BLMultiResourceFactory.text(R.string.common_region_russia_region_display)}(service-ru.example)"
        mBinding.download.text =
            BLMultiResourceFactory.text(R.string.common_server_update_country_cluster_info)
        mBinding.btnClear.text =
            BLMultiResourceFactory.text(R.string.common_server_clear_country_cluster_info)
        mBinding.cbSave.text =
            BLMultiResourceFactory.text(R.string.common_server_enable_test_mode)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(BLMultiResourceFactory.text(R.string.common_server_download_server_config))
        setBackBlackVisible()

        val envRadioGroup = mBinding.envRadioGroup
        //根据缓存中的地址设置默认选项
        val selectedRadioId = envMap.entries.find { it.value == TestServerUtils.testUrl }?.key.orZero()
        envRadioGroup.check(selectedRadioId)
        selectedUrl = envMap[selectedRadioId]
        // Attached after check(), so the initial selection does not trigger another saveTestUrl.
        envRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedUrl = envMap[checkedId]
            // Persisting the host lets the next initView reselect the same radio button.
            TestServerUtils.saveTestUrl(selectedUrl!!)
        }

        mBinding.download.setOnClickListener {
            if (selectedUrl == null) {
                BLToastUtils.show(
                    BLMultiResourceFactory.text(R.string.common_server_select_cluster)
                )
                return@setOnClickListener
            }
            //获取选中的环境地址
            val checkedRadioId = envRadioGroup.checkedRadioButtonId
            val url = envMap[checkedRadioId] ?: return@setOnClickListener

            downloadServerFileViewModel.downloadServerFileTest(url)
        }

        mBinding.btnClear.setOnClickListener {
            // Both the CN and EN country versions are reset together.
            VersionManager.setServerCountryVersionCN("")
            VersionManager.setServerCountryVersionEN("")
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_server_clean_success))
        }
        // Set before the listener is attached, so restoring the saved state does not run the
        // handler.
        mBinding.cbSave.isChecked = TestServerUtils.getIsTestMode()
        mBinding.cbSave.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null) {
                // Only changes the user makes by pressing the box pass; changes made in code while
                // not pressed are ignored.
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
            }
            if (isChecked) {
                TestServerUtils.setIsTestMode(true)
                BLToastUtils.show(
                    BLMultiResourceFactory.text(R.string.common_server_switched_to_test_mode)
                )
            } else {
                // Leaving test mode also clears both country versions, the same reset the clear
                // button performs.
                TestServerUtils.setIsTestMode(false)
                VersionManager.setServerCountryVersionCN("")
                VersionManager.setServerCountryVersionEN("")
                BLToastUtils.show(
                    BLMultiResourceFactory.text(R.string.common_server_switched_to_production_mode)
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_server
    }
}
