/*
 * Screen showing that a device's firmware is already the latest, with the OTA name from the
 * launching intent as the title and the version from the intent as its content.
 */
package cn.com.broadlink.unify.app.device.activity

import android.os.Bundle

import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivityFirmwarelatestBinding
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

class FirmwareLatestActivity : BaseKtActivity<ActivityFirmwarelatestBinding>() {

    private lateinit var mOtaName: String
    private lateinit var mLatestVersion: String

    override fun initMultiLanguage() {
        mBinding.tvContent.text = BLMultiResourceFactory.text(R.string.common_device_software_latest)
    }

    override fun getLayoutId(): Int = R.layout.activity_firmwarelatest

    override fun initView(savedInstanceState: Bundle?) {
        setBackBlackVisible()
        // Both extras are required, because a missing INTENT_OTA_NAME or INTENT_VERSION throws
        // through !! during initView.
        mOtaName = intent.getStringExtra("INTENT_OTA_NAME")!!
        title = mOtaName
        mLatestVersion = intent.getStringExtra("INTENT_VERSION")!!
        mBinding.tvUpdateContent.text =
            BLMultiResourceFactory.text(R.string.common_device_firmware_current_version)
        // The version gets a ":V" prefix, so "1.2" appears as ":V1.2" after the current-version
        // label.
        mBinding.tvDeviceVersion.text = ":V$mLatestVersion"
    }
}
