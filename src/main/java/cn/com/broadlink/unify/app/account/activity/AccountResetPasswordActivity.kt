/*
 * Collects a phone number or email for a password reset, checks its format locally and asks
 * AccountSendVerifyCodePresenter to send a verification code. If a captcha is needed, the base
 * captcha flow calls callBackCaptcha, which sends the request again with the captcha. Success
 * hides the captcha dialog and opens AccountPasswordInputActivity with the entered account. Errors
 * appear inline in tvErrorHint, and any edit hides it again. The presenter is created and attached
 * in initView and detached in onDestroy, so nothing may use it before initView.
 */
package cn.com.broadlink.unify.app.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter
import cn.com.broadlink.unify.app.account.view.IAccountResetPwdView
import cn.com.broadlink.unify.app.databinding.ActivityAccountResetPwdBinding
import cn.com.broadlink.unify.base.activity.BaseCaptChaActivity
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

class AccountResetPasswordActivity : BaseCaptChaActivity<ActivityAccountResetPwdBinding>(), IAccountResetPwdView {

    lateinit var mAccountSendVerifyCodePresenter: AccountSendVerifyCodePresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_account_reset_pwd
    }

    private fun setListeners() {
        // Any edit clears the previous error. Next is enabled only while the field has content.
        mBinding.vAccountId.addContentChangedListener { hasContent: Boolean ->
            mBinding.tvErrorHint.visibility = View.GONE
            mBinding.btCommit.isEnabled = hasContent
            // The lambda returns Unit explicitly to satisfy the listener's function type.
            Unit
        }
        mBinding.btCommit.setOnClickListener(object : OnSingleClickListener() {

            override fun doOnClick(view: View) {
                if (!BLRegexUtils.isMobileSimple(mBinding.vAccountId.text ?: "") && !BLRegexUtils.isEmail(
                        mBinding.vAccountId.text ?: "")) {
                    mBinding.tvErrorHint.visibility = View.VISIBLE
                    mBinding.tvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_account_format_error))
                    return
                }
                // The second argument tells the presenter which kind of account it is. It is true
                // for input that looks like a phone number and false for an email.
                mAccountSendVerifyCodePresenter.resetPasswordVCode(mBinding.vAccountId.text ?: "", BLRegexUtils.isMobileSimple(
                    mBinding.vAccountId.text ?: ""))
            }
        })
    }

    /**
     * The captcha retry passes only the account, captcha id and code, without the phone/email flag
     * used on the first attempt.
     */
    override fun callBackCaptcha(captchaId: String, captchaCode: String) {
        mAccountSendVerifyCodePresenter.sendRetrieveVCodeWithCaptcha(
            mBinding.vAccountId.text ?: "",
            captchaId,
            captchaCode
        )
        mBinding.tvErrorHint.visibility = View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setBackBlackVisible()
        setTitle(BLMultiResourceFactory.text(R.string.common_account_getpassword_reset_password))
        // Listeners are attached before the presenter is assigned. This works only because the
        // click handler reads the presenter when a click happens, not when the listener is built.
        setListeners()
        val userName = intent.getStringExtra("INTENT_ACCOUNT")
        // A null or empty INTENT_ACCOUNT extra leaves the field untouched.
        if (!TextUtils.isEmpty(userName)) {
            mBinding.vAccountId.setText(userName)
        }
        mAccountSendVerifyCodePresenter = AccountSendVerifyCodePresenter(BLAccountService())
        mAccountSendVerifyCodePresenter.attachView(this)
    }

    override fun noAccountExists() {
        mBinding.tvErrorHint.visibility = View.VISIBLE
        // This uses a fixed error code rather than a server result to look up the message.
        mBinding.tvErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(-1008))
    }

    override fun onDestroy() {
        super.onDestroy()
        mAccountSendVerifyCodePresenter.detachView()
    }

    override fun accountExist() {
        // do nothing
    }

    override fun onVCodeSendFailed(result: BLBaseResult) {
        mBinding.tvErrorHint.visibility = View.VISIBLE
        mBinding.tvErrorHint.setText(BLHttpErrCodeMsgUtils.errorMsg(result, false))
    }

    /**
     * This activity is not finished here, so back navigation from the password page returns to it.
     */
    override fun onVCodeSendSucc(result: BLBaseResult) {
        hideCaptchaDialog()
        val intent = Intent(mApplication, AccountPasswordInputActivity::class.java)
        intent.putExtra("INTENT_ACTION", "TYPE_RESET_PWD")
        intent.putExtra("INTENT_NAME", mBinding.vAccountId.getText())
        startActivity(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The keyboard is requested every time the window regains focus, not only on first
        // display.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mBinding.vAccountId.getEditText())
        }
    }

    override fun getCaptchaMobilePhone(): String {
        // The typed account is handed to the captcha flow as its phone value, even when it is an
        // email.
        return mBinding.vAccountId.text ?: ""
    }

    override fun refreshMobileCaptchaCode() {
        requestCaptcha()
    }

    override fun hideCaptchaDialog() {
        hideBlCaptchaDialog()
    }

    override fun showCaptchaErrorToast(errCode: Int) {
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(errCode))
    }

    override fun progressDialog(): BLProgressDialog {
        return BLProgressDialog.createDialog(
            this,
            BLMultiResourceFactory.text(R.string.common_account_signup_sending)
        )
    }

    override fun initMultiLanguage() {
        mBinding.vAccountId.setHint(BLMultiResourceFactory.text(R.string.common_account_getpassword_mail_or_phone))
        mBinding.btCommit.text = BLMultiResourceFactory.text(R.string.common_general_button_next)
    }
}
