/*
 * Shows two privacy switches, one for not sharing personal information and one for limiting
 * sensitive information, and keeps them in step with a presenter. On start the presenter loads the
 * saved settings and reports them through returnUserPrivacy, which sets both switches and the view
 * model. A user tap is reverted at once and handed to the presenter, whose callback then sets the
 * switch's final state. Turning the limit on first collects device ids, then asks for
 * confirmation, and once confirmed deletes data for those ids.
 */
package cn.com.broadlink.unify.app.main.activity

import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import cn.com.broadlink.tool.libs.common.tools.isNotEmpty
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.ActivityCommonPrivacySettingBinding
import cn.com.broadlink.unify.app.main.presenter.PrivacySettingPresenter
import cn.com.broadlink.unify.app.main.view.IPrivacySettingView
import cn.com.broadlink.unify.app.main.viewmodel.PrivacyViewModel
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.json.JSONObject

class PrivacySettingActivity : BaseKtActivity<ActivityCommonPrivacySettingBinding>(),
    IPrivacySettingView {

    @Inject
    lateinit var mPrivateSettingPresenter: PrivacySettingPresenter

    private val privacyViewModel: PrivacyViewModel by viewModels()

    private val shareChangedListener = ShareChangedListener()

    private val limitChangedListener = LimitChangedListener()

    /**
     * Guards didSetList, which presenter callbacks add to.
     */
    private val lock = Any()

    override fun getLayoutId(): Int = R.layout.activity_common_privacy_setting

    override fun initMultiLanguage() {
        title = BLMultiResourceFactory.text(R.string.common_settings_privacy)
        mBinding.tvShare.text =
            BLMultiResourceFactory.text(R.string.common_settings_not_share_personal)
        mBinding.tvLimit.text = BLMultiResourceFactory.text(R.string.common_settings_limit_personal)
    }

    /**
     * Injection must run before the presenter is touched, and attachView before
     * selectPrivacySetting so the reply has a view to reach. Listeners are attached after the load
     * is requested.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setBackBlackVisible()
        mPrivateSettingPresenter.attachView(this)
        mPrivateSettingPresenter.selectPrivacySetting(this, true)

        mBinding.checkShare.setOnCheckedChangeListener(shareChangedListener)
        mBinding.checkLimit.setOnCheckedChangeListener(limitChangedListener)

    }

    /**
     * The ids are made distinct with a hash set before being added to the shared list.
     */
    override fun returnAllDeviceListExceptShareDevice(didList: MutableList<String>) {
        synchronized(lock) {
            privacyViewModel.didSetList.value.addAll(didList.toHashSet())
        }
    }

    override fun returnDeleteUserElectric(isLimit: Boolean) {
    }

    /**
     * With null, the switches fall back to stored preferences, where any non-empty value means on,
     * and the view model is left as it was. Otherwise only the first entry is read. A missing key
     * makes getString throw, so both switches stay unchanged.
     */
    override fun returnUserPrivacy(personal: MutableList<BlPrivateSpace?>?) {
        if (personal == null) {
            mBinding.checkShare.isChecked =
                BlUserSettingPreference.getString("notSharePersonal", "")
                    .isNotEmpty()
            mBinding.checkLimit.isChecked =
                BlUserSettingPreference.getString("limitPersonal", "")
                    .isNotEmpty()
            return
        }
        if (personal.isNotEmpty()) {
            val blPrivateSpace = personal[0]
            try {
                blPrivateSpace?.data?.let {
                    val jsonObject = JSONObject(it)
                    val isNotSharePersonInformation = jsonObject.getString(SHARELIMIT)
                    val isLimitPersonInformation = jsonObject.getString(SENSITIVEINFOLIMIT)
                    mBinding.checkShare.isChecked = isNotSharePersonInformation.isNotEmpty()
                    mBinding.checkLimit.isChecked = isLimitPersonInformation.isNotEmpty()
                    privacyViewModel.setNotSharePersonInformation(isNotSharePersonInformation.isNotEmpty())
                    privacyViewModel.setLimitPersonInformation(isLimitPersonInformation.isNotEmpty())
                }
            } catch (e: Throwable) {
                // malformed privacy data is ignored
            }
        }
    }

    /**
     * The switch was reverted on tap, so isShowDialog true applies the requested state and records
     * notShare. False restores the reverted state: a tap to turn on (isChecked true) ends off.
     */
    override fun returnUserShareSwitch(isShowDialog: Boolean, notShare: Boolean?, isChecked: Boolean) {
        if (isShowDialog) {
            privacyViewModel.setNotSharePersonInformation(notShare)
            mBinding.checkShare.isChecked = isChecked
        } else {
            mBinding.checkShare.isChecked = !isChecked
        }
    }

    /**
     * Deletion uses whatever ids getDidList has collected by now. If none have arrived, nothing is
     * deleted.
     */
    override fun returnUserSensitiveInfoSwitch(isShowDialog: Boolean, limit: Boolean?, isChecked: Boolean) {
        if (isShowDialog) {
            privacyViewModel.setLimitPersonInformation(limit)
            mBinding.checkLimit.isChecked = isChecked
            if (limit == true && privacyViewModel.didSetList.value.isNotEmpty()) {
                mPrivateSettingPresenter.deletePrivateElectric(privacyViewModel.didSetList.value.toList())
            }
        } else {
            mBinding.checkLimit.isChecked = !isChecked
        }

    }


    /**
     * Reacts only to user taps: a change made in code, with the view not pressed, returns early,
     * so the switch updates in this class do not loop back here.
     */
    inner class ShareChangedListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
            if (view != null && !view.isPressed) {
                return
            }
            // Undoes the toggle until the presenter answers through returnUserShareSwitch.
            mBinding.checkShare.isChecked = !isChecked
            // The same isChecked value is passed as both the requested state and the state that
            // returnUserShareSwitch later sets.
            mPrivateSettingPresenter.controlShareSwitch(isChecked, privacyViewModel.isLimitPersonInformation.value.isNotEmpty(), isChecked)
        }

    }

    inner class LimitChangedListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
            if (view != null && !view.isPressed) {
                return
            }
            // Undoes the toggle until returnUserSensitiveInfoSwitch answers or the dialog is
            // cancelled.
            mBinding.checkLimit.isChecked = !isChecked
            if (isChecked) {
                // Requested before the dialog so ids can gather in didSetList while the user
                // decides.
                mPrivateSettingPresenter.getDidList() // 打开敏感信息 获取全部电器did
                BLAlertDialog.Builder(this@PrivacySettingActivity)
                    .setMessage(BLMultiResourceFactory.text(R.string.common_settings_dialog_electric))
                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)) {
                        // Cancel leaves the switch off and the presenter is not called.
                        mBinding.checkLimit.isChecked = false
                    }
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm)) {
                        mPrivateSettingPresenter.controlSensitiveInfoSwitch(true, privacyViewModel.isNotSharePersonInformation.value.isNotEmpty(), isChecked)
                    }.show()
            } else {
                // Turning off needs no confirmation and no device ids.
                mPrivateSettingPresenter.controlSensitiveInfoSwitch(false, privacyViewModel.isNotSharePersonInformation.value.isNotEmpty(), isChecked)
            }
        }
    }

    /**
     * JSON keys read from the first private space entry.
     */
    companion object {
        private const val SHARELIMIT = "sharelimit"
        private const val SENSITIVEINFOLIMIT = "sensitiveinfolimit"
    }
}
