/*
 * Shows an email field for sign-up, checks the address format locally and passes a well-formed
 * address to the host AccountSignUpInputAccountActivity, which is captured in onAttach. Typing
 * toggles the Next button and hides the error line. The Next click either shows a format error or
 * calls checkEmailAccount on the host. accountExist, showErrorTip, getEmail and inputRequestFocus
 * all read or write the bound views, so they only work once the view has been created.
 */
package cn.com.broadlink.unify.app.account.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLInputTextView
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity
import cn.com.broadlink.unify.app.databinding.FragmentAccountEmailSignUpBinding
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseKtFragment

class AccountEmailSignUpFragment: BaseKtFragment<FragmentAccountEmailSignUpBinding>() {

    /**
     * Set in onAttach and never cleared here; the safe call in the click handler skips the host
     * call while it is null.
     */
    private var accountSignUpInputAccountActivity: AccountSignUpInputAccountActivity? = null

    companion object {
        @JvmStatic
        fun newInstance(): AccountEmailSignUpFragment {
            return AccountEmailSignUpFragment()
        }
    }

    override fun layoutId():Int {
        return R.layout.fragment_account_email_sign_up
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setListener() {
        mBinding.vEmail.addContentChangedListener(object : BLInputTextView.OnContentChangedListener {
            override fun onChanged(hasContent: Boolean) {
                // Next is enabled only while the field has text, and any earlier error is hidden
                // as soon as the text changes, so an old message never stays next to new input.
                mBinding.btCommit.isEnabled = hasContent
                mBinding.tvErrorEamil.visibility = View.GONE
            }
        })
        mBinding.btCommit.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                // Only a string that passes isEmail reaches the host; any other input just shows
                // the error line, whose text initMultiLanguageResource sets.
                if(BLRegexUtils.isEmail(mBinding.vEmail.text)) {
                    accountSignUpInputAccountActivity?.checkEmailAccount(mBinding.vEmail.text)
                } else {
                    mBinding.tvErrorEamil.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Offers to sign in with the entered address. Confirming opens AccountLoginActivity with the
     * email under "INTENT_ACCOUNT" and finishes the host activity, so sign-up is not left
     * underneath the login screen.
     */
    fun accountExist() {
        BLAlertDialog.Builder(context)
                .setMessage(BLMultiResourceFactory.text(R.string.common_account_account_already_exists_login))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_account_signin_button_signin), object : BLAlertDialog.OnBLDialogBtnListener {
                    override fun onClick(btn: Button?) {
                        val intent = Intent(activity, AccountLoginActivity::class.java)
                        intent.putExtra("INTENT_ACCOUNT", mBinding.vEmail.text)
                        startActivity(intent)
                        activity?.finish()
                    }
                }).show()

    }

    override fun initMultiLanguageResource() {
        mBinding.vEmail.setHint(BLMultiResourceFactory.text(R.string.common_account_signup_input_email))
        mBinding.tvErrorEamil.text = BLMultiResourceFactory.text(R.string.common_account_email_format_error)
        mBinding.btCommit.text = BLMultiResourceFactory.text(R.string.common_general_button_next)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vEmail.editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        setListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because the cast is unchecked, this fragment can only be attached to
        // AccountSignUpInputAccountActivity; any other host throws ClassCastException.
        accountSignUpInputAccountActivity = context as AccountSignUpInputAccountActivity
    }

    /**
     * Overwrites the text that initMultiLanguageResource put on the error line and makes the line
     * visible.
     */
    fun showErrorTip(msg: String?) {
        mBinding.tvErrorEamil.visibility = View.VISIBLE
        mBinding.tvErrorEamil.text = msg
    }

    fun getEmail(): String {
        return mBinding.vEmail.text
    }

    fun inputRequestFocus() {
        BLKeyboardUtils.showSoftInput(mBinding.vEmail.editText)
    }
}
