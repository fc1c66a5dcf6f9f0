/*
 * Collects a phone number and its country calling code for sign-up, and checks it locally before
 * handing it to the host AccountSignUpInputAccountActivity, which holds the current area code.
 * Tapping the prefix label opens SelectCountryZipCodeActivity through a launcher registered in
 * onCreate, and a returned CountryZipCodeInfo updates both the label and the host. On Next, the
 * number must pass a simple mobile regex and PhoneNumberUtil validation, and for area code "86" it
 * must also be 11 characters long, before checkMobilePhoneExit is called. onResume redraws the
 * prefix from the host every time, which keeps the label in step with the host's state.
 */
package cn.com.broadlink.unify.app.account.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.BLInputTextView
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity
import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity
import cn.com.broadlink.unify.app.account.activity.SelectCountryZipCodeActivity
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import cn.com.broadlink.unify.app.databinding.FragmentAccountPhoneSignUpBinding
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.ui.BaseKtFragment

import com.google.i18n.phonenumbers.PhoneNumberUtil

class AccountPhoneSignUpFragment : BaseKtFragment<FragmentAccountPhoneSignUpBinding>() {

    private val TAG = "AccountPhoneSignUpFragment"

    /**
     * Declared lateinit and assigned in onCreate, so it is always set before any prefix tap can
     * launch it.
     */
    private lateinit var selectAreaCodeLauncher: ActivityResultLauncher<Intent>
    private var accountSignUpInputAccountActivity: AccountSignUpInputAccountActivity? = null

    companion object {

        @JvmStatic
        fun newInstance(): AccountPhoneSignUpFragment {
            return AccountPhoneSignUpFragment()
        }
    }

