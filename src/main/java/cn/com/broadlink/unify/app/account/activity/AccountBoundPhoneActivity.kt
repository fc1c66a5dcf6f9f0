/*
 * Lets the user enter a phone number to bind to the account or to replace its current one, with a
 * selectable country dial code in front of the number. initView creates the presenter and attaches
 * this screen to it, starts the asynchronous country lookup in initData, and wires the listeners.
 * Commit validates the number locally, then asks the presenter whether the number is already
 * bound. The captcha callback sends the verification code, and success opens
 * AccountBoundVerifyCodeActivity. mCountryAreaCode is the shared state: validation, sending and
 * the next screen all read it, and initData or a country selection can replace it.
 */
package cn.com.broadlink.unify.app.account.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLInputTextView
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.UnifyApplication
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.common.AppViewModelFactory
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView
import cn.com.broadlink.unify.app.account.viewmodel.CountryZipCodeViewModel
import cn.com.broadlink.unify.app.databinding.ActivityAccountBoundPhoneBinding
import cn.com.broadlink.unify.app.main.common.AppServiceManager
import cn.com.broadlink.unify.base.activity.BaseCaptChaActivity
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import kotlinx.coroutines.launch
import java.util.Locale

class AccountBoundPhoneActivity : BaseCaptChaActivity<ActivityAccountBoundPhoneBinding>(),
    IAccountVerifyCodeView {

    /**
     * Created and attached in initView and detached in onDestroy, so presenter callbacks into this
     * screen are expected only between those two points.
     */
    lateinit var mAccountSendVerifyCodePresenter: AccountSendVerifyCodePresenter
    /**
     * Used as the default until initData (which then shows the country's code) or a country
     * selection replaces it.
     */
    private var mCountryAreaCode = "86"
    private var mCountryCode: String? = null
    /**
     * Read from the INTENT_ACTION extra. "TYPE_BIND_PHONE" selects the binding texts; any other
     * value, including null, selects the change-number texts.
     */
    private var mActionType: String? = null

    /**
     * Obtained through an application-scoped provider when the activity is constructed, so country
     * data is held by the application rather than by this screen.
     */
    val countryZipCodeGlobalViewModel: CountryZipCodeViewModel =
        ViewModelProvider(
            UnifyApplication.getInstance(),
            AppViewModelFactory(UnifyApplication.getInstance())
        ).get(CountryZipCodeViewModel::class.java)

    /**
     * Loads country data in Chinese or non-Chinese form according to the current app language. It
     * scans every group's entries and returns the first one whose countryCode matches, or null if
     * none matches.
     */
    private suspend fun getCountryZipCodeInfo(countryCode: String): CountryZipCodeInfo? {
        val isZh = AppI18NLanguageHelper.info().isZh()
        val data =
            countryZipCodeGlobalViewModel.getCountryDataNotLimitOnLine(isZh)
        data.values.forEach { item ->
            item.forEach { detail ->
                if (detail.countryCode == countryCode) {
                    return detail
                }
            }
        }
        return null
    }

    /**
     * Returns the default country of the first configured server whose host equals the given host.
     * It gives null when no server matches or when that default country is not in the country
     * data.
     */
    private suspend fun getDefaultCountryZipCodeInfo(host: String): CountryZipCodeInfo? {
        for (item in AppServiceManager.getInstance().serverList(this)) {
            if (item.host == host) {
                return getCountryZipCodeInfo(item.defaultCountryCode)
            }
        }

        return null
    }

    /**
     * Joins the displayed prefix text with the typed digits and asks libphonenumber whether the
     * result is a valid number. Any parse exception is logged and the method returns false.
     */
    private fun isValidNumber(telNumber: String): Boolean {
        try {
            val mPhoneNumberUtil = PhoneNumberUtil.getInstance()
            var number: PhoneNumber? = null
            number = mPhoneNumberUtil.parse(
                mBinding.tvTelPre.text.toString() + telNumber,
                mCountryAreaCode
            )
            return mPhoneNumberUtil.isValidNumber(number)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Zero-pads the dial code to four digits before sending, for example "86" becomes "0086" and
     * "1" becomes "0001". The typed number goes with the captcha id and code, and any earlier
     * error hint is hidden.
     */
    override fun callBackCaptcha(captchaId: String, captchaCode: String) {
        var countryValue: String =
            String.format(Locale.ENGLISH, "%04d", Integer.valueOf(mCountryAreaCode))
        mAccountSendVerifyCodePresenter.sendModifyVCodeWithCaptcha(
            mBinding.vTelNumber.text,
            countryValue,
            captchaId,
            captchaCode
        )
        mBinding.tvInputErrorHint.visibility = View.GONE
    }


    /**
     * Gives the captcha flow the number currently typed in the input.
     */
    override fun getCaptchaMobilePhone(): String {
        return mBinding.vTelNumber.text
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_bound_phone
    }

    /**
     * Applies the change-number wording to the header. initView sets the header again according to
     * mActionType.
     */
    override fun initMultiLanguage() {
        mBinding.tvTop.text =
            BLMultiResourceFactory.text(R.string.common_account_info_updata_login_new_number_after_changing)
        mBinding.vTelNumber.setHint(BLMultiResourceFactory.text(R.string.common_account_signup_input_phone))
        mBinding.btCommit.text =
            BLMultiResourceFactory.text(R.string.common_general_button_next)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setBackBlackVisible()
        // The presenter must exist before attachView below and before any listener uses it.
        mAccountSendVerifyCodePresenter = AccountSendVerifyCodePresenter(BLAccountService())
        mActionType = intent.getStringExtra("INTENT_ACTION")
        if ("TYPE_BIND_PHONE" == mActionType) {
            setTitle(BLMultiResourceFactory.text(R.string.common_account_quicklogin_binding_phone))
            mBinding.tvTop.text =
                BLMultiResourceFactory.text(R.string.common_account_quicklogin_binding_phone_text)
        } else {
            setTitle(
                BLMultiResourceFactory.text(R.string.common_account_info_updata_change_phone_number))
            mBinding.tvTop.text =
                BLMultiResourceFactory.text(R.string.common_account_info_updata_login_new_number_after_changing)
        }
        mAccountSendVerifyCodePresenter.attachView(this)
        // Shows the phone keypad for the number field.
        mBinding.vTelNumber.editText.inputType = InputType.TYPE_CLASS_PHONE
        // initData runs in a coroutine, so setListeners first shows the default "86" prefix. The
        // coroutine overwrites it once the lookup finishes.
        initData()
        setListeners()
    }

    // Picks the country from the saved setting, or from the current server's default when none is saved
    private fun initData() {
        lifecycleScope.launch {
            val countryCode = APPSettingConfig.info().countryCode
            if (TextUtils.isEmpty(countryCode)) {
                val host: String = APPSettingConfig.info().host
                getDefaultCountryZipCodeInfo(host)?.let {
                    // Saves the resolved country into the app settings, so later runs take the
                    // saved-country branch instead.
                    APPSettingConfig.info().countryCode = it.countryCode
                    mCountryAreaCode = it.countryAreaCode
                    mCountryCode = it.countryCode
                }
            } else {
                getCountryZipCodeInfo(countryCode)?.let {
                    mCountryAreaCode = it.countryAreaCode
                    mCountryCode = it.countryCode
                }
            }
            // Runs even when no country was found, in which case the prefix keeps the previous
            // dial code.
            mBinding.tvTelPre.text = getString(R.string.country_code_format, mCountryAreaCode)
        }
    }

    private fun setListeners() {
        mBinding.tvTelPre.text =
            getString(R.string.country_code_format, mCountryAreaCode)
        mBinding.tvTelPre.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                val intent: Intent = Intent()
                // Passes the current dial code to the selection screen. Request code 1 must match
                // the check in onActivityResult.
                intent.putExtra("INTENT_CODE", mCountryAreaCode)
                intent.setClass(mApplication, SelectCountryZipCodeActivity::class.java)
                startActivityForResult(intent, 1)
            }
        })
        mBinding.vTelNumber.addContentChangedListener(object :
            BLInputTextView.OnContentChangedListener {
            override fun onChanged(hasContent: Boolean) {
                mBinding.tvInputErrorHint.visibility = View.GONE
                // The commit button is enabled only while the input has content. Any edit
                // also hides a previous error.
                mBinding.btCommit.isEnabled = hasContent
            }
        })

        mBinding.btCommit.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(view: View) {
                // Both the simple mobile pattern and the libphonenumber check must pass. Otherwise
                // the format error is shown and no request is made.
                if (!BLRegexUtils.isMobileSimple(mBinding.vTelNumber.text) || !isValidNumber(
                        mBinding.vTelNumber.text
                    )
                ) {
                    mBinding.tvInputErrorHint.visibility = View.VISIBLE
                    mBinding.tvInputErrorHint.text =
                        BLMultiResourceFactory.text(R.string.common_account_phone_format_error)
                    return
                }
                // Asks the presenter whether the number is already bound to an account.
                // accountExist reports that case.
                mAccountSendVerifyCodePresenter.checkBoundPhoneOrEmailAccountExit(
                    mBinding.vTelNumber.text,
                    true
                )
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles an OK result from the country selection request. A missing INTENT_DATA
        // extra leaves the current country unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val item = data?.getParcelableExtra<CountryZipCodeInfo>("INTENT_DATA")
            item?.let {
                mCountryAreaCode = item.countryAreaCode
                mCountryCode = item.countryCode
                mBinding.tvTelPre.text =
                    getString(R.string.country_code_format, mCountryAreaCode)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAccountSendVerifyCodePresenter.detachView()
    }

    /**
     * Forwards the typed number, this screen's own INTENT_VALUE extra and the dial code to the
     * verify-code screen, then leaves this screen with back().
     */
    override fun onVCodeSendSucc(result: BLBaseResult) {
        hideBlCaptchaDialog()
        val intent = Intent(mApplication, AccountBoundVerifyCodeActivity::class.java)
        intent.putExtra("INTENT_NAME", mBinding.vTelNumber.text)
        intent.putExtra("INTENT_VALUE", getIntent().getStringExtra("INTENT_VALUE"))
        intent.putExtra("INTENT_CODE", mCountryAreaCode)
        startActivity(intent)
        back()
    }

    override fun onVCodeSendFailed(result: BLBaseResult) {
        mBinding.tvInputErrorHint.visibility = View.VISIBLE
        // Error -1003 is shown as "phone already bound"; any other error uses the generic HTTP
        // error message.
        if (result.error == -1003) {
            mBinding.tvInputErrorHint.text =
                BLMultiResourceFactory.text(R.string.common_error_account_phone_been_bound)
        } else {
            mBinding.tvInputErrorHint.text = BLHttpErrCodeMsgUtils.errorMsg(result)
        }
    }


    /**
     * Progress dialog shown with the "sending" text while the presenter works.
     */
    override fun progressDialog(): BLProgressDialog {
        return BLProgressDialog.createDialog(
            this,
            BLMultiResourceFactory.text(R.string.common_account_signup_sending)
        )
    }

    /**
     * Requests a fresh captcha when the presenter asks for one.
     */
    override fun refreshMobileCaptchaCode() {
        requestCaptcha()
    }

    override fun hideCaptchaDialog() {
        hideBlCaptchaDialog()
    }


    /**
     * Opens the soft keyboard on the number field each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mBinding.vTelNumber.editText)
        }
    }

    /**
     * Called by the presenter when the existence check finds the number already bound. It shows
     * the same message as error -1003.
     */
    override fun accountExist() {
        mBinding.tvInputErrorHint.visibility = View.VISIBLE
        mBinding.tvInputErrorHint.text =
            BLMultiResourceFactory.text(R.string.common_error_account_phone_been_bound)
    }

    /**
     * Shows a toast with the error message for the captcha error code.
     */
    override fun showCaptchaErrorToast(errorCode: Int) {
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(errorCode))
    }
}
