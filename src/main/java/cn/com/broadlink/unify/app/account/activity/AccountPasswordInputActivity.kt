/*
 * Lets the user enter a verification code and a new password, then either resets the password or
 * registers a new account, depending on the action type in the launching Intent. initView reads
 * the account, action type, area code and country code from the extras. It then builds three
 * presenters, renders the prompt and wires listeners, and only after that attaches the activity as
 * each presenter's view; onDestroy detaches them. The commit button is enabled only while both
 * inputs have content, and tapping it checks the password rule before calling the retrieve or
 * sign-up presenter. Results come back through the view callbacks, which show errors under the
 * fields or move on to another screen.
 */
package cn.com.broadlink.unify.app.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View

import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.base.BLLoginResult
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLInputTextView
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit
import cn.com.broadlink.unify.app.account.presenter.AccountRetrievePwdPresenter
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter
import cn.com.broadlink.unify.app.account.presenter.AccountSignUpPresenter
import cn.com.broadlink.unify.app.account.presenter.AccountTools
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView
import cn.com.broadlink.unify.app.account.view.IAccountRetrievePwdView
import cn.com.broadlink.unify.app.account.view.IAccountSignUpView
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView
import cn.com.broadlink.unify.app.databinding.ActivityAccountVerifyCodeBinding
import cn.com.broadlink.unify.app.family.activity.FamilyCreateSelectAddressActivity
import cn.com.broadlink.unify.base.activity.BaseCaptChaActivity
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Acts as the view for three presenters at once, so each callback below is reached only through
 * the presenter that owns that part of the flow.
 */
