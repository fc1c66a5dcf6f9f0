/*
 * Base class for dialog fragments that use data binding. onCreate applies the custom dialog theme.
 * onCreateView inflates the subclass layout into mBinding and then calls initView and
 * observerData, so subclasses can use mBinding from initView onward. onStart makes the window full
 * width at the gravity passed to the constructor.
 */
package cn.com.broadlink.unify.base.dialogfragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvidor.acfreedom.R

abstract class BaseDialogFragment<DB : ViewDataBinding>(private val gravity: Int) :
    DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var mBinding: DB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun observerData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_CustomDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData bound in the layout update while this fragment is active.
        mBinding.lifecycleOwner = this
        initView()
        observerData()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val attributes = window.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = gravity
                window.attributes = attributes
                // Only bottom-anchored dialogs get the slide-in animation; other gravities keep
                // the theme default.
                if (gravity == Gravity.BOTTOM) {
                    window.setWindowAnimations(R.style.DialogBottomInAnimation)
                }
            }
        }
    }

    open fun show(manager: FragmentManager) {
        // Skips showing if the fragment is already added, or if the manager has saved its state or
        // is destroyed, since committing then would throw. The tag joins the manager's class name
        // and hash code.
        if (!isAdded && !manager.isStateSaved && !manager.isDestroyed) {
            show(manager, "${manager::class.java.simpleName}${manager.hashCode()}")
        }
    }
}
