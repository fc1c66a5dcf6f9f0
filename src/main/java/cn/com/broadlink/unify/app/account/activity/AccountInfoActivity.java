/*
 * Shows the signed-in account's profile and lets the user edit it: avatar, nickname, phone, email,
 * password, temperature unit, server, sign-out and account deletion. onCreate attaches three
 * injected presenters with this activity as their view and starts the phone/email and user-info
 * requests. The presenters answer through the IAccountInfoView and IPrivateSpaceView callbacks
 * further down. The phone/email result is kept in mPhoneAndEmailResult, which initView and the
 * phone, email and delete handlers read; the handlers do nothing until it arrives. Nickname,
 * avatar and unit come from shared caches through refreshUserView, which runs on every resume and
 * after the avatar and user-info callbacks.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.graphics.Bitmap;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.gilde.CircularBitmapImageViewTarget;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.uiwidget.dialog.BLListAlert;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit;
import cn.com.broadlink.unify.app.account.presenter.AccountInfoPresenter;
import cn.com.broadlink.unify.app.account.presenter.AccountLogoutPresenter;
import cn.com.broadlink.unify.app.account.presenter.PrivateSpacePresenter;
import cn.com.broadlink.unify.app.account.view.IAccountInfoView;
import cn.com.broadlink.unify.app.account.view.IPrivateSpaceView;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.PictureSelectHelper;
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

import androidx.core.content.res.ResourcesCompat;
import dagger.android.AndroidInjection;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Registered under the ARouter path "/account/main", so other screens can open it by path and need
 * not name the class.
 */
@Route(path = "/account/main")
public class AccountInfoActivity extends TitleActivity implements IAccountInfoView, IPrivateSpaceView {

    /**
     * Each BLViewInject field names its view by id, and those with a textKey also name a string
     * resource for that view.
     */
    @BLViewInject(id = R.id.sv_cur_server, textKey = R.string.common_device_current_server)
    private BLSingleItemView      mCurServer;
    @BLViewInject(id = R.id.tv_hint_photo, textKey = R.string.common_account_info_avator)
    private TextView              mTvPhoto;
    @BLViewInject(id = R.id.ll_photo)
    private LinearLayout          mLLPhoto;
    @BLViewInject(id = R.id.iv_user_icon)
    private ImageView             mIVUserIcon;
    @BLViewInject(id = R.id.sv_hint_nick_name, textKey = R.string.common_account_info_nickname)
    private BLSingleItemView      mTVNickName;
    @BLViewInject(id = R.id.sv_phone, textKey = R.string.common_account_info_phone_number)
    private BLSingleItemView      mTVPhone;
    @BLViewInject(id = R.id.sv_email, textKey = R.string.common_account_info_email_address)
    private BLSingleItemView      mTVEmail;
    @BLViewInject(id = R.id.sv_change_password, textKey = R.string.common_account_info_change_password)
    private BLSingleItemView      mTVChangePassword;
    @BLViewInject(id = R.id.sv_temp_unit, textKey = R.string.common_me_setting_temperature_unit)
    private BLSingleItemView      mTempUnit;
    @BLViewInject(id = R.id.sv_third_party_account, textKey = R.string.common_account_third_pary)
    private BLSingleItemView      mThirdAccount;
    @BLViewInject(id = R.id.sv_sign_out, textKey = R.string.common_account_info_button_sign_out)
    private BLSingleItemView      mTVSignOut;
    @BLViewInject(id = R.id.rl_voice_service)
    private RelativeLayout        mRLVoiceService;
    @BLViewInject(id = R.id.tv_voice_service, textKey = R.string.common_account_info_access_voice_service)
    private TextView              mTvVoiceService;
    @BLViewInject(id = R.id.iv_voice_help)
    private ImageView             mIvVoiceServiceHelp;
    @BLViewInject(id = R.id.sv_delete_account, textKey = R.string.common_account_cancellation)
    private BLSingleItemView      mDeleteAccount;

