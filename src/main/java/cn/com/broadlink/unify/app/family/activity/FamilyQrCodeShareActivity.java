/*
 * Shows a family's invitation QR code and shares it as an image. In onCreate the activity reads
 * the sharer and the family from the intent, falling back to the current family, attaches itself
 * to the presenter and asks it for a code. The presenter answers through onStartRefreshQrCode and
 * createQrCodeSuccess, which switch the spinner, the refresh animation and the failure text.
 * Sharing first checks storage permission. An AsyncTask then snapshots the QR body layout on the
 * UI thread, saves it in the background and opens a share chooser for the saved file.
 */
package cn.com.broadlink.unify.app.family.activity;

import dagger.android.AndroidInjection;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.presenter.FamilyQrSharePresenter;
import cn.com.broadlink.unify.app.family.view.IFamilyQrShareMvpView;
import cn.com.broadlink.unify.app.main.activity.scans.encoding.BLQrCodeUtils;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;


/**
 * Registered as a router destination, so other screens open it by this path.
 */
@Route(path = "/family/qrCode")
public class FamilyQrCodeShareActivity extends TitleActivity implements IFamilyQrShareMvpView {
    /**
     * Holds the activity itself; the inner task reads it through getActivityContext to grant URI
     * access.
     */
    private Context    mContext    = this;
    /**
     * Family whose invitation is shown, set in initData; every refresh sends its id to the
     * presenter.
     */
    private BLFamilyInfo mFamilyInfo;

    /**
     * Container for the QR image and the invitation texts; its drawing cache is the picture that
     * gets saved and shared.
     */
    @BLViewInject(id = R.id.ll_qr_body)
    private LinearLayout mLLQRBody;
    @BLViewInject(id = R.id.iv_qrcode)
    private ImageView mIvQrcode;
    @BLViewInject(id = R.id.iv_refresh)
    private ImageView mIvRefresh;
    @BLViewInject(id = R.id.pb_creating_qrcode)
    private ProgressBar mPBCreatingQrcode;
    /**
     * Shown only when a refresh returns empty content; hidden again when the next refresh starts.
     */
    @BLViewInject(id = R.id.tv_create_qrcode_failed, textKey = R.string.common_share_qrcode_generation_failed_tap_retry)
    private TextView mTvCreateQrcodeFailed;
    @BLViewInject(id = R.id.tv_invite_source)
    private TextView mTvInviteSource;
    @BLViewInject(id = R.id.tv_invite_hint)
    private TextView mTvInviteHint;
    @BLViewInject(id = R.id.btn_share, textKey = R.string.common_share_button_invite_now)
    private Button   mBtnShare;
    @BLViewInject(id = R.id.tv_scan_join, textKey = R.string.common_share_member_scan_join)
    private TextView mTvScanJoin;
    @BLViewInject(id = R.id.tv_scan_join_hint, textKey = R.string.common_device_share_accept_control_scan_qr_tip)
    private TextView mTvScanJoinHint;
    @BLViewInject(id = R.id.tv_refresh, textKey = R.string.common_homeset_refresh)
    private TextView mTvRefresh;
    @BLViewInject(id = R.id.tv_valid_time, textKey = R.string.common_share_qrcode_valid_for_15min)
    private TextView mTvValidTime;

