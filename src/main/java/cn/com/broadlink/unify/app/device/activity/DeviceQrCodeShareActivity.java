/*
 * Shows a QR code for sharing one device and lets the user send a picture of it through the system
 * share sheet. onCreate reads the device from the launching intent, wires the listeners, attaches
 * the presenter and asks it for a code; results arrive through onStartRefreshQrCode and
 * createQrCodeSuccess, which switch the spinner, the spinning refresh icon, the failure text and
 * the share button. Sharing first checks the storage permission. CreateQrImageTask then snapshots
 * the QR card on the UI thread, writes it to a file in the background and opens a chooser with a
 * URI for that file.
 */
package cn.com.broadlink.unify.app.device.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.presenter.DeviceQrSharePresenter;
import cn.com.broadlink.unify.app.device.view.IDeviceQrCodeView;
import cn.com.broadlink.unify.app.main.activity.scans.encoding.BLQrCodeUtils;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class DeviceQrCodeShareActivity extends TitleActivity implements IDeviceQrCodeView {

    /**
     * Assigned by DeviceQrCodeShareActivity_MembersInjector during AndroidInjection.inject in
     * onCreate, so it is null before that call. It is protected rather than private so that the
     * same-package injector can write it.
     */
    protected DeviceQrSharePresenter mDeviceQrSharePresenter;
    /**
     * Each BLViewInject gives the layout id the field is matched to and, where textKey is present,
     * the string resource shown in that view; the fields are only used after setContentView in
     * onCreate.
     */
    @BLViewInject(id = R.id.tv_invite_source)
    private TextView mTvInviteSource;
    /**
     * The whole card, with all its child views, is what CreateQrImageTask captures, not only the
     * QR image.
     */
    @BLViewInject(id = R.id.ll_qr_body)
    private LinearLayout mLLQRBody;
    @BLViewInject(id = R.id.tv_invite_hint)
    private TextView mTvInviteHint;
    @BLViewInject(id = R.id.pb_creating_qrcode)
    private ProgressBar mPBCreatingQrcode;
    @BLViewInject(id = R.id.iv_qrcode)
    private ImageView mIvQrcode;
    @BLViewInject(id = R.id.tv_refresh, textKey = R.string.common_homeset_refresh)
    private TextView mTvRefresh;
    @BLViewInject(id = R.id.iv_refresh)
    private ImageView mIvRefresh;
    @BLViewInject(id = R.id.tv_valid_time, textKey = R.string.common_share_qrcode_valid_for_15min)
    private TextView mTvValidTime;
    @BLViewInject(id = R.id.tv_scan_join, textKey = R.string.common_device_share_accept_control_scan_qr)
    private TextView mTvScanJoin;
    @BLViewInject(id = R.id.tv_scan_join_hint, textKey = R.string.common_device_share_accept_control_scan_qr_tip)
    private TextView mTvScanJoinHint;
    @BLViewInject(id = R.id.tv_create_qrcode_failed,
            textKey = R.string.common_share_qrcode_generation_failed_tap_retry)
    private TextView mTvCreateQrcodeFailed;
    @BLViewInject(id = R.id.btn_share, textKey = R.string.common_device_share_now)
    private Button mBtnShare;

    /**
     * Device being shared, read from the INTENT_DEVICE extra in initData. Its endpoint id keys
     * every refresh and its friendly name fills the hint, and onCreate dereferences it, so the
     * activity needs that extra to start.
     */
    private BLEndpointInfo mEndpointInfo;

    /**
     * 初始化布局参数
     */
    private void initView() {
        // Format placeholders are filled with the inviter's nickname from the account cache, the
        // device's friendly name and the app name from resources.
        mTvInviteSource.setText(BLMultiResourceFactory
                .text(R.string.common_device_share_from, BLAccountCacheHelper.userInfo().getUserNickName()));
        mTvInviteHint.setText(BLMultiResourceFactory
                .text(R.string.common_device_share_accept_control, mEndpointInfo.getFriendlyName()));
        mTvScanJoinHint.setText(BLMultiResourceFactory
                .text(R.string.common_device_share_accept_control_scan_qr_tip, getResources().getString(R.string.app_name)));
    }

    /**
     * 播放刷新动画
     */
    private void playRefreshAnim() {
        // The rotation repeats until createQrCodeSuccess calls clearAnimation; calling this again
        // starts the animation afresh on the same icon.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_repeat);
        mIvRefresh.startAnimation(anim);
    }

    /**
     * Writes the bitmap as PNG to the absolute path in name, whatever extension that path has. It
     * returns true only if compress succeeded and the stream then flushed and closed without
     * error. Any exception while opening or compressing is printed and yields false; a null bitmap
     * throws NullPointerException at compress, which the catch also turns into false.
     */
    private boolean saveBitmaptoSDCard(Bitmap bitmap, String name) {
        File f = new File(name);
        FileOutputStream fOut = null;
        boolean saved = false;
        try {
            fOut = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 90 does not change the output.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Flush and close run even after a failed compress, and an error here overrides an
            // earlier true, so a file that did not finish writing is not reported as saved.
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    saved = false;
                }
            }
        }
        return saved;
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        // The refresh text and the refresh icon both ask for a new code for the same endpoint id;
        // the outcome comes back through the view callbacks below.
        mTvRefresh.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDeviceQrSharePresenter.refreshQrCode(mEndpointInfo.getEndpointId());
            }
        });
        mIvRefresh.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDeviceQrSharePresenter.refreshQrCode(mEndpointInfo.getEndpointId());
            }
        });
        // Sharing goes through the storage permission check in shareFamilyQrCodeImage before any
        // file is written.
        mBtnShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                shareFamilyQrCodeImage();
            }
        });
    }

    /**
     * Each execute runs one snapshot-and-share pass: onPreExecute captures the card on the UI
     * thread, doInBackground writes it off the UI thread, and onPostExecute releases the view
     * cache and opens the chooser. As an inner class it reads the activity's views directly.
     */
    public class CreateQrImageTask extends AsyncTask<Void, Void, Boolean> {

        File fileUri;
        String imagePath;
        Bitmap bitmap;

        /**
         * The file name is fixed inside the app-specific external pictures directory, so every
         * share overwrites the image from the previous one.
         */
        private CreateQrImageTask() {
            fileUri = new File(BLAppUtils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "device_qr_code.jpg");
            imagePath = fileUri.getAbsolutePath();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The drawing cache has to be enabled and built before getDrawingCache returns the
            // rendered card. That cache is released in onPostExecute, so the task works from the
            // bitmap returned by createBitmap.
            mLLQRBody.setDrawingCacheEnabled(true);
            mLLQRBody.buildDrawingCache(true);
            Bitmap temp = mLLQRBody.getDrawingCache();
            // If the view yields no cache, bitmap stays null, the save in doInBackground returns
            // false, and no chooser opens.
            if (temp != null) {
                bitmap = Bitmap.createBitmap(temp);
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            return saveBitmaptoSDCard(bitmap, imagePath);
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The cache is released whether or not the save worked; on false the task ends here
            // with no message to the user.
            mLLQRBody.destroyDrawingCache();
            if (result) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                File file = new File(imagePath);

                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(DeviceQrCodeShareActivity.this.getApplicationContext(),
                            "com.norvidor.acfreedom.provider", file);
                    share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }


                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/*");
                DeviceQrCodeShareActivity.this.startActivity(Intent.createChooser(share, ""));
            }
        }
    }

    /**
     * 分享二维码图片
     */
    private void shareFamilyQrCodeImage() {
        // The same CreateQrImageTask runs when the permission is already held or is granted by the
        // request. A denial shows a dialog whose confirm button opens this app's system settings
        // page; its cancel button does nothing.
        if (!BLAppPermissionUtils.isGranted("android.permission-group.STORAGE")) {
            BLAppPermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new BLAppPermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            new CreateQrImageTask().execute();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                List<String> permissionsDenied, List<String> permissionsGranted) {
                            BLAlertDialog.Builder(DeviceQrCodeShareActivity.this)
                                    .setTitle(BLMultiResourceFactory.text(R.string.common_notice_cannot_use,
                                            BLMultiResourceFactory
                                                    .text(R.string.common_system_storage)))
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_notice_open_permis,
                                            BLMultiResourceFactory
                                                    .text(R.string.common_system_storage)))
                                    .setConfimButton(
                                            BLMultiResourceFactory
                                                    .text(R.string.common_general_button_goto_set),
                                            new BLAlertDialog.OnBLDialogBtnListener() {
                                                @Override
                                                public void onClick(Button btn) {
                                                    // APPLICATION_DETAILS_SETTINGS with a package: URI
                                                    // opens this app's entry in system settings, started
                                                    // as a new task.
                                                    Intent localIntent = new Intent(
                                                            "android.settings.APPLICATION_DETAILS_SETTINGS");
                                                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    localIntent.setData(Uri.parse(
                                                            "package:" + DeviceQrCodeShareActivity.this
                                                                    .getPackageName()
                                                    ));
                                                    DeviceQrCodeShareActivity.this
                                                            .startActivity(localIntent);
                                                }
                                            }
                                    )
                                    .setCacelButton(
                                            BLMultiResourceFactory
                                                    .text(R.string.common_general_button_cancel),
                                            new BLAlertDialog.OnBLDialogBtnListener() {
                                                @Override
                                                public void onClick(Button btn) {

                                                }
                                            }
                                    )
                                    .show();
                        }
                    })
                    .request();
        } else {
            new CreateQrImageTask().execute();
        }
    }

    /**
     * Order matters here. Injection must come before attachView and refreshQrCode, and initData
     * must come before the refresh and initView because both read mEndpointInfo. The layout is set
     * before any listener is attached to its views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_device_qr_code_share);
        setTitle(BLMultiResourceFactory.text(R.string.common_device_share1));
        setBackBlackVisible();
        initData();
        setListener();
        mDeviceQrSharePresenter.attachView(this);
        mDeviceQrSharePresenter.refreshQrCode(mEndpointInfo.getEndpointId());

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView made in onCreate, pairing the two calls over the activity's life.
        mDeviceQrSharePresenter.detachView();
    }

    @Override
    public void createQrCodeSuccess(String qrCode) {
        mPBCreatingQrcode.setVisibility(View.GONE);
        mIvRefresh.clearAnimation();
        if (TextUtils.isEmpty(qrCode)) {
            mIvQrcode.setImageResource(R.mipmap.qr_code_bg);
            mTvCreateQrcodeFailed.setVisibility(View.VISIBLE);
        } else {
            mBtnShare.setEnabled(true);
            mIvQrcode.setImageBitmap(BLQrCodeUtils.qrCodeBitmap(qrCode, mIvQrcode.getWidth(),
                    mIvQrcode.getHeight(), null));
        }
    }

    @Override
    public void onStartRefreshQrCode() {
        mPBCreatingQrcode.setVisibility(View.VISIBLE);
        mTvCreateQrcodeFailed.setVisibility(View.GONE);
        playRefreshAnim();
    }

    /**
     * Reads the Parcelable that DeviceShareActivity.toShareInfoActivity stores under the same
     * INTENT_DEVICE key.
     */
    private void initData() {
        mEndpointInfo = getIntent().getParcelableExtra("INTENT_DEVICE");
    }
}
