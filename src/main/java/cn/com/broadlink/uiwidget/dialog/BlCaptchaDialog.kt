/*
 * A dialog that asks the user to type the characters shown in a captcha image. The caller supplies
 * the image with setImageBitmap. Tapping the change area only fires onGetCaptchaCallback, and the
 * dialog does not load a new image itself. The confirm button passes the trimmed input to
 * onConfirmAuthCallback and leaves the dialog open, so the caller decides when to dismiss it.
 * Dismissing the dialog clears the input.
 */
package cn.com.broadlink.uiwidget.dialog

import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.com.broadlink.tool.libs.common.tools.trimString
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.tools.UIWidgetTextResourceProvider
import cn.com.broadlink.uiwidget.R
import cn.com.broadlink.uiwidget.databinding.DialogCaptchaAlertBinding

class BlCaptchaDialog constructor(context: Context) :
    BaseDialog<DialogCaptchaAlertBinding>(context, R.layout.dialog_captcha_alert,false) {

    /**
     * Receives the input after trimString, and nothing runs when it is unset.
     */
    var onConfirmAuthCallback:((String) -> Unit)? = null
    var onGetCaptchaCallback:(() -> Unit)? = null

    /**
     * All labels come from UIWidgetTextResourceProvider rather than directly from the layout's
     * strings.
     */
    override fun initView() {
        mBinding.tvTitle.text = UIWidgetTextResourceProvider.getInstance()
            .getText(R.string.common_general_authentication)
        mBinding.etContent.hint =
            UIWidgetTextResourceProvider.getInstance().getText(R.string.common_ir_please_input)
        mBinding.tvGeneralChangeOne.text = UIWidgetTextResourceProvider.getInstance()
            .getText(R.string.common_general_change_one)
        mBinding.tvPositive.text = UIWidgetTextResourceProvider.getInstance()
            .getText(R.string.common_account_signup_get_verification_code)

        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvPositive.setOnClickListener(object :OnSingleClickListener(){
            override fun doOnClick(v: View?) {
                onConfirmAuthCallback?.let {
                    it(trimString(mBinding.etContent.text))
                }
            }
        })

        mBinding.clChange.setOnClickListener {
            onGetCaptchaCallback?.invoke()
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The confirm button is enabled only while the field has text.
                mBinding.tvPositive.isEnabled = !(s.isNullOrEmpty())
            }

        })

        // Clearing the field on dismiss also fires afterTextChanged, which disables the confirm
        // button for the next showing.
        setOnDismissListener {
            mBinding.etContent.setText("")
        }
    }

    fun setImageBitmap(bitmap : Bitmap) {
        mBinding.ivAuth.setImageBitmap(bitmap)
    }

}