    /**
     * Assigned by the members injector during AndroidInjection.inject, so it is null until then.
     */
    protected FamilyQrSharePresenter mFamilyQrSharePresenter;
    /**
     * Optional sharer passed by the caller; when null, initView falls back to the cached account
     * nickname.
     */
    private BLGetUserInfoResult.UserInfo   mUserInfo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the presenter is used below, because this call is what assigns
        // mFamilyQrSharePresenter.
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_family_qr_code_share);
        setTitle(BLMultiResourceFactory.text(R.string.common_homeset_invite_members));
        setBackBlackVisible();
        // initData has to come before the refresh, which needs the family id, and attachView
        // before refreshQrCode, so the presenter's callbacks reach this view.
        initData();
        setListener();
        mFamilyQrSharePresenter.attachView(this);
        mFamilyQrSharePresenter.refreshQrCode(mFamilyInfo.getFamilyId());
        // Reads mUserInfo and mFamilyInfo, so it must follow initData.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFamilyQrSharePresenter.detachView();
    }

    private void initData() {
        // Both extras may be missing; a missing user is handled in initView and a missing family
        // just below.
        mUserInfo = getIntent().getParcelableExtra("INTENT_ID");
        mFamilyInfo = getIntent().getParcelableExtra("INTENT_FAMILY");
        if (mFamilyInfo == null) {
            mFamilyInfo = BLFamilySwitchHelper.familyInfo();
        }
    }

    private void initView() {
        // The sharer's name is the passed user's nickname when given, otherwise the nickname
        // cached for the signed-in account.
        mTvInviteSource.setText(BLMultiResourceFactory.text(R.string.common_share_sharing_from, mUserInfo != null ? mUserInfo.getNickname() : BLAccountCacheHelper.userInfo().getUserNickName()));
        mTvInviteHint.setText(BLMultiResourceFactory.text(R.string.common_share_use_devices_scene_after_accept, mFamilyInfo.getName()));
        // The app name comes from plain resources, not the multi-language factory, and is inserted
        // into the scan hint.
        String name = getResources().getString(R.string.app_name);
        mTvScanJoinHint.setText(BLMultiResourceFactory.text(R.string.common_device_share_accept_control_scan_qr_tip, name));
    }

    @Override
    public void onStartRefreshQrCode() {
        // A new attempt clears any earlier failure text and starts the spinner and the icon
        // rotation.
        mPBCreatingQrcode.setVisibility(View.VISIBLE);
        mTvCreateQrcodeFailed.setVisibility(View.GONE);
        playRefreshAnim();
    }

    private void playRefreshAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_repeat);
        mIvRefresh.startAnimation(animation);
    }

    @Override
    public void createQrCodeSuccess(String content) {
        // Spinner and animation stop on both outcomes; null or empty content counts as failure and
        // shows the placeholder image with the retry text.
        mPBCreatingQrcode.setVisibility(View.GONE);
        mIvRefresh.clearAnimation();
        if (TextUtils.isEmpty(content)) {
            mIvQrcode.setImageResource(R.mipmap.qr_code_bg);
            mTvCreateQrcodeFailed.setVisibility(View.VISIBLE);
        } else {
            // Sharing is enabled only once a real code exists; the bitmap is drawn at the
            // ImageView's current measured width and height.
            mBtnShare.setEnabled(true);
            mIvQrcode.setImageBitmap(BLQrCodeUtils.qrCodeBitmap(content, mIvQrcode.getWidth(), mIvQrcode.getHeight(), null));
        }
    }

    private void setListener() {
        // The refresh text and the refresh icon both ask for a new code for the same family.
        mTvRefresh.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mFamilyQrSharePresenter.refreshQrCode(mFamilyInfo.getFamilyId());
            }
        });
        mIvRefresh.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mFamilyQrSharePresenter.refreshQrCode(mFamilyInfo.getFamilyId());
            }
        });
        mBtnShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                shareFamilyQrCodeImage();
            }
        });
    }

    private void shareFamilyQrCodeImage() {
        // Saving the image needs storage permission. If it is already granted, the task runs at
        // once; otherwise it runs from the grant callback.
        if(!BLAppPermissionUtils.isGranted(Manifest.permission_group.STORAGE)) {
            BLAppPermissionUtils.permission(Manifest.permission_group.STORAGE)
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            new CreateQrImageTask().execute();
                        }
                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                             List<String> permissionsDenied,
                                             List<String> permissionsNotApplyPermission) {
                            // On denial no image is made; the dialog explains that storage is
                            // unavailable and offers a way to the settings.
                            BLAlertDialog.Builder(FamilyQrCodeShareActivity.this)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use,
                                            BLMultiResourceFactory.text(R.string.common_system_storage)))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis,
                                            BLMultiResourceFactory.text(R.string.common_system_storage)))
                                    .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_goto_set),
                                            new BLAlertDialog.OnBLDialogBtnListener() {
                                                @Override
                                                public void onClick(Button button) {
                                                    // Opens this app's details page in system settings,
                                                    // where the user can grant the permission by hand.
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    Uri uri = Uri.parse("package:" + getPackageName());
                                                    intent.setData(uri);
                                                    startActivity(intent);
                                                }
                                            })
                                    .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel),
                                            new BLAlertDialog.OnBLDialogBtnListener() {
                                                // Cancel adds no action of its own.
                                                @Override
                                                public void onClick(Button button) {
                                                }
                                            })
                                    .show();
                        }
                    })
                    .request();
        } else {
            new CreateQrImageTask().execute();
        }
    }

    /**
     * Three steps of the share flow: capture the layout on the UI thread, write the file off it,
     * then launch the share chooser on the UI thread.
     */
    public class CreateQrImageTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Fields are set when the task is constructed; the fixed file name means each share
         * overwrites the previous image.
         */
        File     fileUri   = new File(BLAppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "family_qr_code.jpg");
        String   imagePath = fileUri.getAbsolutePath();
        Bitmap bitmap;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, which is required for touching the view's
            // drawing cache.
            getQrBodyLayout(FamilyQrCodeShareActivity.this).setDrawingCacheEnabled(true);
            getQrBodyLayout(FamilyQrCodeShareActivity.this).buildDrawingCache(true);
            Bitmap drawingCache = getQrBodyLayout(FamilyQrCodeShareActivity.this).getDrawingCache();
            // If no cache could be built, bitmap stays null and is handed to the save step as is.
            if (drawingCache != null) {
                bitmap = Bitmap.createBitmap(drawingCache);
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Returns true only when compression succeeded and the stream also flushed and closed
            // without error.
            return saveBitmapToSdCard(FamilyQrCodeShareActivity.this, bitmap, imagePath);
        }

        @Override
        public void onPostExecute(Boolean aVoid) {
            super.onPostExecute(aVoid);
            // The cache is released whether or not the save worked; the chooser opens only on
            // success.
            getQrBodyLayout(FamilyQrCodeShareActivity.this).destroyDrawingCache();
            if(aVoid) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                File file = new File(imagePath);
                Uri uri;
                // From Android 7.0 (N), file URIs may not be passed to other apps, so a
                // FileProvider content URI is used there instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0以上
                    uri = FileProvider.getUriForFile(getApplicationContext(), "com.norvidor.acfreedom.provider", file);
                } else {
                    //7.0以下
                    uri = Uri.fromFile(file);
                }
                // Grants one named package read access to the URI, on top of the flags the intent
                // carries for whichever app is chosen.
                getActivityContext(FamilyQrCodeShareActivity.this).grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // These flags let the receiving app open the streamed content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                // The chooser is created with an empty title.
                startActivity(Intent.createChooser(intent, ""));
            }
        }
    }

    /**
     * Static accessor that gives the inner task the activity's context.
     */
    public static  Context        getActivityContext(FamilyQrCodeShareActivity familyQrCodeShareActivity) {
        return familyQrCodeShareActivity.mContext;
    }

    public static  BLFamilyInfo     getFamilyInfo(FamilyQrCodeShareActivity familyQrCodeShareActivity) {
        return familyQrCodeShareActivity.mFamilyInfo;
    }

    /**
     * Static accessor the inner task uses to reach the QR body layout for capture and cache
     * cleanup.
     */
    public static           LinearLayout       getQrBodyLayout(FamilyQrCodeShareActivity familyQrCodeShareActivity) {
        return familyQrCodeShareActivity.mLLQRBody;
    }

    /**
     * Static bridge from the inner task's background step to the private save method.
     */
    public static           boolean       saveBitmapToSdCard(FamilyQrCodeShareActivity familyQrCodeShareActivity, Bitmap bitmap, String imagePath) {
        return familyQrCodeShareActivity.saveBitmaptoSDCard(bitmap, imagePath);
    }

    public static           void          shareQrImage(FamilyQrCodeShareActivity familyQrCodeShareActivity) {
        familyQrCodeShareActivity.shareFamilyQrCodeImage();
    }

    /**
     * Any exception while opening or writing leaves saved false, and a failure in flush or close
     * also forces it to false.
     */
    private boolean saveBitmaptoSDCard(Bitmap bitmap, String imagePath) {
        File file = new File(imagePath);
        FileOutputStream fileOutputStream = null;
        boolean saved = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            // saved takes the result of compress, which reports whether the bitmap was encoded to
            // the stream.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only a stream that was actually opened is flushed and closed.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                    saved = false;
                }
            }
        }
        return saved;
    }
}
