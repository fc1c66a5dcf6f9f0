/*
 * Base data-binding fragment that inflates layoutId() and runs the subclass hooks in a fixed
 * order: initView, a possible lazy load, initData, initMultiLanguageResource, then collectData.
 * lazyLoadData runs at most once per created view, the first time a check finds the lifecycle in
 * STARTED. onViewCreated resets that flag, so a recreated view loads again.
 */
package cn.com.broadlink.unify.libs.multi_language.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

abstract class BaseKtFragment<VB : ViewDataBinding> : Fragment() {
    lateinit var mBinding: VB
    private var isFirst = true

    private fun onVisible() {
        // Inside onResume the state is still STARTED, because AndroidX sends ON_RESUME only after
        // onResume returns, so this check can pass there.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here means a view rebuilt after onDestroyView, for example on return from the
        // back stack, triggers lazyLoadData again.
        isFirst = true
        initView(savedInstanceState)
        onVisible()
        initData()
        initMultiLanguageResource()
        collectData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 返回布局的id用来加载布局
     */
    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() = Unit

    open fun initMultiLanguageResource() = Unit
    open fun lazyLoadData() {}

    /**
     * Starts collecting the view models' state; runs once a view is created, after the other hooks.
     */
    open fun collectData() {}

}
