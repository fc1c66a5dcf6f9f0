/*
 * Shows the verification-code step for deleting an account and, once a code is entered, forwards
 * the account and code to DestroyAccountActivity. The account arrives as an intent extra, is shown
 * in bold inside the tip, and is passed to every presenter call. The presenter reports back
 * through the view callbacks below: a sent code restarts the countdown, and a checked code opens
 * the next screen. Resending takes one of two paths. A phone number first goes through the captcha
 * flow of the base class, and callBackCaptcha then sends the code. Any other account is sent
 * directly.
 */
package cn.com.broadlink.unify.app.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter
import cn.com.broadlink.unify.app.account.view.IDestroyAccountVerifyCodeView
import cn.com.broadlink.unify.app.databinding.ActivityDestoryAccountVerifyCodeBinding
import cn.com.broadlink.unify.base.activity.BaseCaptChaActivity
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

/**
 * Each send or check is routed through mAccountSendVerifyCodePresenter. The presenter calls back
 * into this view, so it must be attached in initView before any listener can fire.
 */
class DestroyAccountVerifyCodeActivity : BaseCaptChaActivity<ActivityDestoryAccountVerifyCodeBinding>(), IDestroyAccountVerifyCodeView {
    private lateinit var mAccount: String
    lateinit var mAccountSendVerifyCodePresenter: AccountSendVerifyCodePresenter


    override fun showCaptchaErrorToast(i: Int) {
        BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(i))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_destory_account_verify_code
    }

    override fun initMultiLanguage() {
        mBinding.vVerifyCode.setHint(BLMultiResourceFactory.text(R.string.common_account_input_verification_code))
        mBinding.btNext.text = BLMultiResourceFactory.text(R.string.common_general_button_next)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle(BLMultiResourceFactory.text(R.string.common_account_delete_verify_code_title))
        // A missing extra becomes an empty string, so the later code never sees a null account.
        mAccount = intent.getStringExtra("INTENT_VALUE") ?: ""
        mAccountSendVerifyCodePresenter = AccountSendVerifyCodePresenter(BLAccountService())
        mAccountSendVerifyCodePresenter.attachView(this)
        // Split the tip around the account so the account can be shown emphasized
        val list = Regex(Regex.escape(mAccount)).split(BLMultiResourceFactory.text(R.string.common_account_delete_verify_code, mAccount)!!)
        // When the account ends the tip, the trailing empty piece is dropped and split has one
        // element. The size check below relies on that.
        val split = list.dropLastWhile { it.isEmpty() }.toTypedArray()
        mBinding.tvTip.text = BLSpanUtils().append(split[0]).setForegroundColor(
            resources.getColor(
                R.color.text_hint
            )
        ).append(mAccount).setBold().setForegroundColor(resources.getColor(R.color.text_emphasis))
            .also {
                if (split.size > 1) {
                    it.append(split[1]).setForegroundColor(resources.getColor(R.color.text_hint))
                }
            }.create()
        mBinding.vVerifyCode.editText.inputType = InputType.TYPE_CLASS_NUMBER
        setListener()
        // A code is assumed to have just been sent on entry, so the resend countdown starts at
        // once.
        startCountDown()
    }

    override fun accountExist() {
        
    }

    private fun setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), resources.getColor(R.color.text_emphasis), object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                back()
            }
        })
        mBinding.btNext.setOnClickListener {
            if (TextUtils.isEmpty(mBinding.vVerifyCode.text)) {
                return@setOnClickListener
            }
            // Text that is only whitespace or control characters trims to empty and takes the
            // error branch. Empty text has already returned silently above.
            if (!BLRegexUtils.isSpecialChar(mBinding.vVerifyCode.text) && !BLRegexUtils.isEmoji(mBinding.vVerifyCode.text) && mBinding.vVerifyCode.text.trim { it <= ' ' }.isNotEmpty()) {
                mAccountSendVerifyCodePresenter.checkVerifyCode(mAccount, mBinding.vVerifyCode.text)
            } else {
                mBinding.tvError.visibility = View.VISIBLE
                mBinding.tvError.text = BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters)
            }
        }
        mBinding.vVerifyCode.setVisiableListener {
            mBinding.tvError.visibility = View.GONE
            // Each time the field reports a change, any earlier error is cleared and Next is
            // enabled according to the reported flag.
            mBinding.btNext.isEnabled = it
        }
        mBinding.vVerifyCode.setOnReSendClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // Phone numbers must pass a captcha before a code is sent, and the request resumes
                // in callBackCaptcha. Other accounts are sent a code directly.
                if (BLRegexUtils.isMobileSimple(mAccount)) {
                    requestCaptcha()
                } else {
                    mAccountSendVerifyCodePresenter.sendDestoryRegVcode(mAccount)
                }
            }
        })
    }

    override fun onVCodeSendSucc(result: BLBaseResult?) {
        // The captcha dialog is closed here because a send started from callBackCaptcha is still
        // under it. This is a no-op when the send went the direct route.
        hideBlCaptchaDialog()
        startCountDown()
    }

    override fun onVCodeSendFailed(result: BLBaseResult?) {
        BLHttpErrCodeMsgUtils.errorMsgShow(result)
    }


    override fun checkVodeSucc() {
        hideBlCaptchaDialog()
        toDestroyActivity()
    }

    override fun showErrorTip(s: String?) {
        mBinding.tvError.visibility = View.VISIBLE
        mBinding.tvError.text = s
    }

    private fun startCountDown() {
        mBinding.vVerifyCode.startCount()
    }

    private fun toDestroyActivity() {
        val intent = Intent(this, DestroyAccountActivity::class.java)
        intent.putExtra("INTENT_ACCOUNT", mAccount)
        // The code is read from the field when navigating, so it is the value that was just
        // checked.
        intent.putExtra("INTENT_CODE", mBinding.vVerifyCode.text)
        startActivity(intent)
        // Finishing removes this screen, so going back from the delete screen does not return to a
        // used code.
        finish()
    }

    override fun callBackCaptcha(captchaId: String, captchaCode: String) {
        // This is called after the captcha is solved, and it completes the phone-number resend
        // path started in the resend listener.
        mAccountSendVerifyCodePresenter.sendDestroyCodeWithCaptcha(mAccount, captchaId, captchaCode)
        mBinding.tvError.visibility = View.GONE
    }

    override fun progressDialog(): BLProgressDialog {
        return BLProgressDialog.createDialog(this)
    }

    override fun refreshMobileCaptchaCode() {
        // The presenter can ask for a fresh captcha, for example after a wrong captcha entry, and
        // this simply repeats the captcha request.
        requestCaptcha()
    }

    override fun getCaptchaMobilePhone(): String {
        // The captcha flow sends to the account itself, which here is known to be a phone number.
        return mAccount
    }

    override fun hideCaptchaDialog() {
        hideBlCaptchaDialog()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mBinding.vVerifyCode.editText)
        }
    }
}
