/*
 * Shows a bottom sheet for renaming a scene and, in edit mode, for deleting it, and reports the
 * choice through a callback. onCreate fills the input with the given name, limits it to 30
 * characters without emoji, and ties the save icon's enabled state to whether the text is empty.
 * Save rejects an empty or repeated name with a toast; otherwise it calls onSave and closes the
 * sheet. Delete calls onSceneDelete and closes it. Every close first clears focus and hides the
 * keyboard.
 */
package cn.com.broadlink.unify.app.scene2.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.tool.libs.common.ui.listener.SimpleTextWatcher
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.data_logic.scene2.util.SceneUtil
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog

class SceneMoreSerUpdateDialog constructor(
    context: Context,
    private val mSceneId: String?,
    private val sceneName: String?,
    private val  editMode:Boolean?,
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {


    /**
     * This stays null until setSceneMoreSetCallback is called; with no callback set, save and
     * delete only close the sheet.
     */
    private var mSceneMoreSetCallback: SceneMoreSetCallback? = null
    private var mTvDelete: TextView? = null
    private var mTextInput: EditText? = null

    interface SceneMoreSetCallback {
        fun onSave(inputName: String)
        fun onSceneDelete()
    }

    fun setSceneMoreSetCallback(mSceneMoreSetCallback: SceneMoreSetCallback?) {
        this.mSceneMoreSetCallback = mSceneMoreSetCallback
    }


    override fun dismiss() {
        // Focus is cleared and the soft keyboard hidden before the sheet goes away, so the
        // keyboard opened for the input does not stay on screen.
        mTextInput?.clearFocus()
        BLKeyboardUtils.hideSoftInput(mTextInput)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_scene_more_set)

        val tvTitle: TextView? = findViewById(R.id.tv_title)
        tvTitle?.text =BLMultiResourceFactory.text(R.string.common_scene_more_set)
        mTvDelete= findViewById(R.id.tv_delete)
        val ivSave: ImageView? = findViewById(R.id.iv_save)
        val ivClear: ImageView? = findViewById(R.id.iv_clear)
        mTextInput = findViewById(R.id.et_input)
        mTvDelete?.text =BLMultiResourceFactory.text(R.string.common_scene_property_delete_scene)
        mTextInput?.setText(sceneName)
        // Only editMode == true shows delete. Both null and false use INVISIBLE, which keeps the
        // view's space in the layout.
        mTvDelete?.visibility =if( editMode==true) View.VISIBLE else View.INVISIBLE
        mTextInput?.hint = BLMultiResourceFactory.text(R.string.common_scene_name_input_tip)
        // Typing or pasting past 30 characters is cut off, and emoji are filtered out by
        // BLRegexUtils.EmojiFilter.
        mTextInput?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(30),
            BLRegexUtils.EmojiFilter(),
        )

        // The watcher is added after setText(sceneName), so it does not run for the initial name.
        // The save icon starts in whatever state the layout gives it, until the first edit.
        mTextInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    ivSave?.isEnabled = true
                    ivSave?.alpha = 1.0f
                } else {
                    ivSave?.isEnabled = false
                    ivSave?.alpha = 0.5f
                }
            }
        })

        ivClear?.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // Setting empty text fires the watcher above, which disables the save icon and
                // sets its alpha to 0.5.
                mTextInput?.setText("")
            }
        })
        ivSave?.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                var sceneName = mTextInput?.text.toString()
                // An empty name shows a toast and returns, leaving the sheet open and the callback
                // uncalled.
                if (TextUtils.isEmpty(sceneName)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_name_empty))
                    return
                }
                // If SceneUtil reports the name as repeated for this scene id, a toast is shown
                // and the sheet stays open.
                if (SceneUtil.getInstance().isRepeatName(mSceneId,sceneName)){
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_name_already_exists))
                    return
                }

                mSceneMoreSetCallback?.onSave(sceneName)
                dismiss()
            }
        })
        mTvDelete?.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                mSceneMoreSetCallback?.onSceneDelete()
                dismiss()
            }
        })
        // Forces the sheet to full width and content height; this runs after setContentView so the
        // window already has its content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