class AccountPasswordInputActivity :
    BaseCaptChaActivity<ActivityAccountVerifyCodeBinding>(),
    IAccountRetrievePwdView,
    IAccountSignUpView,
    IAccountVerifyCodeView {
    /**
     * Compared against the "INTENT_ACTION" extra; any other value makes both commit and resend do
     * nothing.
     */
    companion object {
        const val TYPE_RESET_PWD = "TYPE_RESET_PWD"
        const val TYPE_SIGN_UP = "TYPE_SIGN_UP"
    }

    /**
     * Read from the "INTENT_NAME" extra; initViews dereferences it with !!, so a missing extra
     * makes the screen throw during initView.
     */
    private var mPhoneOrEmail: String? = null
    private var mActionType: String? = null
    /**
     * Passed to registration and to the captcha-based registration resend; the country code below
     * goes only to registration.
     */
    private var mCountryAreaCode: String? = null
    private var mCountryCode: String? = null
    /**
     * Created on the first showLoading call and reused after that.
     */
    private var mProgressDialog: BLProgressDialog? = null
    /**
     * Assigned in initView before setListeners runs, so the listeners never reach an uninitialized
     * presenter.
     */
    lateinit var mAccountRetrievePwdPresenter: AccountRetrievePwdPresenter
    lateinit var mAccountSignUpPresenter: AccountSignUpPresenter
    lateinit var mAccountSendVerifyCodePresenter: AccountSendVerifyCodePresenter

    /**
     * Restarts the resend countdown and rebuilds the prompt; onVCodeSendSucc calls it again after
     * every successful resend.
     */
    private fun initViews() {
        mBinding.vVerifyCode.startCount()
        mBinding.vVerifyCode.editText.inputType = InputType.TYPE_CLASS_NUMBER

        // add telephone number words.
        val sourceText: String = BLMultiResourceFactory.text(
            cn.com.broadlink.unify.app.R.string.common_account_signup_enter_vercode_send,
            mPhoneOrEmail
        )

        val text = Regex(Regex.escape(mPhoneOrEmail!!)).split(sourceText)
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        // Builds hint-coloured text before the account, then the account in bold emphasis, then
        // hint-coloured text after it; pieces beyond the second are not shown.
        val spanUtils = BLSpanUtils()
        spanUtils.append(text[0]).setForegroundColor(resources.getColor(cn.com.broadlink.unify.app.R.color.text_hint))
        spanUtils.append(mPhoneOrEmail!!).setBold()
            .setForegroundColor(resources.getColor(cn.com.broadlink.unify.app.R.color.text_emphasis))
        if (text.size > 1) {
            spanUtils.append(text[1]).setForegroundColor(resources.getColor(cn.com.broadlink.unify.app.R.color.text_hint))
        }
        mBinding.tvTelNumber.text = spanUtils.create()
    }

    private fun setListeners() {
        //验证码输入框变化
        mBinding.vVerifyCode.setVisiableListener(object : BLInputCountdownView.OnVisibleChangeListener {
            // Clears any earlier code error and enables commit only when this flag is true and the
            // password field is not empty.
            override fun onCallback(visible: Boolean) {
                mBinding.tvErrorVerificationCode.visibility = View.GONE
                mBinding.btCommit.isEnabled = visible && !TextUtils.isEmpty(mBinding.vAccountPwd.text)
            }
        })
        //密码输入框变化
        mBinding.vAccountPwd.addContentChangedListener(object : BLInputTextView.OnContentChangedListener {
            // Mirrors the code listener: typing hides the password error, shows the rule hint
            // again, and enables commit only if a code is also present.
            override fun onChanged(hasContent: Boolean) {
                mBinding.tvErrorPassword.visibility = View.GONE
                mBinding.tvNewPasswordHint.visibility = View.VISIBLE
                mBinding.btCommit.isEnabled = hasContent && !TextUtils.isEmpty(mBinding.vVerifyCode.text)
            }

        })
        //重新发送验证码
        mBinding.vVerifyCode.setOnReSendClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                // For mobile-looking accounts, the resend goes through the inherited captcha flow,
                // which answers in callBackCaptcha. Other accounts are resent directly; the reset
                // path passes null as the second argument.
                if (TYPE_RESET_PWD == mActionType) {
                    if (BLRegexUtils.isMobileSimple(mPhoneOrEmail)) {
                        requestCaptcha()
                    } else {
                        mAccountSendVerifyCodePresenter.sendRetrieveVCode(mPhoneOrEmail, null)
                    }
                } else if (TYPE_SIGN_UP == mActionType) {
                    if (BLRegexUtils.isMobileSimple(mPhoneOrEmail)) {
                        requestCaptcha()
                    } else {
                        mAccountSendVerifyCodePresenter.retrySendRegVCode(mPhoneOrEmail)
                    }
                }
            }
        })
        mBinding.btCommit.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                this@AccountPasswordInputActivity.checkInputContent()
            }
        })
    }

    /**
     * Gives the captcha flow the account to send to; orEmpty turns a missing account into an empty
     * string instead of null.
     */
    override fun getCaptchaMobilePhone(): String {
        return mPhoneOrEmail.orEmpty()
    }

    /**
     * Sends a code only for mobile-looking accounts, the sign-up path also passing the area code.
     * The password error line is hidden in every case.
     */
    override fun callBackCaptcha(captchaId: String, captchaCode: String) {
        if (TYPE_RESET_PWD == mActionType) {
            if (BLRegexUtils.isMobileSimple(mPhoneOrEmail)) {
                mAccountSendVerifyCodePresenter.sendRetrieveVCodeWithCaptcha(
                    mPhoneOrEmail, captchaId, captchaCode
                )
            }
        } else if (TYPE_SIGN_UP == mActionType) {
            if (BLRegexUtils.isMobileSimple(mPhoneOrEmail)) {
                mAccountSendVerifyCodePresenter.retrySendRegVCodeWithCaptcha(
                    mPhoneOrEmail, mCountryAreaCode, captchaId, captchaCode
                )
            }
        }
        mBinding.tvErrorPassword.visibility = View.GONE
    }

    override fun showCaptchaErrorToast(errorCode: Int) {
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(errorCode))
    }

    override fun getLayoutId(): Int {
        return cn.com.broadlink.unify.app.R.layout.activity_account_verify_code
    }

    /**
     * 拿到按钮内容的第一步,进行有效性校验。
     */
    private fun checkInputContent() {
        // Only the password is checked here; the code is known to be non-empty because the button
        // is enabled only then.
        val newPwd = mBinding.vAccountPwd.text
        // On failure, the rule text takes the error slot and the hint is hidden so the two do not
        // show together.
        if (!AccountTools.isPassword(newPwd)) {
            mBinding.tvErrorPassword.visibility = View.VISIBLE
            mBinding.tvErrorPassword.text =
                BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_account_pw_rule_letter_number)
            mBinding.tvNewPasswordHint.visibility = View.GONE
            return
        }
        if (TYPE_RESET_PWD == mActionType) {
            mAccountRetrievePwdPresenter.retrievePassword(
                mPhoneOrEmail, mBinding.vVerifyCode.text, newPwd
            )
        } else if (TYPE_SIGN_UP == mActionType) {
            // The app name from resources is passed as the first argument of the registration
            // request.
            mAccountSignUpPresenter.regist(
                resources.getString(cn.com.broadlink.unify.app.R.string.app_name),
                mPhoneOrEmail,
                mCountryAreaCode,
                mCountryCode,
                mBinding.vVerifyCode.text,
                newPwd
            )
        }
    }

    /**
     * Extras are read before initViews because initViews needs the account, and presenters are
     * attached only after the views and listeners exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle(cn.com.broadlink.unify.app.R.string.common_account_signup_get_verification_code)
        setBackBlackVisible()
        mAccountRetrievePwdPresenter = AccountRetrievePwdPresenter(BLAccountService(), BLFamilyDataManager())
        mAccountSignUpPresenter = AccountSignUpPresenter(BLAccountService())
        mAccountSendVerifyCodePresenter = AccountSendVerifyCodePresenter(BLAccountService())
        mPhoneOrEmail = intent.getStringExtra("INTENT_NAME")
        mActionType = intent.getStringExtra("INTENT_ACTION")
        mCountryAreaCode = intent.getStringExtra("INTENT_CODE")
        mCountryCode = intent.getStringExtra("INTENT_COUNTRY_CODE")
        initViews()
        setListeners()
        mAccountRetrievePwdPresenter.attachView(this)
        mAccountSignUpPresenter.attachView(this)
        mAccountSendVerifyCodePresenter.attachView(this)
    }

    /**
     * All presenters are detached here so later results do not reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAccountRetrievePwdPresenter.detachView()
        mAccountSignUpPresenter.detachView()
        mAccountRetrievePwdPresenter.detachView()
        mAccountSendVerifyCodePresenter.detachView()
    }

    /**
     * 重置密码回调
     *
     * @param account
     * @param newPwd
     */
    override fun onRetrievePwdSucc(account: String?, newPwd: String?) {
        // After a successful reset, logs in with the account and new password and passes the
        // "logging in" dialog to the presenter to manage.
        val dialog =
            BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_general_logging_in))
        mAccountRetrievePwdPresenter.loginIn(account, newPwd, dialog)
    }

    /**
     * Server errors for the reset appear in the password error slot, converted to text from the
     * result.
     */
    override fun onRetrievePwdFail(result: BLBaseResult?) {
        mBinding.tvErrorPassword.visibility = View.VISIBLE
        mBinding.tvErrorPassword.text = BLHttpErrCodeMsgUtils.errorMsg(result)
    }

    override fun accountExist() {
    }

    /**
     * Clears the temporary unit setting, confirms with a toast, opens family address creation and
     * closes this screen.
     */
    override fun onSignUpSucc(baseLoginResult: BLLoginResult?) {
        AppUserTempUnit.resetTempUnit()
        BLToastUtils.show(BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_account_login_successful))
        startActivity(Intent(mApplication, FamilyCreateSelectAddressActivity::class.java))
        back()
    }

    override fun onSignUpFail(baseResult: BLBaseResult?) {
        mBinding.tvErrorPassword.visibility = View.VISIBLE
        mBinding.tvErrorPassword.text = BLHttpErrCodeMsgUtils.errorMsg(baseResult)
    }

    /**
     * Shown under the code field and cleared again by the code listener on the next change.
     */
    override fun errorVerificationCode() {
        mBinding.tvErrorVerificationCode.text = BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_account_vercode_error)
        mBinding.tvErrorVerificationCode.visibility = View.VISIBLE
    }

    /**
     * Hints and labels come from the multi-language factory, not from the layout.
     */
    override fun initMultiLanguage() {
        mBinding.vVerifyCode.setHint(BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_account_input_verification_code))
        mBinding.vAccountPwd.setHint(BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_account_input_pw))
        mBinding.vAccountPwd.setHint(BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_account_input_pw))
        mBinding.btCommit.setText(BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_general_button_finish))
        mBinding.tvNewPasswordHint.setText(BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_account_pw_rule_letter_number))
    }

    override fun progressDialog(): BLProgressDialog? {
        return null
    }

    override fun refreshMobileCaptchaCode() {
        requestCaptcha()
    }

    override fun hideCaptchaDialog() {
        hideBlCaptchaDialog()
    }


    /**
     * Closes the captcha dialog and reruns initViews, which restarts the countdown for the new
     * code.
     */
    override fun onVCodeSendSucc(baseResult: BLBaseResult?) {
        hideBlCaptchaDialog()
        initViews()
    }

    /**
     * Failures to send a code reuse the password error slot under the form.
     */
    override fun onVCodeSendFailed(baseResult: BLBaseResult?) {
        mBinding.tvErrorPassword.visibility = View.VISIBLE
        mBinding.tvErrorPassword.text = BLHttpErrCodeMsgUtils.errorMsg(baseResult)
    }

    /**
     * Creates the "sending" dialog only once and shows the same instance on every later call.
     */
    override fun showLoading() {
        if (null == mProgressDialog) {
            mProgressDialog = BLProgressDialog.createDialog(
                this,
                BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_account_signup_sending)
            )
        }
        mProgressDialog?.show()
    }

    override fun hideLoading() {
        mProgressDialog?.dismiss()
    }

    /**
     * Opens family creation and closes this screen so Back does not return to the form.
     */
    override fun toCreateFamilyActivity() {
        startActivity(Intent(mApplication, FamilyCreateSelectAddressActivity::class.java))
        back()
    }

    /**
     * Routes to the home path through ARouter, then closes this screen.
     */
    override fun toMainActivity() {
        ARouter.getInstance().build("/common/home").navigation()
        back()
    }
}
