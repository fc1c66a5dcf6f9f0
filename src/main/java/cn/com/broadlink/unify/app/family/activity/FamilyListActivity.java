/*
 * Shows the user's families as a pull-to-refresh list, ordered by create time with the current
 * family pinned on top. Each onResume reloads the list from the family database helper, while a
 * pull starts a load through the inner FamilyListLoadHelper, whose callback does the same sort,
 * pin and copy into mFamilyList. The adapter holds that same list object, so both paths clear and
 * refill it in place and then notify the adapter. An empty database list leads to the empty-family
 * hint screen, a tap downloads that family's data before opening its settings screen, and the add
 * button opens family creation.
 */
package cn.com.broadlink.unify.app.family.activity;

import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.FamilyListAdapter;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyDataLoadHelper;
import cn.com.broadlink.unify.app.main.presenter.helper.AFamilyListLoadHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.data.MessageFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Description 家庭列表
 */
@Route(path = "/family/list")
public class FamilyListActivity extends TitleActivity {

    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout mPtrClassicRefreshLayout;

    @BLViewInject(id = R.id.rcv_family_list)
    private RecyclerView             mRcvFamilyList;

    private FamilyListAdapter        mFamilyListAdapter;
    protected BLFamilyDataManager    mFamilyDataManager;
    protected BLEndpointDataManager  mEndpointDataManager;
    protected BLRoomDataManager      mRoomDataManager;
    protected AFamilyDataLoadHelper  mAFamilyDataLoadHelper;

    /**
     * Backing list shared by reference with FamilyListAdapter; it is only cleared and refilled,
     * never reassigned, so the adapter always sees the current contents.
     */
    private final List<BLFamilyInfo> mFamilyList = new ArrayList<>();

    /**
     * Receives the result of a family list load started by a pull refresh; each pull creates a new
     * instance.
     */
    public class FamilyListLoadHelper extends AFamilyListLoadHelper {

        public FamilyListLoadHelper(BLFamilyDataManager familyDataManager) {
            super(familyDataManager);
        }

        @Override
        public void familyDataListDownLoad(List<BLFamilyInfo> familyList, BLFamilyInfo curtFamilyInfo) {
            // Ends the refresh animation first, so it stops even when the list is null and nothing
            // else changes.
            mPtrClassicRefreshLayout.refreshComplete();

            if (familyList != null) {
                sortFamilyOrderByCreateTime(familyList);
                // A different count from the shown list posts a MessageFamilyInfo on the default
                // EventBus; equal counts post nothing, even when the families themselves differ.
                if (mFamilyList.size() != familyList.size()) {
                    EventBus.getDefault().post(new MessageFamilyInfo());
                }
                // 与本地记录的当前家庭ID比较
                // 相等时，把该家庭放置在第一个
                for (BLFamilyInfo familyInFo : familyList) {
                    // Moving the current family to index 0 keeps the rest in sorted order, e.g.
                    // sorted [A, B, C] with C current becomes [C, A, B]; the break ends the loop
                    // right after the list is modified.
                    if (familyInFo.getFamilyId().equals(BLFamilyCacheHelper.curtFamilyID())) {
                        familyList.remove(familyInFo);
                        familyList.add(0, familyInFo);
                        break;
                    }
                }
                mFamilyList.clear();
                mFamilyList.addAll(familyList);
                mFamilyListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void toCreateFamilyActivity() {
            // Opens the empty-family hint screen and leaves this one, as initData does for an
            // empty database list.
            toFamilyEmptyActivity();
        }

    }


    /**
     * Description 初始化 UI (initialization UI )
     */
    private void initView() {
        mRcvFamilyList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter needs the injected endpoint, room and load helper objects, so initView must
        // run after AndroidInjection.inject.
        mFamilyListAdapter = new FamilyListAdapter(this, mFamilyList, mEndpointDataManager, mRoomDataManager, mAFamilyDataLoadHelper);
        mRcvFamilyList.setAdapter(mFamilyListAdapter);

        mPtrClassicRefreshLayout.getHeader().setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    /**
     * Description 设置监听器(set up listener)
     */
    private void setListener() {

        // The click position indexes mFamilyList directly, which matches the adapter's rows
        // because both use the same list.
        mFamilyListAdapter.setOnItemClickListener((BLBaseRecyclerAdapter.OnClickListener) position -> toFamilyInfo(mFamilyList.get(position)));

        addRightBtn(getResources().getDrawable(R.mipmap.icon_nav_add), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FamilyListActivity.this, FamilyCreateNameEditActivity.class);
                startActivity(intent);
            }
        });

        mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRcvFamilyList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The new helper's familyDataListDownLoad callback updates the list and ends the
                // refresh.
                new FamilyListLoadHelper(mFamilyDataManager).loadFamilyDataList(null, null, null);
            }
        });
    }

    /**
     * 按创建时间从早到晚排序，创建时间无效时按 RELASE_APP_TIME 计算
     */
    private void sortFamilyOrderByCreateTime(final List<BLFamilyInfo> familyList) {
        // Sorts in place, ascending by parsed create time; e.g. '2020-01-01 00:00:00' against
        // '2019-09-01 00:00:00' puts the 2019 family first. A parsed time before the epoch
        // (negative milliseconds) is replaced by RELASE_APP_TIME, so that family sorts as if
        // created at that moment. If any string fails to parse, the pair compares as 0, and the
        // stable Collections.sort keeps their relative order.
        Collections.sort(familyList, new Comparator<BLFamilyInfo>() {
            @Override
            public int compare(BLFamilyInfo familyInfo1, BLFamilyInfo familyInfo2) {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date dateFamilyCreateTime1 = sf.parse(familyInfo1.getCreateTime());
                    Date date1 = sf.parse(RELASE_APP_TIME);
                    if (dateFamilyCreateTime1.getTime() < 0) {
                        dateFamilyCreateTime1 = date1;
                    }

                    Date dateFamilyCreateTime2 = sf.parse(familyInfo2.getCreateTime());
                    if (dateFamilyCreateTime2.getTime() < 0) {
                        dateFamilyCreateTime2 = date1;
                    }
                    return Long.compare(dateFamilyCreateTime1.getTime(), dateFamilyCreateTime2.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    /**
     * Fallback create time used by the sort for families whose parsed time is negative; it must
     * match the sort's yyyy-MM-dd HH:mm:ss pattern.
     */
    public static final String RELASE_APP_TIME = "2019-08-01 18:44:41";

    private void toFamilyEmptyActivity() {
        // Starts the hint screen from mApplication, then calls back() to leave this list.
        Intent intent = new Intent(mApplication, FamilyEmptyHintActivity.class);
        startActivity(intent);
        back();
    }

    private void toFamilyInfo(final BLFamilyInfo familyInfo) {
        // The dialog stays up until the download callback runs.
        final BLProgressDialog progressDialog = BLProgressDialog.createDialog(this);
        progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_downloading));
        progressDialog.show();
        // The result is not inspected: the settings screen opens after the callback whether or not
        // the download succeeded, with the family passed as INTENT_FAMILY.
        mAFamilyDataLoadHelper.downLoadFamilyData(familyInfo, true, new AFamilyDataLoadHelper.OnFamilyDataLoadListener() {
            @Override
            public void onResult(String familyId, BaseResult result) {
                if (isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("INTENT_FAMILY", familyInfo);
                intent.setClass(FamilyListActivity.this, FamilySetActivity.class);
                startActivity(intent);
                // Refreshes the adapter's data for that family id after the settings screen is
                // started.
                mFamilyListAdapter.notifyFamilyData(familyId, null, null);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initView, which hands the injected objects to the adapter;
        // setListener follows initView because it uses the adapter.
        AndroidInjection.inject(this);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_home_management));
        setContentView(R.layout.activity_family_list);
        setBackBlackVisible();
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up database changes made while another screen was in
        // front.
        initData();
    }

    private void initData() {
        // Reads through the family database helper, then sorts and pins with the same rules as the
        // pull-refresh callback.
        List<BLFamilyInfo> familyInfoList = mFamilyDataManager.getFamilyDBHelper().getFamilyList();
        sortFamilyOrderByCreateTime(familyInfoList);
        // 与本地记录的当前家庭ID比较
        // 相等时，把该家庭放置在第一个
        for (BLFamilyInfo familyInFo : familyInfoList) {
            if (familyInFo.getFamilyId().equals(BLFamilyCacheHelper.curtFamilyID())) {
                familyInfoList.remove(familyInFo);
                familyInfoList.add(0, familyInFo);
                break;
            }
        }
        // With no families, this screen gives way to the empty hint screen and the shown list is
        // left unchanged.
        if (familyInfoList.isEmpty()) {
            toFamilyEmptyActivity();
        } else {
            mFamilyList.clear();
            mFamilyList.addAll(familyInfoList);
            mFamilyListAdapter.notifyDataSetChanged();
        }
    }

}
