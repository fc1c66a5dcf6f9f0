/*
 * Shows one family member's avatar, name and role, and lets the user remove that member or hand
 * the administrator role to them, each only after a confirmation dialog. The family and the member
 * arrive as parcelable intent extras and are read in onCreate before setListener and initView,
 * which both dereference them. The presenter is injected, attached once the screen is filled and
 * detached in onDestroy. It reports back through onAdminTransferSuccess, which reopens the
 * homepage for the family and closes other screens, or through onMemberDeleteSuccess, which
 * returns the removed id to the caller.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.FamilyMemberSetPresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyMemberSetMvpView;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.bumptech.glide.RequestBuilder;

public class FamilyMemberSetActivity extends TitleActivity implements IFamilyMemberSetMvpView {

    /**
     * Written directly by the members injector during AndroidInjection.inject, so it must stay
     * non-private and is null until that call in onCreate.
     */
    protected FamilyMemberSetPresenter mFamilyMemberSetPresenter;

    @BLViewInject(id = R.id.btn_delete, textKey = R.string.common_homeset_remove)
    private Button                     mBtnDelete;

    @BLViewInject(id = R.id.ll_admin_set)
    private LinearLayout               mLlAdminSet;

    @BLViewInject(id = R.id.tv_permission_illustrate, textKey = R.string.common_homeset_permission_description)
    private TextView                   mTvPermissionIllustrate;

    @BLViewInject(id = R.id.tv_permission_illustrate_content)
    private TextView                   mTvPermissionIllustrateContent;

    @BLViewInject(id = R.id.tv_user_name)
    private TextView                   mTvUserName;

    @BLViewInject(id = R.id.tv_user_type)
    private TextView                   mTvUserType;

    @BLViewInject(id = R.id.btn_set_admin, textKey = R.string.common_homeset_transfer_administrator)
    private Button                     mBtnSetAdmin;

    @BLViewInject(id = R.id.iv_user_icon)
    private ImageView                  mIvUserIcon;

    /**
     * Read from the "INTENT_FAMILY" extra; initView and both dialogs use it without a null check,
     * so callers must supply it.
     */
    private BLFamilyInfo              mFamilyInfo;

    /**
     * Read from the "INTENT_ID" extra as a parcelable user object, although the success callbacks
     * put a String id under that same key.
     */
    private BLGetUserInfoResult.UserInfo              mUserInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to run before any presenter use below, and the extras must be read before
        // setListener and initView touch them.
        super.onCreate(savedInstanceState);
        // Dependency injection for this activity
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_family_member_set);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_member_managment));
        setBackBlackVisible();
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        mUserInfo = getIntent().getParcelableExtra("INTENT_ID");
        setListener();
        initView();
        // Attached last, after the member's details are already on screen.
        mFamilyMemberSetPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching releases the presenter's reference to this activity as it is destroyed.
        mFamilyMemberSetPresenter.detachView();
    }



    /**
     * Builds a confirmation message that includes the member's nickname; only the confirm button
     * calls adminTransfer with the family id and member id, and a result comes back through
     * onAdminTransferSuccess.
     */
    private void adminTransferAlertHint() {
        BLAlertDialog.Builder(this)
                     .setMessage(BLMultiResourceFactory.text(
                             R.string.common_homeset_confirm_admin_transfer, mUserInfo.getNickname()))
                     .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                     .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm), 
                             new BLAlertDialog.OnBLDialogBtnListener() {
                                 @Override
                                 public void onClick(android.widget.Button btn){
                                     mFamilyMemberSetPresenter.adminTransfer(mFamilyInfo.getFamilyId(), mUserInfo.getUserid());
                                 };
                             })
                     .show();
    }
    
    /**
     * Fills the header from mUserInfo and derives every role-dependent view from a single isMaster
     * flag.
     */
    private void initView() {
        mTvUserName.setText(mUserInfo.getNickname());
        // Loads the avatar as a bitmap, shows the default head icon until it arrives, and draws it
        // through a circular target.
        RequestBuilder<Bitmap> requestBuilder = BLImageLoader.loadBitmap(this, mUserInfo.getIcon()).placeholder(
                getResources().getDrawable(R.mipmap.icon_head_default));
        requestBuilder.into(new CircularBitmapImageViewTarget(this, mIvUserIcon));
        // True when the member's user id equals the family's master id, for example both "u1"; a
        // null user id would throw here.
        boolean isMaster = mUserInfo.getUserid().equals(mFamilyInfo.getMaster());
        // The administrator gets the all-permissions description, everyone else the limited one.
        mTvPermissionIllustrateContent.setText(BLMultiResourceFactory.text(isMaster ? R.string.common_homeset_permission_description_text_all : R.string.common_homeset_permission_description_text_only));
        mTvUserType.setText(BLMultiResourceFactory.text(isMaster ? R.string.common_homeset_administrator : R.string.common_homeset_member));
        mTvUserType.setTextColor(getResources().getColor(isMaster ? R.color.theme_normal : R.color.text_disable));
        // A resource id of 0 means no drawable, so only the administrator label carries the crown
        // icon on its left.
        mTvUserType.setCompoundDrawablesWithIntrinsicBounds(isMaster ? R.mipmap.icon_manager_crown : 0, 0, 0, 0);
        // Hidden when the viewed member is already the master, shown for every other member.
        mLlAdminSet.setVisibility(isMaster ? View.GONE : View.VISIBLE);
    }

    /**
     * Neither button calls the presenter directly; each only opens its confirmation dialog.
     */
    private void setListener() {
        mBtnSetAdmin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                adminTransferAlertHint();
            }
        });
        mBtnDelete.setOnClickListener(new OnSingleClickListener() {
            
            @Override
            public void doOnClick(View v) {
                deleteMemberAlertHint();
            }
        });
    }

    /**
     * The presenter's deleteMember runs only on confirm, with the family id and the member's user
     * id; success arrives through onMemberDeleteSuccess.
     */
    private void deleteMemberAlertHint() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_homeset_sure_to_remove_this_member))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_homeset_remove), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(android.widget.Button btn){
                        mFamilyMemberSetPresenter.deleteMember(mFamilyInfo.getFamilyId(), mUserInfo.getUserid());
                    };
                })
                .show();
    }

    /**
     * After a toast, starts HomepageActivity with the family id under "INTENT_ID", then closes
     * every other tracked screen through finishActivity.
     */
    @Override
    public void onAdminTransferSuccess() {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_homeset_transfer_administrator_success));
        Intent intent = new Intent();
        intent.putExtra("INTENT_ID", mFamilyInfo.getFamilyId());
        intent.setClass(this, HomepageActivity.class);
        startActivity(intent);
        finishActivity();
    }
    
    /**
     * Hands the id the presenter reports back to the caller as RESULT_OK data under "INTENT_ID";
     * setResult must come before back so the result is delivered.
     */
    @Override
    public void onMemberDeleteSuccess(String id) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_ID", id);
        setResult(Activity.RESULT_OK, intent);
        back();
    }


    /**
     * Finishes every activity in BLAppUtils' list except HomepageActivity instances, so any
     * homepage already in that list stays open.
     */
    public void finishActivity() {
    	for(Activity activity : BLAppUtils.getActivityList()) {
    		if (!(activity instanceof HomepageActivity)) {
            	activity.finish();
            }
    	}
    }
    
    @Override
    public BLProgressDialog progressDialog() {
        return BLProgressDialog.createDialog(this);
    }

}
