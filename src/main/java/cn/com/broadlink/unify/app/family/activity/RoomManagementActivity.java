/*
 * Lists the rooms of one family and opens the add-room and room-details screens. onCreate builds
 * the adapter over a list it keeps, and wires the clicks once. onResume refills that list from the
 * room cache, ordered by creation time, and switches between the empty state and the list. It also
 * sets up the title-bar add button, so changes made on the screens this one opens show up on
 * return.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomListAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

public class RoomManagementActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_empty_room, textKey = R.string.common_roomset_no_room_in_family)
    private TextView        mTvEmptyRoom;
    @BLViewInject(id = R.id.tv_add_room, textKey = R.string.common_roomset_button_add_room)
    private TextView        mTvAddRoom;
    @BLViewInject(id = R.id.rv_content)
    private RecyclerView    mRcvRoomList;
    @BLViewInject(id = R.id.no_room_layout)
    private LinearLayout    mNoRoomLayout;
    @BLViewInject(id = R.id.fl_add_room)
    private FrameLayout     mFlAddRoom;

    private RoomListAdapter mRoomAdapter;

    private String mFamilyId;

    /**
     * Shared with the adapter by reference, so initData refills it in place and notifies the
     * adapter rather than replacing the list.
     */
    private List<BLRoomInfo> mRoomList = new ArrayList<>();

    protected BLRoomDataManager      mRoomDataManager;
    protected BLEndpointDataManager mBLEndpointDataManager;

    private void initData() {
        mRoomList.clear();
        // Reads the cached rooms for the family, ordered by creation time; the adapter must
        // already exist, which onCreate guarantees before onResume.
        mRoomList.addAll(mRoomDataManager.roomCacheListOrderByCreatTime(mFamilyId));
        mRoomAdapter.notifyDataSetChanged();
    }

    private void initRcvView() {
        mRcvRoomList.setLayoutManager(new LinearLayoutManager(this));
        mRoomAdapter = new RoomListAdapter(mRoomList, mBLEndpointDataManager);
        mRcvRoomList.setAdapter(mRoomAdapter);

    }

    private void initRoomView() {
        mNoRoomLayout.setVisibility(mRoomList.isEmpty() ? View.VISIBLE : View.GONE);
        mRcvRoomList.setVisibility(mRoomList.isEmpty() ? View.GONE : View.VISIBLE);

        // Clears the title bar's right side first because this runs on every resume; without it
        // each return would add one more add button.
        removeRightAllViews();

        // The add icon appears only when rooms exist; the empty layout has its own add frame wired
        // in setListener.
        if (!mRoomList.isEmpty()) {
            addRightBtn(getResources().getDrawable(R.mipmap.icon_nav_add), new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    toAddRoomActivity();
                }
            });
        }

    }

    private void setListener() {
        mFlAddRoom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toAddRoomActivity();
            }
        });

        mRoomAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // The cast selects the Parcelable overload of putExtra; RoomInfoActivity reads the
                // room back with getParcelableExtra under the same key.
                intent.putExtra("INTENT_ID", (Parcelable) mRoomList.get(position));
                intent.setClass(RoomManagementActivity.this, RoomInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    private void toAddRoomActivity() {
        Intent intent = new Intent();
        // The family id goes under the INTENT_ID key, which RoomAddActivity reads as a string.
        intent.putExtra("INTENT_ID", mFamilyId);
        intent.setClass(RoomManagementActivity.this, RoomAddActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_managemenet);
        setTitle(BLMultiResourceFactory.text(R.string.common_roomset_room_managenment));
        setBackBlackVisible();
        mFamilyId = getIntent().getStringExtra("INTENT_ID");
        // The adapter must exist before setListener registers the item click on it, and before
        // onResume refills the list.
        initRcvView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume brings in changes made on the add and details screens.
        initData();
        initRoomView();
    }


}
