/*
 * An edit text that shows a delete icon at its end while it is focused and holds text, and empties
 * itself when that icon is tapped. It registers itself as its own touch and focus listener through
 * the super setters. The overridden setters only store the caller's listeners, which run after the
 * view's own handling. A touch that lands on the visible icon is consumed and never reaches the
 * caller's touch listener. An optional start drawable comes from the `left_drawable` styleable
 * attribute.
 */
package cn.com.broadlink.uiwidget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 带清除按钮的输入框
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle), View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * Stays null when the delete resource cannot be loaded, and then onTouch skips the hit test
     * entirely.
     */
    private var clearIcon: Drawable?=null
    /**
     * Caller listeners kept here because this view already occupies the real focus and touch
     * listener slots.
     */
    private var externalFocusChangeListener:OnFocusChangeListener? = null
    private var externalTouchListener:OnTouchListener? = null

    /**
     * -1 means the attribute was absent, and then no start drawable is set.
     */
    private var leftDrawableResId: Int = -1

    init {
        init(context, attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ClearEditText)
            leftDrawableResId = typedArray.getResourceId(R.styleable.ClearEditText_left_drawable, -1)
            // The resource id is read before recycling, so the TypedArray is no longer needed
            // below.
            typedArray.recycle()
            // 设置左侧图标
            if (leftDrawableResId != -1) {
                ContextCompat.getDrawable(context, leftDrawableResId)?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // Raw pixels, because compoundDrawablePadding is measured in pixels, not dp.
                    compoundDrawablePadding = 20 // 设置图标与文字的间距
                    setCompoundDrawables(
                        drawable,
                        compoundDrawables[1],
                        compoundDrawables[2],
                        compoundDrawables[3]
                    )
                }
            }
        }

        var drawable = ContextCompat.getDrawable(context,R.mipmap.common_icon_delete)
        clearIcon = if (drawable !=null) {
            // Tinted with the hint colour captured at construction, so later hint colour changes
            // do not affect the icon.
            DrawableCompat.setTint(drawable, currentHintTextColor)
            drawable.setBounds(0, 0, drawable.intrinsicHeight, drawable.intrinsicHeight)
            drawable
        } else {
            drawable
        }

        // Starts hidden, and only focus or text changes reveal it.
        setClearIconVisible(false)
        // The super setters are needed here because this class's overrides would only store the
        // listener, not install it.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text set while unfocused does not show the icon, and onFocusChange decides it on
                // the next focus gain.
                if (isFocused) {
                    setClearIconVisible(text?.isNotEmpty() == true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    private fun setClearIconVisible(visible: Boolean) {
        // Only the end slot changes, and the start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            if (visible) clearIcon else null,
            compoundDrawables[3]
        )
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            setClearIconVisible(!(text.isNullOrEmpty()))
        } else {
            setClearIconVisible(false)
        }
        // Forwarded after the icon state is updated, so the caller sees the final icon state.
        externalFocusChangeListener?.let {
            it.onFocusChange(v,hasFocus)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        var result = false
        if (event == null) {
            return result
        }
        clearIcon?.let {
            val x: Int = event.x.toInt()
            // For example, width 600, paddingRight 20 and an icon 40 wide give a hit zone of x >
            // 540.
            val isInnerWidth: Boolean =
                x > width - paddingRight - it.intrinsicWidth
            // The identity check makes a touch in that zone count only while the icon is actually
            // shown.
            if (compoundDrawables[2] === it && isInnerWidth) {
                // Only ACTION_UP clears the text. DOWN and MOVE are still consumed, so the whole
                // gesture stays away from the caller's listener.
                if (event.action == MotionEvent.ACTION_UP) {
                    performClick()
                    error = null
                    setText("")
                }
                return true
            }
        }
        externalTouchListener?.let {
            result =  it.onTouch(v,event)
        }
        return result
    }

    /**
     * Always reports the click as handled, whatever the superclass returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        externalFocusChangeListener = l
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        externalTouchListener = l
    }

}
