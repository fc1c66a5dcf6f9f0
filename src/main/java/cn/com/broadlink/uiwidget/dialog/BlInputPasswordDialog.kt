/*
 * Shows a non-cancelable, centred dialog holding a title, a message, a BlPasswordInputView and two
 * text buttons. Callers chain the setters, each of which returns the dialog, to fill in texts and
 * click callbacks, and onStart sizes the window on every start. The cancel button dismisses before
 * running its callback. The confirm button only runs its callback, so the caller decides when to
 * close, reads the value with getEditTextValue and clears it with restStatus.
 */
package cn.com.broadlink.uiwidget.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.tool.libs.common.tools.trimString
import cn.com.broadlink.uiwidget.R
import cn.com.broadlink.uiwidget.databinding.DialogInputPasswordBinding

class BlInputPasswordDialog(context: Context) : Dialog(context, R.style.BLCustomDialog) {
    private val binding: DialogInputPasswordBinding =
        DialogInputPasswordBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // 设置为不可取消
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // Leaves a 96dp margin in total across the screen width; for example, a
                // 1080px-wide screen where dp2px returns 288 gives a 792px-wide dialog.
                width = context.resources.displayMetrics.widthPixels - BLConvertUtils.dp2px(96f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * 重置状态
     */
    fun restStatus() {
        // The text is cleared first, and then the view's restStatus puts back masked mode and the
        // hidden icon.
        binding.etPassword.setText("")
        binding.etPassword.restStatus()
    }

    /**
     * 获取输入文本
     */
    fun getEditTextValue(): String {
        return binding.etPassword.getEditText().text.trimString()
    }

    /**
     * 设置取消按钮
     * @param text 按钮文字
     * @param onClick 点击事件回调
     */
    fun setCancelButton(
        text: String?, onClick: (() -> Unit)? = null
    ): BlInputPasswordDialog {
        binding.tvNegative.text = text
        binding.tvNegative.setOnClickListener {
            // Dismiss runs before the callback, so the dialog is already closing when the callback
            // runs.
            dismiss()
            onClick?.invoke()
        }
        return this
    }

    /**
     * 设置确认按钮
     * @param text 按钮文字
     * @param onClick 点击事件回调
     */
    fun setConfirmButton(
        text: String?, onClick: (() -> Unit)? = null
    ): BlInputPasswordDialog {
        binding.tvPositive.text = text
        binding.tvPositive.setOnClickListener {
            // There is no dismiss here, so the dialog stays open after confirm unless the callback
            // closes it, for example after checking the entered password.
            onClick?.invoke()
        }
        return this
    }


    /**
     * 设置输入提示
     */
    fun setHnt(hint: String): BlInputPasswordDialog {
        binding.etPassword.setHint(hint)
        return this
    }

    /**
     * 设置内容文本
     */
    fun setMessage(message: String?): BlInputPasswordDialog {
        // isInvisible keeps the message's space in the layout when the message is null or empty,
        // whereas setTitle uses isGone, which lets the title row collapse.
        binding.tvContent.isInvisible = TextUtils.isEmpty(message)
        binding.tvContent.text = message
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?): BlInputPasswordDialog {
        binding.title.isGone = TextUtils.isEmpty(title)
        binding.title.text = title
        return this
    }
}
