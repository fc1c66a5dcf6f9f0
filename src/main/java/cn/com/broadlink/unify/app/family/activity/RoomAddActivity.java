/*
 * Lets the user add a room to a family by picking from a list of localized default names, or by
 * moving to a custom-name screen. onCreate resolves the family id and attaches the presenter.
 * initData builds the list from the defaults the presenter says the family lacks, and appends a
 * custom-room entry at the end. initView and setListener then wire the list and the save button.
 * Save hands the chosen name to the presenter. The activity closes on a successful add, and on
 * RESULT_OK from the custom screen.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomDefaultListAdapter;
import cn.com.broadlink.unify.app.family.presenter.RoomAddPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomAddActivity extends TitleActivity implements IRoomAddMvpView {

    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_rooms_create_new_tips)
    private TextView   mTvTip;
    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_rooms_create_new)
    private TextView   mTvTitle;
    @BLViewInject(id = R.id.lv_room)
    private RecyclerView mRoomListView;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_general_button_save)
    private Button     mBtnNext;

    /**
     * Family the room goes into, taken from the INTENT_ID extra; when that extra is null or empty,
     * initData falls back to the cached current family.
     */
    private String                 mFamilyId;
    /**
     * Names shown in the list, in display order; when non-empty after initData, its last entry is
     * the custom-room item, which the click handler finds by index size - 1.
     */
    private List<String>           mRoomNames = new ArrayList<>();
    private RoomDefaultListAdapter mRoomDefaultListAdapter;

    /**
     * Request code for the custom-room screen, matched in onActivityResult.
     */
    public static int REQUSET_CUSTOM = 1;

    /**
     * Both fields are filled by the members injector during AndroidInjection.inject; the presenter
     * must be attached before initData queries it.
     */
    protected RoomAddPresenter mRoomAddPresenter;
    protected BLRoomDataManager mRoomDataManager;

    private void initData() {
        // Localized default names, kept in the order they appear in the list.
        List<String> mDefaultRoomNames = Arrays.asList(BLMultiResourceFactory.text(R.string.common_rooms_name_living_room),
                BLMultiResourceFactory.text(R.string.common_rooms_name_bedroom),
                BLMultiResourceFactory.text(R.string.common_rooms_name_master_bedroom),
                BLMultiResourceFactory.text(R.string.common_rooms_name_family_room),
                BLMultiResourceFactory.text(R.string.common_rooms_name_bathroom),
                BLMultiResourceFactory.text(R.string.common_rooms_name_kitchen),
                BLMultiResourceFactory.text(R.string.common_rooms_name_dining_room),
                BLMultiResourceFactory.text(R.string.common_rooms_name_entryway),
                BLMultiResourceFactory.text(R.string.common_rooms_name_hall),
                BLMultiResourceFactory.text(R.string.common_rooms_name_loft),
                BLMultiResourceFactory.text(R.string.common_rooms_name_cellar),
                BLMultiResourceFactory.text(R.string.common_rooms_name_den),
                BLMultiResourceFactory.text(R.string.common_rooms_name_garage),
                BLMultiResourceFactory.text(R.string.common_rooms_name_front_garden),
                BLMultiResourceFactory.text(R.string.common_rooms_name_back_garden),
                BLMultiResourceFactory.text(R.string.common_rooms_name_shed),
                BLMultiResourceFactory.text(R.string.common_rooms_name_office)
        );

        // The fallback applies only when the caller passed no family id, or an empty one.
        if (TextUtils.isEmpty(mFamilyId)) {
            mFamilyId = BLFamilyCacheHelper.curtFamilyID();
        }
        // Keeps only defaults the presenter reports as absent from the family; if 3 of the 17
        // already exist, 14 remain.
        for (String str : mDefaultRoomNames) {
            if (!mRoomAddPresenter.exitRoomName(mFamilyId, str)) {
                mRoomNames.add(str);
            }
        }

        // With every default taken there is nothing to pick, so the custom screen opens directly
        // (not for a result) and this activity finishes.
        if (mRoomNames.size() == 0) {
            Intent intent = new Intent();
            intent.setClass(RoomAddActivity.this, AddCustomRoomActivity.class);
            intent.putExtra("INTENT_VALUE", mFamilyId);
            startActivity(intent);
            finish();
        } else {
            // Appended last so its index is size - 1; with 14 remaining defaults the list has 15
            // entries and the custom item sits at index 14.
            mRoomNames.add(BLMultiResourceFactory.text(R.string.common_device_discover_add_custom_room));
        }
    }

    private void initView() {
        mRoomDefaultListAdapter = new RoomDefaultListAdapter(RoomAddActivity.this, mRoomNames);
        mRoomListView.setLayoutManager(new LinearLayoutManager(this));
        mRoomListView.setAdapter(mRoomDefaultListAdapter);
    }

    private void setListener() {

        mRoomDefaultListAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (position == -1) {
                    return;// invalid position
                }
                // Every index but the last is a default name, so it is recorded in the adapter and
                // save is enabled; the last index opens the custom-room screen instead.
                if (position != (mRoomNames.size() - 1)) {
                    mRoomDefaultListAdapter.setSelectPosition(position);
                    mBtnNext.setEnabled(true);
                } else {
                    //自定义房间名称
                    toCustomRoomActivity();

                }
            }
        });

        mBtnNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Reads the name at the adapter's recorded selection, which the item handler sets
                // in the same step that enables this button.
                String roomname = mRoomNames.get(mRoomDefaultListAdapter.getSelectPosition());
                saveRoom(roomname);
            }
        });

    }

    private void toCustomRoomActivity() {
        Intent intent = new Intent();
        intent.setClass(RoomAddActivity.this, AddCustomRoomActivity.class);
        intent.putExtra("INTENT_VALUE", mFamilyId);
        // Started for a result so that onActivityResult can also close this screen after the
        // custom screen returns.
        startActivityForResult(intent, REQUSET_CUSTOM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before attachView and initData, both of which use the injected
        // presenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_add);
        setBackBlackVisible();
        // Read before initData, so the cached-family fallback there only replaces a missing or
        // empty value.
        mFamilyId = getIntent().getStringExtra("INTENT_ID");

        mRoomAddPresenter.attachView(this);
        initData();
        // initView creates the adapter that setListener registers on, so the two must run in this
        // order.
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRoomAddPresenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the custom screen closes this screen too; any other result leaves
        // the list open.
        if (requestCode == REQUSET_CUSTOM && resultCode == RESULT_OK) {
            back();
        }
    }

    private void saveRoom(String name) {
        mRoomAddPresenter.createRoom(mFamilyId, name);
    }

    @Override
    public void onExitRoomName() {
    }

    @Override
    public BLProgressDialog addRoomProgressDialog() {
        return BLProgressDialog.createDialog(RoomAddActivity.this, BLMultiResourceFactory.text(R.string.common_general_saving));
    }

    @Override
    public void onAddRoomResult(BaseDataResult<DataEditRoom> result) {
        // A null or failed result keeps the screen open, so another name can be picked and saved.
        if (result != null && result.isSuccess()) {
            back();
        }
    }

}
