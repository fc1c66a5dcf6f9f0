/*
 * Lets the user reorder rooms by dragging them in a DragSortListView. The activity, its adapter
 * and the drop listener all share one list, mRoomList. Every onResume reloads that list from the
 * presenter. Each drop moves an entry inside the list. Finish writes each room's list position
 * into its order and sends the list to the presenter. When the presenter reports success, a
 * MessageRoomListInfo event is posted and the screen closes. The presenter is detached in
 * onDestroy.
 */
package cn.com.broadlink.unify.app.family.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.RoomOrderEditAdapter;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
import cn.com.broadlink.unify.app.family.view.IRoomOrderEditMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.mobeta.android.dslv.DragSortListView;


import java.util.ArrayList;
import java.util.List;

public class RoomOrderActivity extends  TitleActivity implements IRoomOrderEditMvpView{

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_roomset_order_rule_explain)
    private TextView mTVHint;
    @BLViewInject(id = R.id.lv_room)
    private DragSortListView mLVRoom;

    /**
     * The adapter is given this same list object. It is only ever changed in place with clear,
     * addAll, remove and add, never reassigned.
     */
    private List<BLRoomInfo> mRoomList   = new ArrayList<>();

    private RoomOrderEditAdapter mRoomAdapter;
    
    protected RoomOrderEditPresenter mRoomOrderEditPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dependency injection
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_room_order_edit);

        setTitle(BLMultiResourceFactory.text(R.string.common_roomset_order_of_rooms));
        mRoomOrderEditPresenter.attachView(this);
        setListener();
        initView();
    }

    private void initView() {
        // The adapter is created here with an empty list. The first data arrives in onResume,
        // which runs after onCreate.
        mRoomAdapter = new RoomOrderEditAdapter(this, mRoomList);
        mLVRoom.setAdapter(mRoomAdapter);
    }

    private void initData() {
        // Clears and refills the existing list instead of replacing it, so the adapter keeps
        // showing this same object.
        mRoomList.clear();
        mRoomList.addAll(mRoomOrderEditPresenter.roomList());
    }

    private void saveRoomList() {
        // The order is simply the index. With three rooms [B, C, A] after dragging, B gets 0, C
        // gets 1 and A gets 2.
        for (int i = 0; i < mRoomList.size(); i++) {
            mRoomList.get(i).setOrder(i);
        }
        mRoomOrderEditPresenter.editRoomOrder(mRoomList);
    }

    private void setListener() {
        mLVRoom.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // Dropping an item where it started changes nothing and skips the refresh.
                if (from != to) {
                    BLRoomInfo info = mRoomList.get(from);
                    // The target index applies after the removal. drop(0, 2) on [A, B, C] first
                    // gives [B, C], then inserting at 2 gives [B, C, A].
                    mRoomList.remove(info);
                    mRoomList.add(to, info);
                    mRoomAdapter.notifyDataSetChanged();
                    // Moves the list view's checked state along with the item so it stays on the
                    // same room.
                    mLVRoom.moveCheckState(from, to);
                }
            }
        });

        addRightBtn(BLMultiResourceFactory.text(R.string.common_general_button_finish), getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                saveRoomList();
            }
        });
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onEditRoomOrderSuccess() {
        EventBus.getDefault().post(new MessageRoomListInfo(null));
        back();
    }
    
    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, which also gives the screen its first data. Any drag changes
        // not yet saved are replaced by the presenter's list when the activity resumes.
        initData();
        
        mRoomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter after the activity is destroyed so it no longer holds this view.
        mRoomOrderEditPresenter.detachView();
    }
}
