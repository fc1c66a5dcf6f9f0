/*
 * Screen for creating a custom room in a family. The user types a name, and a save button in the
 * title bar sends it to RoomAddPresenter, which reports back through the IRoomAddMvpView
 * callbacks. The save button stays disabled until the text passes the name checks. A name the
 * presenter rejects disables the button again until the next edit. On success the screen posts a
 * room-list message and returns the new room id to its caller as the activity result.
 */
package cn.com.broadlink.unify.app.family.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class AddCustomRoomActivity extends TitleActivity implements IRoomAddMvpView {

    @BLViewInject(id = R.id.input_roomname, hintKey = R.string.common_roomset_input_room_name)
    private BLInputTextView mInputRoomname;
    @BLViewInject(id = R.id.tv_error_roomname)
    private TextView mTvErrorRoomname;

    private Button  mSaveBtn;
    /**
     * Family id from the starting intent; null means the current family is used when saving.
     */
    private String  mFamilyId;

    protected RoomAddPresenter mRoomAddPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because it is what sets mRoomAddPresenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_add_custom_room);
        mFamilyId = getIntent().getStringExtra("INTENT_VALUE");
        // Paired with detachView in onDestroy.
        mRoomAddPresenter.attachView(this);
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomAddPresenter.detachView();
    }

    private void initView() {
        setTitle(BLMultiResourceFactory.text(R.string.common_device_discover_title_add_custom_room));
        setBackBlackVisible();

    }

    private void setListener() {
        mSaveBtn = addRightBtn(R.string.common_general_button_save, getResources().getColor(R.color.text_hint),
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {

                        String roomName = mInputRoomname.getText();
                        // The family id is resolved at click time, so without an intent extra the
                        // family that is current at that moment is used.
                        String fId = mFamilyId == null ? BLFamilyCacheHelper.curtFamilyID() : mFamilyId;
                        mRoomAddPresenter.createRoom(fId, roomName);
                    }
                }
        );
        // Starts disabled because the input begins empty; the content listener below enables it.
        mSaveBtn.setEnabled(false);

        mInputRoomname.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // Any edit clears an earlier error, including the rename message set by
                // onExitRoomName.
                mTvErrorRoomname.setVisibility(View.GONE);
                boolean namePass = !TextUtils.isEmpty(mInputRoomname.getText().trim());
                boolean isEmoji = BLRegexUtils.isEmoji(mInputRoomname.getText());
                boolean isSpecial = BLRegexUtils.isSpecialChar(mInputRoomname.getText());
                // Enabled only when the trimmed name is non-empty and has neither emoji nor
                // special characters. Example: "   " disables the button with no error text,
                // "Kitchen" enables it, and a name with an emoji disables it and shows the
                // special-characters error.
                boolean enableEdit = !(!namePass || isEmoji || isSpecial);
                mSaveBtn.setTextColor(getResources().getColor(enableEdit ? R.color.theme_normal : R.color.text_hint));
                mSaveBtn.setEnabled(enableEdit);
                if (isEmoji || isSpecial) {
                    mTvErrorRoomname.setVisibility(View.VISIBLE);
                    mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                }
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, so the keyboard comes back each time the window regains
            // focus.
            BLKeyboardUtils.showSoftInput(mInputRoomname.getEditText());
        }
    }


    @Override
    public BLProgressDialog addRoomProgressDialog() {
        // Builds a new saving dialog on each call rather than reusing one.
        BLProgressDialog blProgressDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_saving));
        return blProgressDialog;
    }

    @Override
    public void onAddRoomResult(BaseDataResult<DataEditRoom> addRoomInfoBaseDataResult) {
        // A failed or null result leaves the screen open with no change.
        if (addRoomInfoBaseDataResult != null && addRoomInfoBaseDataResult.isSuccess()) {
            EventBus.getDefault().post(new MessageRoomListInfo(null));
            Intent intent = new Intent();
            // The caller receives the room id of the first entry of the added-room list under
            // "INTENT_ID"; this path expects that list to be non-empty.
            intent.putExtra("INTENT_ID", (addRoomInfoBaseDataResult.dataInfo(DataEditRoom.class)).getAddroom().get(0).getRoomid());
            setResult(RESULT_OK, intent);
            back();

        }
    }

    @Override
    public void onExitRoomName() {
        // Called when the presenter rejects the name; the save button stays disabled until the
        // next edit re-runs the checks in the content listener.
        mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
        mTvErrorRoomname.setVisibility(View.VISIBLE);
        mSaveBtn.setEnabled(false);
        mSaveBtn.setTextColor(getResources().getColor(R.color.text_hint));
    }
}
