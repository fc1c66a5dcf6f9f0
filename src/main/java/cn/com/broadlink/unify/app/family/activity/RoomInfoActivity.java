/*
 * Shows one room's details and lets the user rename or delete it. The room arrives as a Parcelable
 * extra, and its endpoints are loaded through the presenter. Deletion is sent only when the room
 * has no devices; otherwise an alert appears. Renaming is checked for emptiness, special
 * characters and emoji, limited to 14 characters, and then handed to the presenter. A content
 * listener keeps the title-bar save button and the error line in step with the text, and success
 * callbacks close the screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomDeleteAdapter;
import cn.com.broadlink.unify.app.family.presenter.RoomInfoPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomInfoMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoActivity extends TitleActivity implements IRoomInfoMvpView {

    @BLViewInject(id = R.id.tv_error_roomname, textKey = R.string.common_roomset_remame_the_room)
    private TextView mTvErrorRoomname;

    @BLViewInject(id = R.id.tv_room_device_hint, textKey = R.string.common_roomset_device_in_room)
    private TextView    mTvRoomDeviceHint;
    @BLViewInject(id = R.id.btn_delete_room, textKey = R.string.common_roomset_button_delete_room)
    private Button      mBtnDeleteRoom;
    @BLViewInject(id = R.id.rv_content)
    private RecyclerView mRvContent;
    @BLViewInject(id = R.id.itv_room_name)
    private BLInputTextView mItvRoomName;
    @BLViewInject(id = R.id.tv_room_name_hint, textKey = R.string.common_roomset_room_name)
    private TextView    mTvRoomNameHint;

    /**
     * Room being shown, received under INTENT_ID; initData, initView and the save and delete paths
     * all read it, so the extra must be present.
     */
    private BLRoomInfo            mBLRoomInfo;
    /**
     * Endpoints in the room; whether it is empty decides if deletion is sent and if the device
     * list and its hint are shown.
     */
    private List<BLEndpointInfo> mEndpointInfoList = new ArrayList<>();
    private RoomDeleteAdapter mRoomDeleteAdapter;

    /**
     * Title-bar save button created in setListener; the content listener toggles its enabled state
     * and text color.
     */
    private Button mRoomSaveBtn;

    protected RoomInfoPresenter mRoomInfoPresenter;

    private void deleteRoomAlert() {

        // Only a room with no devices is deleted; otherwise an alert asks the user to remove the
        // devices first, and nothing is sent to the presenter.
        if (mEndpointInfoList.isEmpty()) {
            mRoomInfoPresenter.deleteRoom(mBLRoomInfo.getFamilyId(), mBLRoomInfo.getRoomid());

        } else {//room has device
            BLAlertDialog.Builder(this).setMessage(BLMultiResourceFactory.text(R.string.common_roomset_delete_room_after_remove_device))
                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_i_know))
                    .show();
        }
    }

    private void initData() {
        // Cleared before refilling so a repeat call does not duplicate entries in the list the
        // adapter is built on.
        mEndpointInfoList.clear();
        mEndpointInfoList.addAll(mRoomInfoPresenter.endpointInfoList(mBLRoomInfo.getRoomid()));

    }

    private void initView() {
        mRvContent.setVisibility(mEndpointInfoList.isEmpty() ? View.GONE : View.VISIBLE);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRoomDeleteAdapter = new RoomDeleteAdapter(RoomInfoActivity.this, mEndpointInfoList);
        mRvContent.setAdapter(mRoomDeleteAdapter);

        mItvRoomName.setText(mBLRoomInfo.getName());
        mTvRoomDeviceHint.setVisibility(mEndpointInfoList.isEmpty() ? View.GONE : View.VISIBLE);

    }

    private void saveRoomName(String str) {

        // An empty name is ignored without any message; the special-character and emoji check
        // repeats the one the content listener applies.
        if (!TextUtils.isEmpty(str)) {
            if (BLRegexUtils.isSpecialChar(str) || BLRegexUtils.isEmoji(str)) {
                mTvErrorRoomname.setVisibility(View.VISIBLE);
                mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
            } else {
                mRoomInfoPresenter.modifyRoomName(mBLRoomInfo, str);
            }
        }
    }

    private void setListener() {
        mBtnDeleteRoom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                deleteRoomAlert();
            }
        });

        mRoomSaveBtn = addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_save),
                getResources().getColor(R.color.theme_normal),
                new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        saveRoomName(mItvRoomName.getText());
                    }
        });

        // Caps the edit text at 14 characters; LengthFilter truncates longer input, including
        // pasted text.
        mItvRoomName.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(14) });
        // Runs on each content change to recompute whether saving is allowed and whether the error
        // line shows.
        mItvRoomName.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // Save is enabled only when the field has content, the text is non-blank
                // after trimming, and it has no special characters or emoji. For example, "   "
                // disables it.
                boolean btnstatus = hasContent && mItvRoomName.getText().trim().length() > 0 && !nameUnValid(mItvRoomName.getText());
                mRoomSaveBtn.setEnabled(btnstatus);
                mRoomSaveBtn.setTextColor(getResources().getColor(btnstatus ? R.color.theme_normal : R.color.text_disable));

                // The error line shows only while the text is invalid, and its text is reset below
                // because onExitRoomName may have replaced it with the rename message.
                mTvErrorRoomname.setVisibility(nameUnValid(mItvRoomName.getText()) ? View.VISIBLE : View.GONE);
                if (nameUnValid(mItvRoomName.getText())) {
                    mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                }
            }
        });
    }

    /**
     * True when BLRegexUtils finds special characters or emoji in the text.
     */
    private boolean nameUnValid(String str) {
        return BLRegexUtils.isSpecialChar(str) || BLRegexUtils.isEmoji(str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_info);
        setBackBlackVisible();

        // Must be set before attachView and initData, since initData reads the room id at once.
        mBLRoomInfo = getIntent().getParcelableExtra("INTENT_ID");
        setTitle(BLMultiResourceFactory.text(R.string.common_roomset_room_details));

        mRoomInfoPresenter.attachView(this);
        initData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomInfoPresenter.detachView();
    }

    @Override
    public void onExitRoomName() {
        // Swaps in the rename message, because the error line may still hold the special-character
        // text, then shows it.
        mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
        mTvErrorRoomname.setVisibility(View.VISIBLE);
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Supplies the progress dialog the presenter shows during rename and delete.
        return BLProgressDialog.createDialog(RoomInfoActivity.this);
    }

    @Override
    public void onModifyRoomNameSuccess() {
        // Posts a MessageRoomListInfo with a null payload on the default EventBus so any
        // subscriber hears of the rename before this screen closes.
        MessageRoomListInfo messageRoomListInfo = new MessageRoomListInfo(null);
        EventBus.getDefault().post(messageRoomListInfo);
        back();
    }

    @Override
    public void onDeleteSuccess() {
        // Closes the screen without posting a room-list message.
        back();
    }
}
