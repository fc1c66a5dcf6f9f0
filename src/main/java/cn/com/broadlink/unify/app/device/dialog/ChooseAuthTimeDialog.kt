/*
 * Bottom dialog that lets the user pick one time string from authTimeList in a list driven by
 * PickerLayoutManager. The chosen text and position are kept in two fields, updated when the
 * picker settles on a row and when a row is clicked. After the first layout, the list scrolls to
 * defaultSelectPosition, centred, and highlights it. The done button passes the held text and
 * position to the callback and dismisses; the close button dismisses without calling it.
 * defaultSelectPosition must be a valid index, since initView reads authTimeList at that index
 * directly.
 */
package cn.com.broadlink.unify.app.device.dialog

import android.view.Gravity
import android.view.View

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.DialogDeviceAuthTimeBinding
import cn.com.broadlink.unify.app.device.adapter.ChooseAuthTimeAdapter
import cn.com.broadlink.unify.base.dialogfragment.BaseDialogFragment
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

/**
 * 选择授权时效 dialog
 */
class ChooseAuthTimeDialog(
    private val defaultSelectPosition: Int,
    private val authTimeList: List<String>,
) : BaseDialogFragment<DialogDeviceAuthTimeBinding>(Gravity.BOTTOM) {

    /**
     * Called only by the done button, with the held text and position.
     */
    private var onChooseAuthTimeCallback: ((selectAuthTime: String?, position: Int) -> Unit)? = null //选择授权时效
    private var mSelectAuthTime: String? = null
    private var mSelectAuthTimePosition: Int = -1

    fun setChooseAuthTimeSetCallback(onChooseAuthTimeCallback: ((selectAuthTime: String?, position: Int) -> Unit)? = null) {
        this.onChooseAuthTimeCallback = onChooseAuthTimeCallback
    }

    override fun getLayoutId() = R.layout.dialog_device_auth_time

    override fun initView() {
        mBinding.lifecycleOwner = this
        mBinding.tvDeviceAuthTitle.text =
            BLMultiResourceFactory.text(R.string.common_device_control_validity_period_lab)
        mBinding.tvConfirm.text = BLMultiResourceFactory.text(R.string.common_device_button_done)

        val pickerLayoutManager = PickerLayoutManager(context)
        val authTimeAdapter = ChooseAuthTimeAdapter(context, authTimeList)
        mBinding.rvAuthTime.layoutManager = pickerLayoutManager
        // With no animator, the full-range change from selectItem redraws rows without running
        // change animations.
        mBinding.rvAuthTime.itemAnimator = null

        // A click updates the text and its position in the list.
        authTimeAdapter.setOnChooseAuthTimeCallback {
            mSelectAuthTime = it
            // indexOf gives the first equal entry, so duplicate strings resolve to the earliest
            // position. A click does not call selectItem, so the highlighted row can differ from
            // what is stored.
            mSelectAuthTimePosition = authTimeList.indexOf(it)
        }
        mBinding.rvAuthTime.adapter = authTimeAdapter
        pickerLayoutManager.setOnSelectedViewListener(object : PickerLayoutManager.OnSelectedViewListener {
            override fun onSelectedView(view: View?, position: Int) {
                BLLogUtils.d("selectPosition" + position.toString())
                authTimeAdapter.selectItem(position)
                mSelectAuthTime = authTimeList[position]
                mSelectAuthTimePosition = position
            }

        })
        // Posted so it runs after layout, when heights are measured. Example: list 300 px, row 60
        // px gives offset 150 - 30 = 120, putting the row's centre at 150. If row 0 has no view,
        // childHeight is 0 and offset is 150.
        mBinding.rvAuthTime.post {
            val rvHeight = mBinding.rvAuthTime.height
            val childView = pickerLayoutManager.findViewByPosition(0)
            val childHeight = childView?.height ?: 0
            val offset = rvHeight / 2 - childHeight / 2
            pickerLayoutManager.scrollToPositionWithOffset(defaultSelectPosition, offset)
            authTimeAdapter.selectItem(defaultSelectPosition)
        }
        // Set at once, not in the post, so confirming before layout still returns the default
        // choice.
        mSelectAuthTimePosition = defaultSelectPosition
        mSelectAuthTime = authTimeList[mSelectAuthTimePosition]
        mBinding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        mBinding.tvConfirm.setOnClickListener {
            onChooseAuthTimeCallback?.invoke(mSelectAuthTime, mSelectAuthTimePosition)
            dismissAllowingStateLoss()
        }
    }
}
