/*
 * A base for dialogs whose content is a data-binding layout. The binding is inflated at
 * construction, so callers can reach mBinding before the dialog is shown. onCreate binds it to the
 * hosting activity's lifecycle, sets it as the content and then calls initView. onStart sizes the
 * window to the full screen width, or to that width minus 96dp.
 */
package cn.com.broadlink.uiwidget.dialog

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.uiwidget.R

abstract class BaseDialog<VB : ViewDataBinding>(context: Context, layoutId: Int,private val isMatchParent:Boolean = false) :
    Dialog(context, R.style.BLTheme_Dialog) {

    /**
     * Inflated with no parent, before onCreate runs.
     */
    var mBinding:VB = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)

    abstract fun initView()

    /**
     * Walks the ContextWrapper chain through baseContext and returns null when no
     * AppCompatActivity wraps the context.
     */
    private fun findActivity(ctx: Context): AppCompatActivity? {
        var c: Context? = ctx
        while (c is ContextWrapper) {
            if (c is AppCompatActivity) return c
            c = c.baseContext
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = findActivity(context)
        if (activity != null) {
            mBinding.lifecycleOwner = activity
        }
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        setContentView(mBinding.root)
        // Runs after setContentView, so subclasses see views that are already attached.
        initView()
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            if (isMatchParent) {
                layoutParams.width = window.context.resources.displayMetrics.widthPixels
            }else {
                // For example, a 1080px screen at density 3 gives 1080 - 288 = 792px.
                layoutParams.width =
                    window.context.resources.displayMetrics.widthPixels - BLConvertUtils.dp2px(96F)
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

}