    /**
     * Joins the prefix label's current text to the typed number and parses the result with the
     * host's area code as the region argument, then returns PhoneNumberUtil's validity verdict.
     * Any exception from parsing is caught, its stack trace printed, and the number treated as
     * invalid.
     */
    private fun isValidNumber(inputStr: String): Boolean {
        return try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val phoneNumber = phoneNumberUtil.parse(mBinding.tvTelPre.text.toString() + inputStr, accountSignUpInputAccountActivity?.getCountryAreaCode())
            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_account_phone_sign_up
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen during creation; registering an activity-result launcher
        // after the fragment has started throws IllegalStateException.
        selectAreaCodeLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()) { result -> handleAreaCodeResult(result) }
    }

    private fun setListener() {
        mBinding.vTelNumber.addContentChangedListener(object : BLInputTextView.OnContentChangedListener {
            override fun onChanged(hasContent: Boolean) {
                // Next is usable only while there is text, and any shown error disappears on the
                // next edit.
                mBinding.btCommit.isEnabled = hasContent
                mBinding.tvErrorPhone.visibility = View.GONE
            }
        })
        mBinding.tvTelPre.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                // The current area code goes out under "INTENT_CODE", and the picker's reply comes
                // back through handleAreaCodeResult.
                val intent = Intent(requireContext(), SelectCountryZipCodeActivity::class.java)
                intent.putExtra("INTENT_CODE", accountSignUpInputAccountActivity?.getCountryAreaCode())
                selectAreaCodeLauncher.launch(intent)
            }
        })
        mBinding.btCommit.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                val inputStr: String? = mBinding.vTelNumber.text
                // The && short-circuits, so isValidNumber runs only after isMobileSimple accepts
                // inputStr.
                if (BLRegexUtils.isMobileSimple(inputStr) && isValidNumber(inputStr!!)) {
                    // An extra length rule applies only for area code "86". For example, a
                    // 10-character number that PhoneNumberUtil accepts is still rejected here with
                    // the same format error, and the host is not called.
                    if (accountSignUpInputAccountActivity?.getCountryAreaCode() == "86" && inputStr.length != 11) {
                        mBinding.tvErrorPhone.visibility = View.VISIBLE
                        mBinding.tvErrorPhone.text = BLMultiResourceFactory.text(R.string.common_account_phone_format_error)
                        return
                    }
                    // Reads the field again instead of reusing inputStr; from here the host
                    // decides what happens next.
                    accountSignUpInputAccountActivity?.checkMobilePhoneExit(mBinding.vTelNumber.text)
                } else {
                    mBinding.tvErrorPhone.visibility = View.VISIBLE
                    mBinding.tvErrorPhone.text = BLMultiResourceFactory.text(R.string.common_account_phone_format_error)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the area code from the host on every resume; showCountryAreaCode also hides any
        // visible error line.
        showCountryAreaCode(accountSignUpInputAccountActivity?.getCountryAreaCode())
    }

    private fun handleAreaCodeResult(result: ActivityResult) {
        // A cancelled or failed pick changes nothing. On RESULT_OK the error line is hidden even
        // when the "INTENT_DATA" extra is missing or null.
        if (result.resultCode == Activity.RESULT_OK) {
            mBinding.tvErrorPhone.visibility = View.GONE
            val countryZipCodeInfo = result.data?.getParcelableExtra<CountryZipCodeInfo>("INTENT_DATA")
            countryZipCodeInfo?.let {
                showCountryAreaCode(it.countryAreaCode)
                // The host is updated as well, so later validation, the next picker launch and
                // onResume all see the new code.
                accountSignUpInputAccountActivity?.upDateCountryAreaCode(it.countryAreaCode)
            }
        }
    }

    /**
     * Same sign-in offer as for email, but it passes the typed phone number as the account under
     * "INTENT_ACCOUNT" and then finishes the host.
     */
    fun accountExist() {
        BLAlertDialog.Builder(context)
                .setMessage(BLMultiResourceFactory.text(R.string.common_account_account_already_exists_login))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_account_signin_button_signin), object : BLAlertDialog.OnBLDialogBtnListener {
                    override fun onClick(btn: Button?) {
                        val intent = Intent(activity, AccountLoginActivity::class.java)
                        intent.putExtra("INTENT_ACCOUNT", mBinding.vTelNumber.text)
                        startActivity(intent)
                        activity?.finish()
                    }
                }).show()

    }

    override fun initMultiLanguageResource() {
        mBinding.vTelNumber.setHint(BLMultiResourceFactory.text(R.string.common_account_signup_input_phone))
        mBinding.tvErrorPhone.text = BLMultiResourceFactory.text(R.string.common_account_phone_format_error)
        mBinding.btCommit.text = BLMultiResourceFactory.text(R.string.common_general_button_next)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vTelNumber.editText.inputType = InputType.TYPE_CLASS_PHONE
        setListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because the cast is unchecked, any host other than AccountSignUpInputAccountActivity
        // throws ClassCastException here.
        accountSignUpInputAccountActivity = context as AccountSignUpInputAccountActivity
    }

    /**
     * A null code still hides the error but keeps the previous prefix text; any other code is
     * formatted through R.string.country_code_format.
     */
    fun showCountryAreaCode(countryAreaCode: String?) {
        mBinding.tvErrorPhone.visibility = View.GONE
        if (countryAreaCode != null) {
            mBinding.tvTelPre.setText(getString(R.string.country_code_format, countryAreaCode))
        }
    }

    /**
     * Replaces the format-error text that initMultiLanguageResource set with msg, and shows the
     * line.
     */
    fun showErrorTip(msg: String?) {
        mBinding.tvErrorPhone.visibility = View.VISIBLE
        mBinding.tvErrorPhone.text = msg
    }

    fun getPhone(): String {
        return mBinding.vTelNumber.text
    }

    /**
     * Counterpart to showErrorTip: hides the error line without touching its text.
     */
    fun hideErrorTip() {
        mBinding.tvErrorPhone.visibility = View.GONE
    }

    fun inputRequestFocus() {
        BLKeyboardUtils.showSoftInput(mBinding.vTelNumber.editText)
    }
}
