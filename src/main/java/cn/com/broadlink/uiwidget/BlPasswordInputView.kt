/*
 * Wraps an inflated password layout in a FrameLayout, with an EditText that accepts only letters
 * and digits and a tap target that switches between masked and plain text. The isPasswordVisible
 * flag holds the current mode. togglePasswordVisibility and restStatus each write that flag
 * together with the transformation method and the icon, while setPasswordVisible writes only the
 * flag. The other methods pass text, hint and input type straight to the EditText.
 */
package cn.com.broadlink.uiwidget

import android.content.Context
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import cn.com.broadlink.uiwidget.databinding.ViewPasswordInputBinding
import java.util.regex.Pattern

/**
 * 密码输入组件
 */
class BlPasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout's views to this FrameLayout, and
     * binding is set before the init block below uses its views.
     */
    private val binding: ViewPasswordInputBinding =
        ViewPasswordInputBinding.inflate(LayoutInflater.from(context), this)

    //是否显示密码
    private var isPasswordVisible = false

    init {
        // 点击切换密码可见性
        binding.flToggleContainer.setOnClickListener {
            togglePasswordVisibility()
        }
        //设置密码输入框过滤不匹配的字符
        binding.etInput.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            val regex = "^[a-zA-Z0-9]+$"  // 匹配字母和数字
            val pattern = Pattern.compile(regex)
            // The filter sees each inserted chunk as source and keeps it only if every character
            // is a letter or digit; otherwise the whole chunk becomes empty, so typing "a" passes
            // but pasting "ab#1" inserts nothing. A deletion passes an empty source, which fails
            // the regex and also yields empty.
            if (pattern.matcher(source).matches()) {
                source // 允许输入
            } else {
                "" // 不允许输入特殊字符
            }
        })
    }

    /**
     * 切换密码可见性
     */
    private fun togglePasswordVisibility() {
        // The flag is flipped first, so the branch below applies the new mode: going from false to
        // true shows plain text with the display icon.
        isPasswordVisible = !isPasswordVisible
        val etInput = binding.etInput
        if (isPasswordVisible) {
            // 显示密码
            etInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            // 更换为显示图标
            binding.ivTogglePassword.setImageResource(R.mipmap.common_icon_display)
        } else {
            // 隐藏密码
            etInput.transformationMethod = PasswordTransformationMethod.getInstance()
            // 更换为隐藏图标
            binding.ivTogglePassword.setImageResource(R.mipmap.common_icon_hidden)
        }
        // 确保光标在文本末尾
        etInput.setSelection(etInput.text.length)
    }

    /**
     * 设置输入内容
     */
    fun setText(text: String) {
        binding.etInput.setText(text)
    }

    /**
     * 获取EditText组件
     */
    fun getEditText(): EditText {
        return binding.etInput
    }

    /**
     * 获取输入内容
     */
    fun getText(): String {
        return binding.etInput.text.toString()
    }

    /**
     * 重置为初始状态
     */
    fun restStatus() {
        // Puts back the masked mode and the hidden icon but leaves the text and the cursor as they
        // are.
        isPasswordVisible = false
        binding.etInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.ivTogglePassword.setImageResource(R.mipmap.common_icon_hidden)
    }

    /**
     * 设置提示文本
     */
    fun setHint(hint: String) {
        binding.etInput.hint = hint
    }

    /**
     * 设置输入类型
     */
    fun setInputType(type: Int) {
        binding.etInput.inputType = type
    }

    /**
     * 获取当前密码可见状态
     */
    fun isPasswordVisible(): Boolean {
        return isPasswordVisible
    }

    /**
     * 设置当前密码可见状态
     */
    fun setPasswordVisible(isPasswordVisible: Boolean) {
        // Only the flag changes here; the EditText transformation and the icon stay as they are
        // until the next toggle, which flips starting from this value.
        this.isPasswordVisible = isPasswordVisible
    }
}
