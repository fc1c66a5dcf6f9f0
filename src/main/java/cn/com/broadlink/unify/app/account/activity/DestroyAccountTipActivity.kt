/*
 * Shows what deleting the account means and lets the user pick phone or email as the verification
 * route. destroyType records the choice: 0 means phone, 1 means email. The phone route goes
 * through the captcha: requestCaptcha leads to callBackCaptcha, which sends the destroy code to
 * the phone. The email route sends the code directly. On success, the screen opens
 * DestroyAccountVerifyCodeActivity with the matching phone or email and finishes. The account's
 * phone and email must arrive as the INTENT_DATA parcelable before anything else reads them.
 */
package cn.com.broadlink.unify.app.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult
import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.presenter.AccountSendVerifyCodePresenter
import cn.com.broadlink.unify.app.account.view.IAccountVerifyCodeView
import cn.com.broadlink.unify.app.databinding.ActivityDestroyAccountTipBinding
import cn.com.broadlink.unify.base.activity.BaseCaptChaActivity
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

class DestroyAccountTipActivity : BaseCaptChaActivity<ActivityDestroyAccountTipBinding>(), IAccountVerifyCodeView {

    lateinit var mAccountSendVerifyCodePresenter: AccountSendVerifyCodePresenter

    /**
     * Assigned in initView from the INTENT_DATA extra. It is the only source of the phone and
     * email used for sending codes and for the next page.
     */
    private lateinit var mUserPhoneAndEmailResult: BLGetUserPhoneAndEmailResult

    /**
     * Set by the button clicks before a code request starts, and read only in toVerifyCodePage to
     * decide which value to forward.
     */
    private var destroyType = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_destroy_account_tip
    }

    private fun setListener() {
        mBinding.btnMsgAuth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The phone route only starts the captcha. The code itself is sent later from
                // callBackCaptcha.
                destroyType = 0
                requestCaptcha()
            }
        })
        mBinding.btnEmailAuth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                destroyType = 1
                // The email route skips the captcha and requests the code straight away.
                mAccountSendVerifyCodePresenter.sendDestoryRegVcode(mUserPhoneAndEmailResult.email)
            }
        })
    }

    private fun toVerifyCodePage() {
        val intent = Intent(this, DestroyAccountVerifyCodeActivity::class.java)
        // Any value other than 0 forwards the email.
        if (destroyType == 0) {
            intent.putExtra("INTENT_VALUE", mUserPhoneAndEmailResult.phone)
        } else {
            intent.putExtra("INTENT_VALUE", mUserPhoneAndEmailResult.email)
        }
        startActivity(intent)
        // Finishing removes the warning screen, so back from the verify page does not return here.
        finish()
    }

    override fun callBackCaptcha(captchaId: String, captchaCode: String) {
        // Always targets the phone, because only the SMS button starts a captcha.
        mAccountSendVerifyCodePresenter.sendDestroyCodeWithCaptcha(
            mUserPhoneAndEmailResult.phone,
            captchaId,
            captchaCode
        )
    }

    override fun getCaptchaMobilePhone(): String {
        return mUserPhoneAndEmailResult.phone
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

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAccountSendVerifyCodePresenter = AccountSendVerifyCodePresenter(BLAccountService())
        mAccountSendVerifyCodePresenter.attachView(this)
        // The !! throws if the extra is missing. The field must be set before setListener runs,
        // since both click handlers read it.
        mUserPhoneAndEmailResult = intent.getParcelableExtra("INTENT_DATA")!!
        setBackBlackVisible()
        setTitle(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn))
        // A route with no phone or email on file is hidden, so its button cannot send to an empty
        // target.
        if (TextUtils.isEmpty(mUserPhoneAndEmailResult.phone)) {
            mBinding.btnMsgAuth.visibility = View.GONE
        }
        if (TextUtils.isEmpty(mUserPhoneAndEmailResult.email)) {
            mBinding.btnEmailAuth.visibility = View.GONE
        }
        val beInclude = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail)
        val include1 = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail_home_data)
        val include2 = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail_device_data)
        val include3 = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail_scene_data)
        val include4 = BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail_personal_information)
        // Each of the four phrases is colored where it first appears inside the detail text. For
        // example, with detail "Includes home data" and phrase "home data", indexOf gives 9, so
        // the span covers 9 to 18.
        var spannableString = SpannableString(beInclude)
        var start = beInclude.indexOf(include1)
        // indexOf returns -1 when a translation does not contain the phrase word for word. That
        // phrase then stays uncolored instead of throwing.
        if (start > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(getResources().getColor(R.color.text_emphasis)),
                start, start + include1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        start = beInclude.indexOf(include2)
        if (start > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(getResources().getColor(R.color.text_emphasis)),
                start, start + include2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        start = beInclude.indexOf(include3)
        if (start > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(getResources().getColor(R.color.text_emphasis)),
                start, start + include3.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        start = beInclude.indexOf(include4)
        if (start > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(getResources().getColor(R.color.text_emphasis)),
                start, start + include4.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // This replaces the plain text set for tvContentTwo in initMultiLanguage with the colored
        // version.
        mBinding.tvContentTwo.setText(spannableString)
        // Listeners are attached last, after mUserPhoneAndEmailResult has been assigned.
        setListener()
    }

    override fun accountExist() {
        // nothing to do
    }

    override fun onVCodeSendSucc(result: BLBaseResult?) {
        // The captcha dialog is hidden on success for both routes, including the email route where
        // none was requested here.
        hideBlCaptchaDialog()
        toVerifyCodePage()
    }

    override fun onVCodeSendFailed(result: BLBaseResult?) {
        // Failures are reported through errorMsgShow. The screen stays open so the user can try
        // again or pick the other route.
        BLHttpErrCodeMsgUtils.errorMsgShow(result)
    }

    override fun progressDialog(): BLProgressDialog? {
        return BLProgressDialog.createDialog(this)
    }

    override fun initMultiLanguage() {
        mBinding.tipTitle.setText(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_title))
        mBinding.tipTitleOne.setText(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_recover))
        mBinding.tvContentOne.setText(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_sign_in))
        mBinding.tvTitleTwo.setText(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_data))
        // This sets the detail text without coloring. initView's colored version replaces it only
        // if it runs later.
        mBinding.tvContentTwo.setText(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_no_product_detail))
        mBinding.tvTitleThree.setText(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_system_applications))
        mBinding.tvContentThree.setText(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_system_applications_detail))
        mBinding.tvContentFour.setText(BLMultiResourceFactory.text(R.string.common_account_delete_risk_warn_tip))
        mBinding.tvContentFive.setText(BLMultiResourceFactory.text(R.string.common_account_delete_safe_verify))
        mBinding.btnMsgAuth.setText(BLMultiResourceFactory.text(R.string.common_account_delete_verify_phone))
        mBinding.btnEmailAuth.setText(BLMultiResourceFactory.text(R.string.common_account_delete_verify_email))
    }

}