    /**
     * The presenters are protected rather than private so that the members injector in the same
     * package can assign them directly. They are null until AndroidInjection.inject runs in
     * onCreate.
     */
    protected PrivateSpacePresenter     mPrivateSpacePresenter;
    protected AccountLogoutPresenter    mAccountLogoutPresenter;
    protected AccountInfoPresenter      mAccountInfoPresenter;
    /**
     * Stays null until onGetPhoneAndEmailSucc receives a succeeded result. The phone, email and
     * delete handlers return early while it is null.
     */
    private   BLGetUserPhoneAndEmailResult  mPhoneAndEmailResult;
    /**
     * A new helper is created on each avatar tap and kept here so that onActivityResult can pass
     * the picker's result to it.
     */
    private PictureSelectHelper mPictureSelectHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before AndroidInjection.inject because the annotated fields are bound by view
        // id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        AndroidInjection.inject(this);
        setTitle(BLMultiResourceFactory.text(R.string.common_account_info_personal_center));
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setBackBlackVisible();


        // The presenters are attached before the two requests below because the requests report
        // back through this activity's view callbacks.
        mPrivateSpacePresenter.attachView(this);
        mAccountLogoutPresenter.attachView(this);
        mAccountInfoPresenter.attachView(this);

        mAccountInfoPresenter.getUserPhoneAndEmail();
        mAccountInfoPresenter.getUserInfo();

        // initView first runs right after the requests are sent, so it skips the phone and email
        // rows if no result is stored yet. onGetPhoneAndEmailSucc runs it again once the result
        // arrives.
        setListener();
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-empty INTENT_VALUE that passes BLRegexUtils.isEmail replaces the stored email, and
        // any other non-empty value replaces the phone. An empty or missing extra changes neither
        // before the rows are redrawn.
        String newInfo = intent.getStringExtra("INTENT_VALUE");
        if(!TextUtils.isEmpty(newInfo)){
            if(BLRegexUtils.isEmail(newInfo)){
                mPhoneAndEmailResult.setEmail(newInfo);
            } else{
                mPhoneAndEmailResult.setPhone(newInfo);
            }
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is detached only if injection assigned it.
        if (mAccountInfoPresenter != null) {
            mAccountInfoPresenter.detachView();
        }
        if (mAccountLogoutPresenter != null) {
            mAccountLogoutPresenter.detachView();
        }
    }

