/*
 * A bottom-anchored dialog that collects a positive whole amount and a time unit, then reports the
 * amount, the unit index and the period converted to days. The unit index in selectedUnitIndex is
 * shared state: it is read by the popup adapter to highlight the current row, by updateInputLimit
 * to pick the amount cap and input filter, and by the confirm handler to pick the day multiplier.
 * initView applies the defaults, then installs the limit, then builds the popup, which must exist
 * before showUnitPopup can open it. Confirming validates the amount, hides the keyboard, invokes
 * the callback and dismisses.
 */
package cn.com.broadlink.unify.app.device.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.databinding.DialogDeviceAuthTimeUpdateBinding
import cn.com.broadlink.unify.base.dialogfragment.BaseDialogFragment
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

import androidx.appcompat.widget.ListPopupWindow

/**
 * Dialog for selecting authorization validity update: amount + unit.
 *
 * @param defaultAmount  pre-fill amount in the input
 * @param defaultUnitIndex pre-select unit (0=Day, 1=Week, 2=Month, 3=Year)
 *
 * Callback [onConfirmCallback] is invoked with (amount, unitIndex, totalDays).
 */
class ChooseAuthTimeUpdateDialog(
    private val defaultAmount: String,
    private val defaultUnitIndex: Int,
) : BaseDialogFragment<DialogDeviceAuthTimeUpdateBinding>(Gravity.BOTTOM) {

    /**
     * Receives (amount, unitIndex, totalDays) when confirm succeeds; while it is null, confirming
     * only dismisses the dialog.
     */
    private var onConfirmCallback: ((Int, Int, Int) -> Unit)? = null

    fun setOnConfirmCallback(callback: ((Int, Int, Int) -> Unit)?) {
        this.onConfirmCallback = callback
    }

    /** Currently selected unit index: 0=Day, 1=Week, 2=Month, 3=Year */
    private var selectedUnitIndex: Int = 0

    /**
     * The adapter and popup are created once by initUnitListPopup and reused on every open.
     */
    private var mUnitAdapter: ArrayAdapter<String>? = null
    private var mListPopupWindow: ListPopupWindow? = null

    override fun getLayoutId(): Int = R.layout.dialog_device_auth_time_update

    override fun initView() {
        mBinding.lifecycleOwner = this
        mBinding.tvDeviceAuthTitle.text = BLMultiResourceFactory.text(
            cn.com.broadlink.unify.app.R.string.common_device_control_validity_period_lab
        )
        mBinding.tvConfirm.text = BLMultiResourceFactory.text(
            cn.com.broadlink.unify.app.R.string.common_device_button_done
        )

        // Prevent typing 0 and leading zeros
        mBinding.etAmount.addTextChangedListener(object : TextWatcher {
            // Works alongside the input filter, which lets deletions through. For example,
            // deleting the "1" from "10" leaves "0", which becomes "1"; inserting "0" before "5"
            // passes the filter as 5 and is then stripped back to "5". The listener is removed
            // around each setText so that its own edit does not call it again.
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                if (value == "0") {
                    mBinding.etAmount.removeTextChangedListener(this)
                    mBinding.etAmount.setText("1")
                    mBinding.etAmount.setSelection(1)
                    mBinding.etAmount.addTextChangedListener(this)
                } else if (value.length > 1 && value.startsWith("0")) {
                    mBinding.etAmount.removeTextChangedListener(this)
                    val cleaned = value.substring(1)
                    mBinding.etAmount.setText(cleaned)
                    mBinding.etAmount.setSelection(cleaned.length)
                    mBinding.etAmount.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val unitLabels = arrayOf(
            BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_auth_validity_unit_day),
            BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_auth_validity_unit_week),
            BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_auth_validity_unit_month),
            BLMultiResourceFactory.text(cn.com.broadlink.unify.app.R.string.common_device_auth_validity_unit_year),
        )

        // Initialize with defaults
        selectedUnitIndex = defaultUnitIndex
        // This is set before updateInputLimit installs the range filter, so the default goes in
        // unchecked; if it exceeds the cap, updateInputLimit lowers it.
        mBinding.etAmount.setText(defaultAmount)
        mBinding.tvUnitSelector.text = unitLabels[selectedUnitIndex]
        updateInputLimit(selectedUnitIndex)

        initUnitListPopup(unitLabels)

        mBinding.llUnitClickArea.setOnClickListener { showUnitPopup() }

        mBinding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                dismissAllowingStateLoss()
            }
        })

        mBinding.tvConfirm.setOnClickListener {
            val amountText = mBinding.etAmount.text?.toString()?.trim()
            val amount = amountText?.toIntOrNull()

            // An empty field is possible, because the filter lets deletions through, so an empty
            // or non-numeric entry is rejected here with a toast.
            if (amount == null || amount < 1) {
                BLToastUtils.show(
                    BLMultiResourceFactory.text(
                        cn.com.broadlink.unify.app.R.string.common_device_auth_time_amount_invalid
                    )
                )
                return@setOnClickListener
            }

            // Hide keyboard
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(mBinding.etAmount.windowToken, 0)

            // Because the cap per unit bounds the amount, the result stays at or below 3650 days.
            // For example, 3 weeks gives 3 × 7 = 21, and 10 years gives 3650.
            val totalDays = amount * UNIT_DAY_MULTIPLIERS[selectedUnitIndex]
            onConfirmCallback?.invoke(amount, selectedUnitIndex, totalDays)
            dismissAllowingStateLoss()
        }
    }

    private fun initUnitListPopup(unitLabels: Array<String>) {
        mUnitAdapter = object : ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            unitLabels,
        ) {
            // Each row is restyled on every bind so that only the row matching selectedUnitIndex
            // is blue; the popup refreshes the adapter before showing so that this tracks the
            // latest choice.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                val textView = view.findViewById<TextView>(android.R.id.text1)!!
                textView.setTextColor(
                    if (position == selectedUnitIndex) Color.BLUE else Color.BLACK
                )
                textView.setTextSize(14f)
                view.setPadding(
                    BLConvertUtils.dp2px(12f),
                    BLConvertUtils.dp2px(8f),
                    BLConvertUtils.dp2px(12f),
                    BLConvertUtils.dp2px(8f),
                )
                return view
            }
        }

        val listPopupWindow = ListPopupWindow(requireContext())
        listPopupWindow.setAdapter(mUnitAdapter)
        listPopupWindow.anchorView = mBinding.llUnitClickArea
        listPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A modal popup is also focusable.
        listPopupWindow.isModal = true
        listPopupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // A pick updates the shared index, the label and the amount cap together, and then closes
        // the popup.
        listPopupWindow.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            selectedUnitIndex = position
            mBinding.tvUnitSelector.text = unitLabels[position]
            updateInputLimit(position)
            listPopupWindow.dismiss()
        })

        // The arrow is reset here, so it points down again however the popup closes, whether by a
        // pick or by an outside touch.
        listPopupWindow.setOnDismissListener {
            mBinding.ivUnitArrow.setImageResource(cn.com.broadlink.unify.app.R.mipmap.icon_arrow_down)
        }

        mListPopupWindow = listPopupWindow
    }

    private fun showUnitPopup() {
        val listPopupWindow = mListPopupWindow ?: return
        // The arrow points up for as long as the popup is open; the dismiss listener in
        // initUnitListPopup reverses it.
        mBinding.ivUnitArrow.setImageResource(cn.com.broadlink.unify.app.R.mipmap.icon_arrow_up)

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mBinding.etAmount.windowToken, 0)

        // The popup is shown 200 ms after the keyboard-hide request rather than immediately.
        mBinding.llUnitClickArea.postDelayed(
            {
                // Shift the popup 200dp upwards unless a vertical offset is already set
                if (listPopupWindow.verticalOffset == 0) {
                    listPopupWindow.verticalOffset = -BLConvertUtils.dp2px(200f)
                }
                mUnitAdapter?.notifyDataSetChanged()
                listPopupWindow.show()
            },
            200L
        )
    }

    /**
     * Re-run on every unit change, so it must reset the hint, the filter and the current value
     * together.
     */
    private fun updateInputLimit(unitIndex: Int) {
        val maxAmount = UNIT_MAX_VALUES[unitIndex]
        mBinding.etAmount.setHint("1~$maxAmount")

        // The filter builds the text as it would look after the edit and accepts it only if it
        // parses into 1..maxAmount; otherwise it returns "", which drops the typed characters. For
        // a deletion the source is already empty, so returning "" still lets the deletion happen.
        // The filter therefore blocks only insertions.
        mBinding.etAmount.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            try {
                val input = "${dest.subSequence(0, dstart)}${source.subSequence(start, end)}" +
                    "${dest.subSequence(dend, dest.length)}"
                val value = input.toInt()
                if (value in 1..maxAmount) null else ""
            } catch (e: NumberFormatException) {
                ""
            }
        })

        // An empty or non-numeric field counts as 1 here, so it is left unchanged; for example,
        // switching from Day with 400 to Year clamps the field to "10".
        val currentValue = mBinding.etAmount.text?.toString()?.toIntOrNull() ?: 1
        if (currentValue > maxAmount) {
            mBinding.etAmount.setText(maxAmount.toString())
        }
        // Keeps the caret at the end after any clamp.
        mBinding.etAmount.setSelection(mBinding.etAmount.text?.length ?: 0)
    }

    /**
     * Both arrays are indexed by the unit index, so each needs four entries in the same order as
     * the popup labels: Day, Week, Month, Year. The caps bound the total to 3650 days.
     */
    companion object {
        /** Multipliers for each unit index: Day=1, Week=7, Month=30, Year=365 */
        private val UNIT_DAY_MULTIPLIERS = intArrayOf(1, 7, 30, 365)

        /** Max input value for each unit index */
        private val UNIT_MAX_VALUES = intArrayOf(3650, 520, 120, 10)
    }
}
