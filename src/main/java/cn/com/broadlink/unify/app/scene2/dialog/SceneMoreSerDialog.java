/*
 * Shows a bottom sheet for renaming or deleting a scene, and reports the result through
 * SceneMoreSetCallback. getInstance packs the scene id, current name and an edit flag into the
 * fragment arguments. initData reads them back into the input and the delete label, so it depends
 * on initView having already looked up those views. Saving is refused for an empty name or one
 * that SceneUtil reports as repeated. Save and delete both hide the keyboard, call the callback,
 * then dismiss.
 */
package cn.com.broadlink.unify.app.scene2.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.ui.listener.SimpleTextWatcher;
import cn.com.broadlink.uiwidget.dialog.BaseBottomSheetDialogFragment;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.scene2.util.SceneUtil;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SceneMoreSerDialog extends BaseBottomSheetDialogFragment {

    /**
     * Argument keys shared by getInstance (writing) and initData (reading); renaming one on only
     * one side makes initData get null or false.
     */
    public static final  String                KEY_SCENE_EDIT        = "KEY_SCENE_EDIT";
    private static final String                TAG                   = "SceneMoreSerDialog";
    public static final  String                KEY_SCENE_ID          = "KEY_SCENE_ID";
    public static final  String                KEY_SCENE_NAME        = "KEY_SCENE_NAME";
    /**
     * Replaced in initData by whatever was stored under KEY_SCENE_ID, which may be null if
     * getInstance was given null.
     */
    private              String                mSceneId              = "";
    private              String                mOriginalName;
    public               EditText              mTextInput;
    private              TextView              mTvDelete;
    private              SceneMoreSetCallback  mSceneMoreSetCallback;

    /**
     * Arguments travel in a Bundle rather than fields so they survive the fragment being
     * recreated; pass isEdit true to show the delete option.
     */
    public static SceneMoreSerDialog getInstance(String sceneId, String name, boolean isEdit) {

        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCENE_ID, sceneId);
        bundle.putString(KEY_SCENE_NAME, name);
        bundle.putBoolean(KEY_SCENE_EDIT, isEdit);
        SceneMoreSerDialog sceneMoreSerDialog = new SceneMoreSerDialog();
        sceneMoreSerDialog.setArguments(bundle);
        return sceneMoreSerDialog;
    }

    @Override
    public void configBehavior(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        // Opens fully expanded and not hideable, so the sheet cannot be swiped away to hidden.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void configDialog(final BottomSheetDialog bottomSheetDialog) {

        super.configDialog(bottomSheetDialog);
    }

    @Override
    public void initData() {
        // Arguments are absent only when the dialog was built without getInstance; the input and
        // delete label then keep their layout defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSceneId = bundle.getString(KEY_SCENE_ID);
            mOriginalName = bundle.getString(KEY_SCENE_NAME);
            // Writes to mTextInput, which is assigned in initView; if this ran first it would
            // throw a NullPointerException. The setText also fires the text watcher, so the save
            // icon's state matches the loaded name.
            mTextInput.setText(mOriginalName);
            boolean isEdit = bundle.getBoolean(KEY_SCENE_EDIT, false);
            // INVISIBLE rather than GONE keeps the label's space in the layout when not editing.
            mTvDelete.setVisibility(
                    isEdit ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        mTvDelete = view.findViewById(R.id.tv_delete);
        final ImageView ivSave = view.findViewById(R.id.iv_save);
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        mTextInput = (EditText) view.findViewById(R.id.et_input);

        tvTitle.setText(BLMultiResourceFactory.text(R.string.common_scene_more_set));
        mTvDelete.setText(BLMultiResourceFactory.text(R.string.common_scene_property_delete_scene));
        mTextInput.setHint(BLMultiResourceFactory.text(R.string.common_scene_name_input_tip));

        // Caps input at 30 characters and adds the library's EmojiFilter; setFilters replaces any
        // filters declared in the layout.
        InputFilter[] filters = {
                new InputFilter.LengthFilter(30),
                new BLRegexUtils.EmojiFilter()
        };
        mTextInput.setFilters(filters);

        // Runs on every edit, including setText from initData and the clear button. For example,
        // clearing leaves "" so save is disabled and dimmed to 0.5 alpha, and typing "a"
        // re-enables it at full alpha.
        mTextInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String newName = s.toString();
                if (!newName.isEmpty()) {
                    ivSave.setEnabled(true);
                    ivSave.setAlpha(1f);
                }else {
                    ivSave.setEnabled(false);
                    ivSave.setAlpha(0.5f);
                }
            }
        });

        ivClear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mTextInput.setText("");
            }
        });

        // Checks emptiness again because the icon can still be enabled from the layout before any
        // text change. Duplicate names only show a toast and keep the dialog open.
        ivSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String name = mTextInput.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_name_empty));
                    return;
                }

                // Passes mSceneId along with the name so the duplicate check knows which scene is
                // being renamed.
                if (SceneUtil.getInstance().isRepeatName(mSceneId, name)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_name_already_exists));
                }else {
                    // With no callback set, a valid save does nothing and the dialog stays open.
                    if (mSceneMoreSetCallback != null) {
                        // Keyboard is hidden and focus cleared before the callback and dismissal.
                        BLKeyboardUtils.hideSoftInput(mTextInput);
                        mTextInput.clearFocus();
                        mSceneMoreSetCallback.onSave(name);
                        dismissAllowingStateLoss();
                    }
                }
            }
        });

        mTvDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mSceneMoreSetCallback != null) {
                    BLKeyboardUtils.hideSoftInput(mTextInput);
                    mTextInput.clearFocus();
                    mSceneMoreSetCallback.onSceneDelete();
                    dismissAllowingStateLoss();
                }
            }
        });

        // Needs getDialog() to be non-null when initView runs. A press anywhere on the sheet's
        // window hides the keyboard, and returning false leaves the touch to reach the views as
        // usual.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public int getInflateResourceId() {
        return R.layout.dialog_scene_more_set;
    }

    public interface SceneMoreSetCallback {

        void onSave(String sceneName);

        void onSceneDelete();
    }

    /**
     * Must be called before the user taps save or delete; otherwise both taps are ignored.
     */
    public void setSceneMoreSetCallback(SceneMoreSetCallback sceneMoreSetCallback) {

        mSceneMoreSetCallback = sceneMoreSetCallback;
    }
}
