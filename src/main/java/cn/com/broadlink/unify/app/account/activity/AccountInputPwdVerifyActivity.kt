/*
 * Asks the user to re-enter the account password before binding or changing the account's phone
 * number or email, as chosen by the INTENT_ACTION extra. initView reads the extras, wires the
 * listeners, builds the highlighted hint and then attaches the presenter. The commit button sends
 * the typed password to the presenter, which answers through onVerifyPwdSucc or onVerifyPwdFail.
 * On success the country list is loaded in a coroutine; if it is non-empty, the password and
 * action are forwarded to the phone or email screen.
 */
package cn.com.broadlink.unify.app.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLInputTextView
import cn.com.broadlink.uiwidget.BLProgressDialog
import cn.com.broadlink.unify.UnifyApplication
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.common.AppViewModelFactory
import cn.com.broadlink.unify.app.account.presenter.AccountVerifyPwdPresenter
import cn.com.broadlink.unify.app.account.view.IAccountVerifyPwdView
import cn.com.broadlink.unify.app.account.viewmodel.CountryZipCodeViewModel
import cn.com.broadlink.unify.app.databinding.ActivityAccountVerifyPwdBinding
import cn.com.broadlink.unify.base.activity.BaseKtActivity
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.launch

class AccountInputPwdVerifyActivity : BaseKtActivity<ActivityAccountVerifyPwdBinding>(), IAccountVerifyPwdView {

    lateinit var mAccountVerifyPwdPresenter: AccountVerifyPwdPresenter
    private var mActionType: String? = null
    private var mPhoneOrEmail: String? = null
    /**
     * Obtained with the application as the ViewModelProvider owner rather than this activity, so
     * any screen asking the application for this model gets the same instance.
     */
    val countryZipCodeGlobalViewModel: CountryZipCodeViewModel

    init {
        val application = UnifyApplication.getInstance()
        val viewModelFactory = AppViewModelFactory(UnifyApplication.getInstance())
        // Runs in the constructor, before onCreate, so UnifyApplication.getInstance() must already
        // be set when this activity is created.
        countryZipCodeGlobalViewModel = ViewModelProvider(application, viewModelFactory)[CountryZipCodeViewModel::class.java]
    }

    private fun initViews() {
        mBinding.vAccountPwd.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // An unknown or missing action gives an empty hint, which then renders with no text.
        val action =
            when (mActionType) {
                TYPE_MODIFY_EMAIL -> {
                    BLMultiResourceFactory.text(
                        R.string.common_account_change_mail_input_password_tips,
                        mPhoneOrEmail
                    )
                }

                TYPE_MODIFY_PHONE -> {
                    BLMultiResourceFactory.text(
                        R.string.common_account_info_updata_enter_account_pw_for_verification,
                        mPhoneOrEmail
                    )
                }

                TYPE_BIND_EMAIL -> {
                    BLMultiResourceFactory.text(R.string.common_account_bind_mail_input_password_tips, mPhoneOrEmail)
                }

                TYPE_BIND_PHONE -> {
                    BLMultiResourceFactory.text(R.string.common_account_bind_number_input_password_tips, mPhoneOrEmail)
                }

                else -> ""
            }

        val text = action
        // Throws if the INTENT_NAME extra is missing, so every caller must pass the account.
        val phoneOrEmail = mPhoneOrEmail!!
        val phoneOrEmailPlaceHolder = phoneOrEmail
        val phoneOrEmailIndex = 1


        // Split the hint around the account so the account itself can be highlighted
        val list = Regex.fromLiteral(phoneOrEmail).split(text)
        val split = list.toTypedArray()
        val intentUtils = BLSpanUtils()

        if (split.isNotEmpty()) {
            intentUtils.append(split[0]).setForegroundColor(resources.getColor(R.color.text_hint))
        }
        // Only true when the account occurs in the hint; otherwise split returns the whole hint as
        // one piece and it shows only in the hint colour. Pieces after a second occurrence are
        // dropped.
        if (split.size >= phoneOrEmailIndex + 1) {
            intentUtils.append(phoneOrEmailPlaceHolder).setBold().setForegroundColor(resources.getColor(R.color.text_emphasis))
            intentUtils.append(split[phoneOrEmailIndex]).setForegroundColor(resources.getColor(R.color.text_hint))
        }


        mBinding.tvTop.text = intentUtils.create()
    }

