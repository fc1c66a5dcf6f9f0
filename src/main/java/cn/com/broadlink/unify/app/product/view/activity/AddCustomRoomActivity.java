/*
 * Lets the user type a name for a new room and create it in a family through the injected
 * RoomAddPresenter. AndroidInjection.inject must run before attachView, because it is what sets
 * mRoomAddPresenter. The text-change listener re-checks the name on every edit and turns the Save
 * button on only for a valid name. Save passes the family id and name to createRoom. The presenter
 * reports back through the IRoomAddMvpView callbacks: on success the new room id is returned to
 * the caller, and for a duplicate name the error is shown.
 */
package cn.com.broadlink.unify.app.product.view.activity;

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
import cn.com.broadlink.unify.app.product.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;


/**
 * 创建自定义房间
 */
public class AddCustomRoomActivity extends TitleActivity implements IRoomAddMvpView {

    /**
     * Not private, so the injector in this package can assign it directly.
     */
    protected RoomAddPresenter mRoomAddPresenter;

    @BLViewInject(id = R.id.input_roomname, hintKey = R.string.common_roomset_input_room_name)
    private BLInputTextView mInputRoomname;

    @BLViewInject(id = R.id.tv_error_roomname)
    private TextView mTvErrorRoomname;

    private Button   mSaveBtn;
    private String mFamilyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before attachView below, or mRoomAddPresenter is still null.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_add_custom_room);

        mFamilyId = getIntent().getStringExtra("INTENT_VALUE");

        this.mRoomAddPresenter.attachView(this);

        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with attachView in onCreate, so the presenter drops this view when the activity is
        // destroyed.
        this.mRoomAddPresenter.detachView();
    }

    private void initView() {
        setTitle(BLMultiResourceFactory.text(R.string.common_device_discover_title_add_custom_room));
        setBackBlackVisible();
    }

    private void setListener() {
        mSaveBtn = addRightBtn(R.string.common_general_button_save, getResources().getColor(R.color.text_disable), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                String roomName = mInputRoomname.getText();
                // When the caller passed no INTENT_VALUE, the room is created in the currently
                // cached family.
                String mFamilyId1 = mFamilyId == null ? BLFamilyCacheHelper.curtFamilyID() : mFamilyId;
                mRoomAddPresenter.createRoom(mFamilyId1, roomName);
            }
        });
        // Starts disabled, matching the grey colour it was created with, until the listener below
        // sees a valid name.
        mSaveBtn.setEnabled(false);
        mInputRoomname.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean hasContent) {
                // The error text is cleared on every edit, including one set by onExitRoomName,
                // and is shown again only if the new text is still invalid.
                mTvErrorRoomname.setVisibility(View.GONE);
                // Trimming makes a spaces-only name such as "   " count as empty, so Save stays
                // disabled with no error text, since it has no emoji or special characters.
                boolean nameIsEmpty = TextUtils.isEmpty(mInputRoomname.getText().trim());
                boolean nameContainEmoji = BLRegexUtils.isEmoji(mInputRoomname.getText());
                boolean nameContainSpecialChar = BLRegexUtils.isSpecialChar(mInputRoomname.getText());
                boolean saveEnable = !nameIsEmpty && !nameContainEmoji && !nameContainSpecialChar;
                mSaveBtn.setTextColor(getResources().getColor(saveEnable ? R.color.theme_normal : R.color.text_disable));
                mSaveBtn.setEnabled(saveEnable);
                if (nameContainEmoji || nameContainSpecialChar) {
                    mTvErrorRoomname.setVisibility(View.VISIBLE);
                    mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_general_cannot_cantain_special_characters));
                }
            }
        });

    }

    @Override
    public BLProgressDialog addRoomProgressDialog() {
        // Dialog the presenter can show while the room is being saved.
        return BLProgressDialog.createDialog(AddCustomRoomActivity.this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onAddRoomResult(BaseDataResult<DataEditRoom> baseDataResult) {
        if (baseDataResult != null && baseDataResult.isSuccess()) {
            // Posts a room-list message with a null payload on the default EventBus so subscribers
            // can react to the change.
            EventBus.getDefault().post(new MessageRoomListInfo(null));
            Intent mIntent = new Intent();
            // Takes the first entry of the returned addroom list as the room just created.
            BLRoomInfo room = baseDataResult.dataInfo(DataEditRoom.class).getAddroom().get(0);
            mIntent.putExtra("INTENT_ID", room.getRoomid());
            // On a null or failed result nothing happens and the page stays open. On success the
            // caller gets RESULT_OK with the room id under INTENT_ID.
            setResult(RESULT_OK, mIntent);
            back();
        }
    }

    @Override
    public void onExitRoomName() {
        mTvErrorRoomname.setText(BLMultiResourceFactory.text(R.string.common_roomset_remame_the_room));
        mTvErrorRoomname.setVisibility(View.VISIBLE);
        // Save stays disabled until the user edits the name again and the listener re-enables it.
        mSaveBtn.setEnabled(false);
        mSaveBtn.setTextColor(getResources().getColor(R.color.text_disable));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Opens the keyboard on the name field each time the window regains focus.
        if (hasFocus) {
            BLKeyboardUtils.showSoftInput(mInputRoomname.getEditText());
        }
    }
}
