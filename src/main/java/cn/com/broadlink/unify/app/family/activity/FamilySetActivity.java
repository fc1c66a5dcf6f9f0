/*
 * Shows one family's settings (icon, name, location, room/device/member counts, administrator) and
 * offers a delete or exit action. onCreate reads the family from the "INTENT_FAMILY" extra, gets
 * its presenters and data managers injected, wires the click listeners and attaches this view to
 * both presenters before starting their loads. onResume redraws the screen from the room and
 * endpoint caches, and it asks for the address again each time the screen returns.
 * BLUserPermissions.isFamilyAdmin decides whether editing is offered, and it also switches the
 * wording between delete and exit. The presenters report back through the MVP callbacks, and
 * results from the edit and member screens come back in onActivityResult.
 */
package cn.com.broadlink.unify.app.family.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;
import cn.com.broadlink.unify.app.family.presenter.FamilySetPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberManagementMvpView;
import cn.com.broadlink.unify.app.family.view.IFamilySetMvpView;
import cn.com.broadlink.unify.app.main.presenter.helper.FamilyHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.PictureSelectHelper;
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.data.MessageFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.bumptech.glide.RequestBuilder;

import dagger.android.AndroidInjection;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class FamilySetActivity extends TitleActivity implements IFamilySetMvpView, IFamilyMemberManagementMvpView {

    /**
     * Request code shared by the name and address edit screens; either result is handled the same
     * way, by reloading the family.
     */
    private static final int        RQ_EDIT_INFO      = 0x12c;
    /**
     * Request code for the member management screen, whose result carries the updated member list
     * under "INTENT_ARRAY".
     */
    private static final int        RQ_REFRESH_MEMBER = 0x12d;

    @BLViewInject(id = R.id.iv_family_icon)
    private ImageView               mIvFamilyIcon;
    @BLViewInject(id = R.id.tv_family_device, textKey = R.string.common_homeset_device)
    private TextView                mTvFamilyDev;
    @BLViewInject(id = R.id.tv_family_device_count)
    private TextView                mTvFamilyDeviceCount;
    @BLViewInject(id = R.id.tv_family_name)
    private TextView                mTvFamilyName;
    @BLViewInject(id = R.id.tv_family_room, textKey = R.string.common_homeset_room)
    private TextView                mTvFamilyRoom;
    @BLViewInject(id = R.id.tv_family_room_count)
    private TextView                mTvFamilyRoomCount;
    @BLViewInject(id = R.id.tv_family_member, textKey = R.string.common_homeset_member)
    private TextView                mTvFamilyMember;
    @BLViewInject(id = R.id.tv_family_member_count)
    private TextView                mTvFamilyMemberCount;

    @BLViewInject(id = R.id.siv_family_name, textKey = R.string.common_homeset_home_name)
    private BLSingleItemView        mSivFamilyName;
    @BLViewInject(id = R.id.siv_family_position, textKey = R.string.common_homeset_home_location)
    private BLSingleItemView        mSivFamilyPosition;
    @BLViewInject(id = R.id.siv_admin, textKey = R.string.common_homeset_administrator)
    private BLSingleItemView        mSivAdmin;
    @BLViewInject(id = R.id.siv_number_manage, textKey = R.string.common_homeset_member_managment)
    private BLSingleItemView        mSivNumberManage;
    @BLViewInject(id = R.id.siv_room_manage, textKey = R.string.common_homeset_room_management)
    private BLSingleItemView        mSivRoomManage;
    @BLViewInject(id = R.id.siv_delete_family, textKey = R.string.common_homeset_delete_home)
    private BLSingleItemView        mSivDeleteFamily;

    /**
     * Set by FamilySetActivity_MembersInjector, which assigns these fields directly from the same
     * package, so they cannot be private.
     */
    protected FamilyMemberManagementPresenter mFamilyMemberManagementPresenter;
    protected FamilySetPresenter    mFamilySetPresenter;

    protected BLEndpointDataManager mEndpointDataManager;
    protected BLSceneDataManager    mSceneDataManager;
    protected BLRoomDataManager     mRoomDataManager;
    private PictureSelectHelper     mPictureSelectHelper;

    /**
     * The family being shown. It starts as the intent extra, is replaced after a name or address
     * edit, and has its icon changed in place after an upload.
     */
    private BLFamilyInfo            mFamilyInfo;

    /**
     * One dialog serves both roles: admins see delete wording and everyone else sees exit wording.
     * Both confirm through the same presenter.deleteFamily call, and success arrives in
     * onFamilyDeleteSuccess.
     */
    private void deleteFamilyAlertHint() {
        BLAlertDialog.Builder(FamilySetActivity.this).setMessage(BLMultiResourceFactory.text(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? R.string.common_homeset_sure_to_delete_home : R.string.common_homeset_confirm_exit_family))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? R.string.common_homeset_delete_home : R.string.common_homeset_exit_family), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {

                        mFamilySetPresenter.deleteFamily(mFamilyInfo);
                    }
                }).show();
    }

    /**
     * Needs the injected presenters and a non-null mFamilyInfo, so it runs at the end of onCreate.
     * Views are attached first so that callbacks fired by the following calls reach this activity.
     */
    private void initData() {
        mFamilyMemberManagementPresenter.attachView(this);
        mFamilySetPresenter.attachView(this);
        // The member count is filled in later, when onFamilyMemberLoadSuccess is called.
        mFamilySetPresenter.initFamilyMemberList(mFamilyInfo);
        // Only non-admins ask for the master's user info. Its arrival in onGetUserInfoSuccess is
        // what reveals the administrator row with a nickname.
        if (!BLUserPermissions.isFamilyAdmin(mFamilyInfo)) {
            mFamilyMemberManagementPresenter.loadUsersInfo(false, mFamilyInfo.getMaster(), null);
        }
    }

    /**
     * Runs on every onResume, so the room and device counts are re-read from the caches after the
     * user comes back from room management or another screen.
     */
    private void initView() {
        refreshIconView();
        mTvFamilyName.setText(mFamilyInfo.getName());
        mSivFamilyName.setValue(mFamilyInfo.getName());
        mTvFamilyRoomCount.setText(String.valueOf(mRoomDataManager.roomCacheList(mFamilyInfo.getFamilyId()).size()));
        mTvFamilyDeviceCount.setText(String.valueOf(mEndpointDataManager.endpointCacheList(mFamilyInfo.getFamilyId()).size()));

        // The address is resolved asynchronously, and the text appears when onCountryFindSuccess
        // is called.
        mFamilySetPresenter.queryFamilyAddress(mFamilyInfo);

        // Non-admins lose the room and member management rows entirely. The name and location rows
        // stay visible but lose their arrows, so their click handlers repeat the admin check.
        mSivRoomManage.setVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? View.VISIBLE : View.GONE);
        mSivNumberManage.setVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? View.VISIBLE : View.GONE);

        mSivFamilyName.setRightArrowVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo));
        mSivFamilyPosition.setRightArrowVisibility(BLUserPermissions.isFamilyAdmin(mFamilyInfo));
        mSivDeleteFamily.setText(BLMultiResourceFactory.text(BLUserPermissions.isFamilyAdmin(mFamilyInfo) ? R.string.common_homeset_delete_home : R.string.common_homeset_exit_family));
        setTitleBackgroundColor(getResources().getColor(R.color.common_white));

    }

    /**
     * Loads the icon keyed by family id and icon value, shows the default family image until the
     * bitmap arrives, and draws it cropped to a circle. Called again after a successful upload.
     */
    private void refreshIconView() {
        RequestBuilder<Bitmap> builder = BLImageLoader.loadBitmap(this, mFamilyInfo.getFamilyId(), mFamilyInfo.getIcon()).placeholder(getResources().getDrawable(R.mipmap.icon_family_default));
        builder.into(new CircularBitmapImageViewTarget(this, mIvFamilyIcon));
    }

    private void setListener() {
        mIvFamilyIcon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Tapping the icon does nothing for non-admins; the view itself stays visible and
                // clickable.
                if (BLUserPermissions.isFamilyAdmin(mFamilyInfo)) {
                    selectFamilyIcon();
                }
            }
        });
        mSivFamilyName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (BLUserPermissions.isFamilyAdmin(mFamilyInfo)) {
                    // Both edit screens receive the whole family object and report back under
                    // RQ_EDIT_INFO.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("INTENT_FAMILY", mFamilyInfo);
                    mIntent.setClass(FamilySetActivity.this, FamilyNameModifyActivity.class);
                    startActivityForResult(mIntent, RQ_EDIT_INFO);
                }
            }
        });

        mSivFamilyPosition.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (BLUserPermissions.isFamilyAdmin(mFamilyInfo)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("INTENT_FAMILY", mFamilyInfo);
                    mIntent.setClass(FamilySetActivity.this, FamilyAddressModifyActivity.class);
                    startActivityForResult(mIntent, RQ_EDIT_INFO);
                }
            }
        });

        // No admin check is needed here because initView hides this row and the member row from
        // non-admins.
        mSivRoomManage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("INTENT_ID", mFamilyInfo.getFamilyId());
                mIntent.setClass(FamilySetActivity.this, RoomManagementActivity.class);
                startActivity(mIntent);
            }
        });

        mSivNumberManage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The management screen itself is opened from onFamilyMemberLoadSuccess when its
                // manage flag is true.
                mFamilySetPresenter.toFamilyMemberListActivity(mFamilyInfo);
            }
        });

        mSivDeleteFamily.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                deleteFamilyAlertHint();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is handed to the picture helper first, whatever its code, so image picks
        // reach the helper before the two local codes are matched.
        mPictureSelectHelper.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RQ_EDIT_INFO) {
            if (resultCode == RESULT_OK) {
                // The returned intent is not read. The fresh family is fetched by id and shared
                // through FamilyHelper. Because Android delivers results before onResume, initView
                // then shows the new name.
                mFamilyInfo = mFamilySetPresenter.getFamily(mFamilyInfo.getFamilyId());
                FamilyHelper.INSTANCE.setMFamilyInfo(mFamilyInfo);
            }
        }
        else if (requestCode == RQ_REFRESH_MEMBER) {
            if (resultCode == RESULT_OK) {
                // The list comes from the member screen's result intent and is stored through the
                // presenter.
                ArrayList<DataFamilyMemberList.FamilyMember> member = data.getParcelableArrayListExtra("INTENT_ARRAY");
                mFamilySetPresenter.setFamilymember(member);
            }
        }
    }

    @Override
    public void onCountryFindSuccess(MatchCountryProvinceInfo info) {
        if (info != null) {
            StringBuffer buffer = new StringBuffer(info.getCountryInfo().getCountry());
            if (info.getProvincesInfo() != null) {
                buffer.append(" ");
                buffer.append(info.getProvincesInfo().getProvince());
            }
            if (info.getCityInfo() != null) {
                buffer.append(" ");
                buffer.append(info.getCityInfo().getCity());
            }
            mSivFamilyPosition.setValue(buffer.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before initData, because initData uses the presenters that the
        // injection fills in.
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_family_set);

        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_home_settings));
        setBackBlackVisible();

        // Read before setListener and initData, which depend on it. initView runs later, in
        // onResume.
        mFamilyInfo = (BLFamilyInfo) getIntent().getParcelableExtra("INTENT_FAMILY");
        mPictureSelectHelper = new PictureSelectHelper(this);
        setListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the attachView calls in initData.
        mFamilySetPresenter.detachView();
        mFamilyMemberManagementPresenter.detachView();
    }

    @Override
    public void onFamilyDeleteSuccess() {
        // Tells EventBus subscribers of MessageFamilyInfo that the family set changed, then closes
        // this screen.
        EventBus.getDefault().post(new MessageFamilyInfo());
        back();
    }

    @Override
    public void onFamilyIconFail() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_upload_failed));
    }

    @Override
    public void onFamilyIconSuccess(String url) {
        // Updates the icon locally instead of refetching the family, then reloads the image.
        mFamilyInfo.setIcon(url);
        refreshIconView();
    }

    @Override
    public void onFamilyMemberLoadSuccess(boolean manage, ArrayList<DataFamilyMemberList.FamilyMember> members) {
        // The count is always updated. With manage true, the full list and the family are also
        // passed to the management screen, whose result returns under RQ_REFRESH_MEMBER.
        mTvFamilyMemberCount.setText(String.valueOf(members.size()));
        if (manage) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_FAMILY", mFamilyInfo);
            intent.putParcelableArrayListExtra("INTENT_ARRAY", members);
            intent.setClass(this, FamilyMemberManagementActivity.class);
            startActivityForResult(intent, RQ_REFRESH_MEMBER);
        }
    }

    @Override
    public void onGetUserInfoSuccess(BLGetUserInfoResult.UserInfo admin) {

        // A null result leaves the administrator row as it was.
        if (admin == null) {
            return;
        }
        mSivAdmin.setVisibility(View.VISIBLE);
        mSivAdmin.setValue(admin.getNickname());
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_uploading));
    }

    private void selectFamilyIcon() {
        // The chosen file path goes to the presenter with the family id, and the outcome arrives
        // in onFamilyIconSuccess or onFamilyIconFail.
        mPictureSelectHelper.showSelectPictureAlert(new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(String path) {
                mFamilySetPresenter.setFamilyIcon(mFamilyInfo.getFamilyId(), path);
            }
        });
    }

    /**
     * No-op. From the member management presenter, this screen acts only on onGetUserInfoSuccess.
     */
    @Override
    public void onLoadFamilyMemberComplete(ArrayList<DataFamilyMemberList.FamilyMember> allMember) {
    }

    @Override
    public void onLoadUserInfoSuccess(HashMap<String, BLGetUserInfoResult.UserInfo> infos) {
    }
}
