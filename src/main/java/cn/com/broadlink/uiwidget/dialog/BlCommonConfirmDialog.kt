/*
 * A centred confirmation dialog with a title, a message and two buttons, configured through
 * chained setters that each return the dialog. Views are looked up once in init, so the setters
 * can be called before show. The back key cannot close it, and each button first dismisses the
 * dialog and then runs its optional callback.
 */
package cn.com.broadlink.uiwidget.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.uiwidget.R

/**
 * 通用弹框
 */
class BlCommonConfirmDialog(context: Context) :
    Dialog(context, R.style.BLCustomDialog) {

    /**
     * Assigned in init. A layout missing any of these ids throws at construction because of the !!
     * operator.
     */
    private var mPositive: TextView
    private var mNegative: TextView
    private var mTitle: TextView
    private var mContent: TextView

    init {
        setContentView(R.layout.dialog_custom_alert)
        mTitle = findViewById(R.id.title)!!
        mPositive = findViewById(R.id.tv_positive)!!
        mNegative = findViewById(R.id.tv_negative)!!
        mContent = findViewById(R.id.tv_content)!!
        // Back presses do not close the dialog, so the buttons are the intended way out.
        setCancelable(false)
    }

    /**
     * Centred, and its width is the screen width minus 96dp.
     */
    override fun onStart() {
        super.onStart()
        val windowAttributes = window?.attributes
        if (window != null) {
            val layoutParams = windowAttributes
            layoutParams?.gravity = Gravity.CENTER
            layoutParams?.width =
                context.resources.displayMetrics.widthPixels - BLConvertUtils.dp2px(96F)
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = layoutParams
        }
    }

    fun setCancelButton(
        buttonName: String?,
        color: Int,
        listener: (() -> Unit)? = null
    ): BlCommonConfirmDialog {
        mNegative.text = buttonName
        mNegative.setTextColor(color)
        // Dismisses before calling the listener, so the callback runs with the dialog already
        // closing.
        mNegative.setOnClickListener {
            this.dismiss()
            listener?.let { it() }
        }
        return this

    }

    fun setConfirmButton(
        buttonName: String?,
        color: Int,
        listener: (() -> Unit)? = null
    ): BlCommonConfirmDialog {
        mPositive.text = buttonName
        mPositive.setTextColor(color)
        mPositive.setOnClickListener {
            this.dismiss()
            listener?.let { it() }
        }
        return this
    }

    fun setMessage(message: String?): BlCommonConfirmDialog {
        // A null or empty message becomes INVISIBLE and keeps its space, while an empty title uses
        // GONE and collapses.
        mContent.visibility =
            if (TextUtils.isEmpty(message)) View.INVISIBLE else View.VISIBLE
        mContent.text = message
        return this
    }

    /**
     * Overloads Dialog.setTitle. A String argument resolves here, so it sets the layout's title
     * view rather than the window title.
     */
    fun setTitle(title: String?): BlCommonConfirmDialog {
        mTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        mTitle.text = title
        return this
    }
}