    private fun setListeners() {
        mBinding.vAccountPwd.addContentChangedListener(object : BLInputTextView.OnContentChangedListener {
            override fun onChanged(hasContent: Boolean) {
                // Commit is enabled only while the field has content, and any edit hides the
                // previous error.
                mBinding.btCommit.isEnabled = hasContent
                mBinding.tvErrorHint.visibility = View.GONE
            }
        })
        mBinding.btCommit.setOnClickListener(
            object : OnSingleClickListener() {
                override fun doOnClick(view: View) {
                    mAccountVerifyPwdPresenter.checkUserPassword(mBinding.vAccountPwd.text)
                }
            }
        )
    }

    override fun onVerifyPwdSucc(result: BLBaseResult?) {
        // Runs in lifecycleScope so the suspending country lookup is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            val isZh = AppI18NLanguageHelper.info().isZh
            val countryData = countryZipCodeGlobalViewModel.getCountryDataNotLimitOnLine(isZh)
            // With no country data the user stays on this screen, and the already-verified
            // password is not forwarded.
            if(countryData.isEmpty()){
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_no_support_country))
            }else{
                // Any other action, including a missing one, leads to the email screen.
                if (mActionType == TYPE_BIND_PHONE || mActionType == TYPE_MODIFY_PHONE) {
                    val intent = Intent(mApplication, AccountBoundPhoneActivity::class.java)
                    // The verified password itself is handed on as INTENT_VALUE for the next
                    // screen's request.
                    intent.putExtra("INTENT_VALUE", mBinding.vAccountPwd.text)
                    intent.putExtra("INTENT_ACTION", mActionType)
                    startActivity(intent)
                } else {
                    val intent = Intent(mApplication, AccountBoundEmailActivity::class.java)
                    intent.putExtra("INTENT_VALUE", mBinding.vAccountPwd.text)
                    intent.putExtra("INTENT_ACTION", mActionType)
                    startActivity(intent)
                }
                back()
            }
        }
    }

    override fun onVerifyPwdFail(result: BLBaseResult?) {
        // The error stays visible until the next edit of the password field hides it.
        mBinding.tvErrorHint.visibility = View.VISIBLE
        mBinding.tvErrorHint.text = BLHttpErrCodeMsgUtils.errorMsg(result, false)
    }

    override fun initMultiLanguage() {
        mBinding.vAccountPwd.hint = BLMultiResourceFactory.text(R.string.common_account_input_pw)
        mBinding.btCommit.text = BLMultiResourceFactory.text(R.string.common_general_button_next)
        mBinding.btCommit.text = BLMultiResourceFactory.text(R.string.common_general_button_next)
    }

    override fun progressDialog(): BLProgressDialog {
        return BLProgressDialog.createDialog(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_verify_pwd
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView at the end of initView.
        mAccountVerifyPwdPresenter.detachView()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Shows the keyboard on the password field each time the window regains focus,
            // including after returning from another window.
            BLKeyboardUtils.showSoftInput(mBinding.vAccountPwd.editText)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAccountVerifyPwdPresenter = AccountVerifyPwdPresenter(BLAccountService())

        setTitle(R.string.common_account_change_number_security_verification)
        setBackBlackVisible()
        // The extras must be read before initViews, which builds the hint from them.
        mActionType = intent.getStringExtra("INTENT_ACTION")
        mPhoneOrEmail = intent.getStringExtra("INTENT_NAME")

        setListeners()

        initViews()
        // The view is attached only after the listeners and hint are in place.
        mAccountVerifyPwdPresenter.attachView(this)
    }

    companion object {
        const val TYPE_MODIFY_EMAIL = "TYPE_MODIFY_EMAIL"
        const val TYPE_MODIFY_PHONE = "TYPE_MODIFY_PHONE"
        const val TYPE_BIND_EMAIL = "TYPE_BIND_EMAIL"
        const val TYPE_BIND_PHONE = "TYPE_BIND_PHONE"
    }
}
