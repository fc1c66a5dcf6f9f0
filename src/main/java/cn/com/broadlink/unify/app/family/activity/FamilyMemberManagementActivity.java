/*
 * Lists a family's members with pull-to-refresh and opens either a member's settings screen or a
 * QR share screen. The family and starting member list come in the launching intent under
 * INTENT_FAMILY and INTENT_ARRAY, and that same list object is handed to FamilyMemberAdapter and
 * edited in place. FamilyMemberManagementPresenter does the loading: it is attached in onCreate
 * and detached in onDestroy, and its results come back through the IFamilyMemberManagementMvpView
 * methods here. Both tap paths ask the presenter for a user's info and set mToQrCode first, so
 * onGetUserInfoSuccess knows which screen to open.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.PtrDefaultHandler;
import cn.com.broadlink.uiwidget.pull.PtrFrameLayout;
import cn.com.broadlink.uiwidget.pull.PtrHandler;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.adapter.FamilyMemberAdapter;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberManagementMvpView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description 家庭成员管理类
 */
public class FamilyMemberManagementActivity extends TitleActivity implements IFamilyMemberManagementMvpView {

    @BLViewInject(id = R.id.tv_invite_member, textKey = R.string.common_homeset_invite_members)
    private TextView mTvInviteMember;

    @BLViewInject(id = R.id.tv_invite_member_hint, textKey = R.string.common_homeset_invite_members_notice_text)
    private TextView mTvInviteMemberHint;

    @BLViewInject(id = R.id.pull_refresh_view)
    private PtrClassicRefreshLayout mPtrClassicRefreshLayout;

    @BLViewInject(id = R.id.tv_all_member, textKey = R.string.common_homeset_all_members)
    private TextView mTvAllMember;

    @BLViewInject(id = R.id.rcw_member_list)
    private RecyclerView mRcwMemberList;

    @BLViewInject(id = R.id.ll_invite_member)
    private RelativeLayout mLLInviteMmber;

    private FamilyMemberAdapter mFamilyMemberAdapter;

    /**
     * Taken from the intent in onCreate and shared with the adapter; it is cleared, refilled or
     * shrunk but never replaced, so the adapter stays in step.
     */
    private ArrayList<DataFamilyMemberList.FamilyMember> mFamilymembers;

    private BLFamilyInfo mFamilyInfo;

    protected FamilyMemberManagementPresenter mFamilyMemberManagementPresenter;

    /**
     * Set just before each getUserInfo request: true for the invite row, false for a member row.
     */
    private boolean mToQrCode = false;

    /**
     * Request code for the member settings screen; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    private static final int RQ_MEMBER_SET = 1000;

    private void initView() {
        mRcwMemberList.setLayoutManager(new LinearLayoutManager(this));
        mFamilyMemberAdapter = new FamilyMemberAdapter(this, mFamilymembers);
        mRcwMemberList.setAdapter(mFamilyMemberAdapter);

        mPtrClassicRefreshLayout.getHeader().setStyle(R.mipmap.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    private void setListener() {
        mLLInviteMmber.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mToQrCode = true;
                // The invite path looks up the first member in the list, and that user's info is
                // what the QR share screen receives.
                mFamilyMemberManagementPresenter.getUserInfo(mFamilymembers.get(0).getUserid(), mFamilymembers);
            }
        });

        mFamilyMemberAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                mToQrCode = false;
                mFamilyMemberManagementPresenter.getUserInfo(mFamilymembers.get(position).getUserid(), mFamilymembers);
            }
        });

        mPtrClassicRefreshLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRcwMemberList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The new list arrives in onLoadFamilyMemberComplete, which also ends the refresh.
                mFamilyMemberManagementPresenter.queryFamilyMemberList(mFamilyInfo);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQ_MEMBER_SET && resultCode == RESULT_OK) {
            // The settings screen returns a user id under INTENT_ID; the first member with that id
            // is removed, and an empty or missing id changes nothing.
            String id = data.getStringExtra("INTENT_ID");
            if (!TextUtils.isEmpty(id)) {
                for (final DataFamilyMemberList.FamilyMember familyInfo : mFamilymembers) {
                    if (familyInfo.getUserid().equals(id)) {
                        mFamilymembers.remove(familyInfo);
                        break;
                    }
                }
                mFamilyMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_member_managent);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_member_managment));
        setBackBlackVisible();
        // Read before initView, because the adapter is built around mFamilymembers.
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mFamilymembers = getIntent().getParcelableArrayListExtra("INTENT_ARRAY");
        initView();
        setListener();
        mFamilyMemberManagementPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyMemberManagementPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for user details of the current members on each resume; the adapter receives them
        // through onLoadUserInfoSuccess.
        mFamilyMemberManagementPresenter.loadUsersInfo(mFamilymembers);
    }

    @Override
    public void onLoadFamilyMemberComplete(ArrayList<DataFamilyMemberList.FamilyMember> familyMemberList) {
        if (familyMemberList != null) {
            mFamilymembers.clear();
            mFamilymembers.addAll(familyMemberList);
            mFamilyMemberAdapter.notifyDataSetChanged();
            // User details are requested again because the refreshed members may differ from the
            // ones shown before.
            mFamilyMemberManagementPresenter.loadUsersInfo(familyMemberList);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("INTENT_ARRAY", familyMemberList);
            // The fresh list is set as this screen's result under INTENT_ARRAY, so the launching
            // screen receives it when this one closes.
            setResult(RESULT_OK, intent);
        }
        // Runs even when the list is null, so the refresh animation always stops.
        mPtrClassicRefreshLayout.refreshComplete();
    }

    @Override
    public void onLoadUserInfoSuccess(HashMap<String, BLGetUserInfoResult.UserInfo> userInfoMap) {
        mFamilyMemberAdapter.notifyDataSetChanged(userInfoMap);
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Builds a new dialog on each call; this activity keeps no reference to it.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo userInfo) {
        if (userInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_FAMILY", mFamilyInfo);
            intent.putExtra("INTENT_ID", userInfo);
            // The same intent carries the family and the user info; only the target screen and
            // whether a result is awaited differ.
            if (mToQrCode) {
                intent.setClass(this, FamilyQrCodeShareActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(this, FamilyMemberSetActivity.class);
                startActivityForResult(intent, RQ_MEMBER_SET);
            }
        }
    }

}