    /**
     * Asks for confirmation first. On confirm, the logout presenter signs out and its finish
     * callback opens the login screen. NEW_TASK together with CLEAR_TASK drops the existing back
     * stack, and back() then leaves this screen.
     */
    private void exitLoginAlert(){
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_account_confirm_to_logout))
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_account_no_logout))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_account_logout), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        mAccountLogoutPresenter.loginOut(AccountInfoActivity.this, new AccountLogoutPresenter.LogoutListener() {
                            @Override
                            public void finish() {
                                Intent intent = new Intent(mApplication, AccountLoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                back();
                            }
                        });
                    }
                }).show();
    }

    private void initView() {
        // The server row is visible only when AppFunctionConfigs.account.isServer() is true.
        mCurServer.setVisibility(AppFunctionConfigs.account.isServer() ? View.VISIBLE : View.GONE);
        if (mPhoneAndEmailResult != null) {
            // An empty phone or email is passed to the row as null rather than as an empty string.
            mTVPhone.setValue(!TextUtils.isEmpty(mPhoneAndEmailResult.getPhone()) ? mPhoneAndEmailResult.getPhone() : null);
            mTVEmail.setValue(!TextUtils.isEmpty(mPhoneAndEmailResult.getEmail()) ? mPhoneAndEmailResult.getEmail() : null);
        }
        // The current host is compared with each server entry by exact string equality. The first
        // match's title is localized and shown. When no entry matches, the row keeps whatever
        // value it already had.
        String curHost = APPSettingConfig.info().getHost();
        List<APPServerInfo> serverInfoList = AppServiceManager.getInstance().serverList(this);
        for (APPServerInfo serverInfo : serverInfoList) {
            if (serverInfo.getHost().equals(curHost)) {
                mCurServer.setValue(BLMultiResourceFactory.text(serverInfo.getTitle()));
                break;
            }
        }
    }

    private void setListener() {
        mLLPhoto.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setSelectUserIconAlert();
            }
        });

        mTVNickName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(AccountInfoActivity.this, AccountNicknameEditActivity.class);
                startActivity(intent);
            }
        });
        mTVPhone.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mPhoneAndEmailResult == null) {
                    return;
                }
                Intent intent = new Intent(AccountInfoActivity.this, AccountInputPwdVerifyActivity.class);
                if (!TextUtils.isEmpty(mPhoneAndEmailResult.getPhone())) {
                    intent.putExtra("INTENT_NAME", mPhoneAndEmailResult.getPhone());
                    intent.putExtra("INTENT_ACTION", "TYPE_MODIFY_PHONE");
                } else {
                    intent.putExtra("INTENT_NAME", mPhoneAndEmailResult.getEmail());
                    intent.putExtra("INTENT_ACTION", "TYPE_BIND_PHONE");
                }
                startActivity(intent);
            }
        });

        // Works like the phone handler with the roles swapped: an existing email leads to
        // TYPE_MODIFY_EMAIL, otherwise the phone is sent with TYPE_BIND_EMAIL.
        mTVEmail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (mPhoneAndEmailResult == null) {
                    return;
                }
                Intent intent = new Intent(AccountInfoActivity.this, AccountInputPwdVerifyActivity.class);
                if (!TextUtils.isEmpty(mPhoneAndEmailResult.getEmail())) {
                    intent.putExtra("INTENT_NAME", mPhoneAndEmailResult.getEmail());
                    intent.putExtra("INTENT_ACTION", "TYPE_MODIFY_EMAIL");
                } else {
                    intent.putExtra("INTENT_NAME", mPhoneAndEmailResult.getPhone());
                    intent.putExtra("INTENT_ACTION", "TYPE_BIND_EMAIL");
                }
                startActivity(intent);
            }
        });

        mTVChangePassword.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(AccountInfoActivity.this, AccountModifyPwdActivity.class);
                startActivity(intent);
            }
        });

        mTempUnit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                showSelectUnitAlert();
            }
        });

        mTVSignOut.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                exitLoginAlert();
            }
        });
        // Uses a plain View.OnClickListener, unlike the other rows, which use
        // OnSingleClickListener.
        mDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhoneAndEmailResult == null) {
                    return;
                }
                BLAlertDialog.Builder(AccountInfoActivity.this)
                        .setMessage(BLMultiResourceFactory.text(R.string.common_unsubscribe_tip))
                        .setCacelButton(BLMultiResourceFactory.text(R.string.common_ir_backup_cancel_abandon))
                        .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_button_continue), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                Intent intent = new Intent(AccountInfoActivity.this, DestroyAccountTipActivity.class);
                                // The whole phone/email result is put into the Intent as an extra,
                                // so its type must be Serializable or Parcelable.
                                intent.putExtra("INTENT_DATA", mPhoneAndEmailResult);
                                startActivity(intent);
                            }
                        }).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so that a nickname, avatar or unit changed on another screen shows
        // when the user comes back.
        refreshUserView();
    }

    private void setSelectUserIconAlert() {
        mPictureSelectHelper = new PictureSelectHelper(this);
        // Asks the picker for a 320 by 320 picture. A null URL is ignored. Any other URL is
        // uploaded through updateUserIcon, and the outcome arrives in onModifyUserIconResult.
        mPictureSelectHelper.showSelectPictureAlert(320,320, new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(String pictureUrl) {
                if (pictureUrl != null) {
                    mAccountInfoPresenter.updateUserIcon(pictureUrl);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only after an avatar pick has created the helper in
        // setSelectUserIconAlert.
        if(mPictureSelectHelper != null){
            mPictureSelectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onGetInfoError() {
        // No toast is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_error_49001));
    }

    @Override
    public void onGetPhoneAndEmailSucc(BLGetUserPhoneAndEmailResult result) {
        if (result != null) {
            if(result.succeed()){
                mPhoneAndEmailResult = result;
                BLAccountCacheHelper.userInfo().setCountry(mPhoneAndEmailResult.getCountry());
                initView();
            } else if(result.getError() == -1008){
                loginSessionInval();
            } else {
                onGetInfoError();
            }
        }else{
            onGetInfoError();
        }
    }

    @Override
    public void onModifyUserIconResult(BLModifyUserIconResult result) {
        // A failed or missing upload result shows a toast, but the view is refreshed in both cases
        // so that the avatar follows the cache.
        if (result == null || !result.succeed()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_upload_failed));
        }
        refreshUserView();
    }
    @Override
    public void onGetUserInfoSucc() {
        refreshUserView();
    }

    @Override
    public void updateTempUnit(String tempUnit) {
        // Only "C" and "F" are recognized. Each one stores the unit in AppUserTempUnit and shows
        // its label. Any other value changes nothing.
        if("C".equals(tempUnit)){
            AppUserTempUnit.setCurrentTempUnit("C");
            mTempUnit.setValue(BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c));
        } else if("F".equals(tempUnit)){
            AppUserTempUnit.setCurrentTempUnit("F");
            mTempUnit.setValue(BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_f));
        }
    }

    @Override
    public void returnTempUnit(List<BlPrivateSpace> list) {

    }

    // Index 0 selects Celsius, index 1 Fahrenheit
    private void onUnitChosen(int idx) {
        // The chosen unit is upserted through the private-space presenter, and an index other than
        // 0 or 1 upserts nothing. The MessageWeatherInfo event is posted on EventBus after every
        // choice.
        switch (idx) {
            case 0:
                mPrivateSpacePresenter.upsertPrivateSpace("C");
                break;
            case 1:
                mPrivateSpacePresenter.upsertPrivateSpace("F");
                break;
            default:
                break;
        }
        EventBus.getDefault().post(new MessageWeatherInfo());
    }

    private void showSelectUnitAlert() {
        // The label order must match onUnitChosen: the Celsius label is index 0 and the Fahrenheit
        // label is index 1. The lambda passes the tapped index straight through.
        BLListAlert.showAlert(this,
                new String[]{
                        BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c),
                        BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_f)
                },
                BLMultiResourceFactory.text(R.string.common_general_button_cancel), idx -> onUnitChosen(idx));
    }

    private void refreshUserView(){
        // The nickname and avatar path are read from the account cache on each call, so edits made
        // elsewhere appear on the next refresh.
        mTVNickName.setValue(BLAccountCacheHelper.userInfo().getUserNickName());
        BaseRequestOptions<?> imageOptions = BLImageLoader.loadBitmap(this, BLAccountCacheHelper.userInfo().getUserIconPath());
        Resources resources = getResources();
        // The cast assumes BLImageLoader.loadBitmap returns a Glide RequestBuilder of Bitmap. The
        // default head icon shows while the image loads, and the target draws it circular in
        // mIVUserIcon.
        RequestBuilder<Bitmap> requestBuilder = (RequestBuilder<Bitmap>) imageOptions.placeholder(ResourcesCompat.getDrawable(resources, R.mipmap.icon_head_default, null));
        requestBuilder.into(new CircularBitmapImageViewTarget(this, mIVUserIcon));

        // Any unit other than "C", including a null one, is shown as Fahrenheit.
        mTempUnit.setValue("C".equals(AppUserTempUnit.getCurrentTempUnit()) ? BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c) : BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_f));
    }

    @Override
    public BLProgressDialog progressDialog() {
        // Builds a new progress dialog on each call rather than reusing one.
        return BLProgressDialog.createDialog(this);
    }

    @Override
    public void loginSessionInval() {
        // Reached from onGetPhoneAndEmailSucc on error -1008 and open to the presenters through
        // the view interface. It opens the "/account/login" route as a new task with the back
        // stack cleared, then finishes this screen.
        ARouter.getInstance().build("/account/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
    }
}
