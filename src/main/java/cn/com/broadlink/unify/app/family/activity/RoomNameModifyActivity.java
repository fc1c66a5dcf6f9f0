/*
 * Lets the user rename one room. The BLRoomInfo arrives in the intent under "INTENT_ID" and its
 * name prefills a 14-character input. The input is checked on every change so Save is enabled only
 * for valid names. Save hands the room and the new name to RoomInfoPresenter. The presenter
 * answers through this view's callbacks. On success, a MessageRoomListInfo event is posted and the
 * screen closes. onExitRoomName shows a hint instead. The order in onCreate matters: injection,
 * then attachView, then listeners that create the Save button, then initView, which reads the room
 * info.
 */
package cn.com.broadlink.unify.app.family.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomInfoMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;


public class RoomNameModifyActivity extends  TitleActivity implements IRoomInfoMvpView {

    private BLRoomInfo mBLRoomInfo;
    @BLViewInject(hintKey = R.string.common_roomset_input_room_name, id = R.id.itv_content)
    private BLInputTextView mItvRoomName;
    @BLViewInject(id = R.id.tv_error_hint, textKey = R.string.common_general_cannot_cantain_special_characters)
    private TextView mTvErrorHint;

    private Button mSaveBtn;
    protected RoomInfoPresenter mRoomInfoPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dependency injection
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_name_modify);
        setBackBlackVisible();
        // initView reads the name from this object, so callers must always pass the room under
        // "INTENT_ID".
        mBLRoomInfo = getIntent().getParcelableExtra("INTENT_ID");
        setTitle(BLMultiResourceFactory.text(R.string.common_roomset_room_name));
        // mRoomInfoPresenter is non-null here only because AndroidInjection.inject ran above.
        // Moving attachView before injection would fail.
        mRoomInfoPresenter.attachView(RoomNameModifyActivity.this);

        setListener();
        initView();
    }

    private void initView() {
        mItvRoomName.setText(mBLRoomInfo.getName());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, not only the first. The keyboard comes back whenever the
            // window regains focus, for example after a dialog closes.
            BLKeyboardUtils.showSoftInput(mItvRoomName.getEditText());
        }
    }

    private void setListener() {
        // The returned button is kept in a field so the content listener below can enable, disable
        // and recolour it.
        mSaveBtn = addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save), getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                saveRoomName(mItvRoomName.getText());
            }
        });

        // LengthFilter caps the name at 14 characters. Pasting 20 characters keeps only the first
        // 14.
        InputFilter[]  FILTERS = {new InputFilter.LengthFilter(14)};
        mItvRoomName.getEditText().setFilters(FILTERS);
        mItvRoomName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // Save is enabled only when the field has content, is non-blank after trimming, and has
                // no special characters or emoji. A name of only spaces keeps it disabled.
                if (hasContent && mItvRoomName.getText().trim().length() > 0 && !nameUnValid(mItvRoomName.getText())) {
                    mSaveBtn.setEnabled(true);
                    mSaveBtn.setTextColor(getResources().getColor(R.color.theme_normal));
                } else {
                    mSaveBtn.setEnabled(false);
                    mSaveBtn.setTextColor(getResources().getColor(R.color.text_disable));
                }
                // The hint is shown whenever the text has special characters or emoji, even if
                // Save is disabled for another reason. Otherwise it is hidden, which also clears
                // the hint set by onExitRoomName on the next edit.
                mTvErrorHint.setVisibility(nameUnValid(mItvRoomName.getText()) ? View.VISIBLE : View.GONE);
                if (nameUnValid(mItvRoomName.getText())) {
                    mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                }
            }
        });
    }

    private void saveRoomName(String roomName) {
        // An empty name does nothing. A whitespace-only name such as "   " passes this check, but
        // the content listener keeps Save disabled for it.
        if (!TextUtils.isEmpty(roomName)) {
            // Checks the text again at save time, using the same rule as nameUnValid. The
            // presenter is called only for names that pass.
            if (BLRegexUtils.isSpecialChar(roomName) || BLRegexUtils.isEmoji(roomName)) {
                mTvErrorHint.setVisibility(View.VISIBLE);
                mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
            } else {
                mRoomInfoPresenter.modifyRoomName(mBLRoomInfo, roomName);
            }
        }
    }

    /**
     * Returns true when the name is invalid, meaning it contains a special character or an emoji.
     */
    private boolean nameUnValid(String roomName) {
        return (BLRegexUtils.isSpecialChar(roomName) || BLRegexUtils.isEmoji(roomName));
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Creates a new dialog on every call, bound to this activity.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onModifyRoomNameSuccess() {
        // Posts on the default EventBus with a null argument so subscribers to MessageRoomListInfo
        // are notified. This happens before back() closes the screen.
        EventBus.getDefault().post(new MessageRoomListInfo(null));
        back();
    }

    @Override
    public void onExitRoomName() {
        // Keeps the screen open and shows the common_roomset_remame_the_room text in the error
        // hint so the user can enter another name.
        mTvErrorHint.setText(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
        mTvErrorHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteSuccess() {

    }
}
