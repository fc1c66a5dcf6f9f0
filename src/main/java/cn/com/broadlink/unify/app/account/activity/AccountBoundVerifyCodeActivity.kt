/*
 * Confirms a new phone number or email for the account with a verification code, then opens the
 * account info screen. initView reads the password, target account and country code from the
 * intent, builds the highlighted prompt, starts the countdown and attaches both presenters. A
 * target that BLRegexUtils.isMobileSimple accepts resends through the captcha flow
 * (requestCaptcha, then callBackCaptcha) and commits with modifyPhone. Any other target resends
 * and commits through the email calls. Presenter results come back through the view callbacks,
 * which either show an error in tvError or restart the countdown.
 */
package cn.com.broadlink.unify.app.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View

import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.presenter.AccountModifyPhoneOrEmailPresenter
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView
import cn.com.broadlink.unify.app.account.view.IAccountModifyPhoneOrEmailView
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView
import cn.com.broadlink.unify.app.databinding.ActivityAccountBoundAccountVerifyBinding
import cn.com.broadlink.unify.base.activity.BaseCaptChaActivity
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

import java.util.Locale

class AccountBoundVerifyCodeActivity : BaseCaptChaActivity<ActivityAccountBoundAccountVerifyBinding>(),
    IAccountModifyPhoneOrEmailView,
    IAccountVerifyCodeView {

    lateinit var mAccountModifyPhoneOrEmailPresenter: AccountModifyPhoneOrEmailPresenter
    lateinit var mAccountSendVerifyCodePresenter: AccountSendVerifyCodePresenter

    /**
     * Read only for phone targets: passed as-is with the captcha send, and parsed as an integer on
     * commit.
     */
    private var mCountryCode: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_account_bound_account_verify
    }

    private fun setListeners() {
        // Each change the input view reports clears any shown error and sets the commit button's
        // enabled state to the reported flag.
        mBinding.vVerifyCode.setVisiableListener(object : BLInputCountdownView.OnVisibleChangeListener {
            override fun onCallback(visiable: Boolean) {
                mBinding.tvError.setVisibility(View.GONE)
                mBinding.btCommit.setEnabled(visiable)
            }
        })
        mBinding.vVerifyCode.setOnReSendClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // A phone resend first needs a solved captcha, and the code goes out later in
                // callBackCaptcha; an email resend sends at once with no captcha.
                if (BLRegexUtils.isMobileSimple(mPhoneOrEmail)) {
                    requestCaptcha()
                } else {
                    mAccountSendVerifyCodePresenter.sendModifyEmailVCode(mPhoneOrEmail, null)
                }
            }
        })
        mBinding.btCommit.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                if (BLRegexUtils.isMobileSimple(mPhoneOrEmail)) {
                    // Pads the country code to four digits, so "86" becomes "0086".
                    val ccode = String.format(Locale.ENGLISH, "%04d", mCountryCode!!.toInt())
                    mAccountModifyPhoneOrEmailPresenter.modifyPhone(
                        mPhoneOrEmail,
                        ccode,
                        mBinding.vVerifyCode.getText(),
                        mPassWord
                    )
                } else {
                    mAccountModifyPhoneOrEmailPresenter.modifyEmail(
                        mPhoneOrEmail,
                        mBinding.vVerifyCode.getText(),
                        mPassWord
                    )
                }
            }
        })
    }

    /**
     * Taken from the INTENT_VALUE extra and sent unchanged with either modify call.
     */
    private var mPassWord: String? = null
    lateinit var mPhoneOrEmail: String

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle(BLMultiResourceFactory.text(R.string.common_account_signup_get_verification_code))
        setBackBlackVisible()
        mAccountModifyPhoneOrEmailPresenter = AccountModifyPhoneOrEmailPresenter(BLAccountService())
        mAccountSendVerifyCodePresenter = AccountSendVerifyCodePresenter(BLAccountService())
        mPassWord = intent.getStringExtra("INTENT_VALUE")
        // Falls back to an empty string so the lateinit field is always set.
        mPhoneOrEmail = intent.getStringExtra("INTENT_NAME") ?: ""
        mCountryCode = intent.getStringExtra("INTENT_CODE")
        // Restricts the code field to numeric input.
        mBinding.vVerifyCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER)
        val text =
            BLMultiResourceFactory.text(R.string.common_account_signup_enter_vercode_send, mPhoneOrEmail)
        // Split the prompt around the account so the account itself can be highlighted
        val strings = Regex(Regex.escape(mPhoneOrEmail)).split(text).dropLastWhile { it.isEmpty() }.toTypedArray()
        val utils = BLSpanUtils()
        // For a prompt such as "Sent to X, check it", the split gives "Sent to " and ", check it",
        // and the account is inserted between them in bold.
        utils.append(strings[0]).setForegroundColor(resources.getColor(R.color.text_hint))
        utils.append(mPhoneOrEmail).setBold().setForegroundColor(resources.getColor(R.color.text_emphasis))
        // When the account ends the prompt, the trailing empty piece was dropped, so only one
        // piece remains.
        if (strings.size > 1) {
            utils.append(strings[1]).setForegroundColor(resources.getColor(R.color.text_hint))
        }
        mBinding.tvTelNumber.text = utils.create()
        // The countdown starts on entry; no code is sent from this screen at startup.
        startCountDown()
        setListeners()
        mAccountModifyPhoneOrEmailPresenter.attachView(this)
        mAccountSendVerifyCodePresenter.attachView(this)
    }

    override fun initMultiLanguage() {
        mBinding.vVerifyCode.setHint(BLMultiResourceFactory.text(R.string.common_account_input_verification_code))
        mBinding.btCommit.text = BLMultiResourceFactory.text(R.string.common_general_button_finish)
    }

    /**
     * Shows the keyboard on the code field each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mBinding.vVerifyCode.getEditText())
        }
    }

    private fun startCountDown() {
        mBinding.vVerifyCode.startCount()
    }

    /**
     * Re-requests a captcha, which leads back into callBackCaptcha.
     */
    override fun refreshMobileCaptchaCode() {
        this.requestCaptcha()
    }

    override fun getCaptchaMobilePhone(): String {
        return mPhoneOrEmail
    }

    /**
     * Runs once the user solves the captcha: the code request carries the captcha id and answer,
     * and any earlier error is cleared.
     */
    override fun callBackCaptcha(captchaId: String, captchaCode: String) {
        mAccountSendVerifyCodePresenter.sendModifyVCodeWithCaptcha(
            mPhoneOrEmail,
            mCountryCode, captchaId, captchaCode
        )
        mBinding.tvError.setVisibility(View.GONE)
    }

    override fun hideCaptchaDialog() {
        this.hideBlCaptchaDialog()
    }


    override fun progressDialog(): BLProgressDialog {
        return BLProgressDialog.createDialog(this)
    }

    /**
     * Hands the new account to AccountInfoActivity under INTENT_VALUE; this screen is not finished
     * here.
     */
    override fun onBoundSuccess(value: BLBaseResult?) {
        val intent = Intent()
        intent.setClass(this, AccountInfoActivity::class.java)
        intent.putExtra("INTENT_VALUE", mPhoneOrEmail)
        startActivity(intent)
    }

    /**
     * Maps the failed result to a message through BLHttpErrCodeMsgUtils and shows it under the
     * input.
     */
    override fun onBoundFaild(value: BLBaseResult?) {
        mBinding.tvError.setVisibility(View.VISIBLE)
        mBinding.tvError.setText(BLHttpErrCodeMsgUtils.errorMsg(value))
    }

    override fun accountExist() {}

    /**
     * A successful send closes the captcha dialog and restarts the countdown for the new code.
     */
    override fun onVCodeSendSucc(value: BLBaseResult?) {
        this.hideBlCaptchaDialog()
        startCountDown()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAccountSendVerifyCodePresenter.detachView()
    }

    /**
     * Uses the same error field as a failed modify call, so the latest failure replaces any
     * earlier message.
     */
    override fun onVCodeSendFailed(value: BLBaseResult?) {
        mBinding.tvError.setVisibility(View.VISIBLE)
        mBinding.tvError.setText(BLHttpErrCodeMsgUtils.errorMsg(value))
    }

    /**
     * Captcha errors appear as a toast rather than in tvError.
     */
    override fun showCaptchaErrorToast(errorCode: Int) {
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(errorCode))
    }

}
