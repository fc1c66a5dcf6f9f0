/*
 * Shows an animated searching screen while the injected FindDevicePresenter looks for devices,
 * then opens whichever next screen the presenter picks through the IFindDeviceView callbacks.
 * onCreate injects the presenter, builds the view and attaches it; each onResume starts a search
 * through findDevice, and onDestroy detaches. The title's cancel button and the back key both open
 * the same leave-setup dialog, whose leave button routes to the home path while continue just
 * closes it. Found devices are handed to FindDeviceListActivity with page type 2.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import dagger.android.AndroidInjection;
import javax.inject.Inject;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.presenter.FindDevicePresenter;
import cn.com.broadlink.unify.app.product.view.IFindDeviceView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;

public class FindDeviceActivity extends TitleActivity implements IFindDeviceView {

    @Inject
    public FindDevicePresenter mPresenter;

    @BLViewInject(id = R.id.iv_radar)
    public ImageView              mRadarView;

    @BLViewInject(id = R.id.tv_hint, textKey = R.string.common_device_congfig_look_for_devices)
    public TextView               mTVHint;

    @Override
    public Context getContext() {
        return this;
    }

    private void initView() {

        // Swipe-back is off, so the only ways out are the cancel button and the back key, and both
        // ask first.
        setSwipeBackEnable(false);
        super.setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));

        // Masking keeps only the night bits of uiMode, so the comparison below ignores the other
        // mode flags packed into the same int.
        int flags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        int resId = R.mipmap.git_add_device;

        if (flags == Configuration.UI_MODE_NIGHT_YES) {
            resId = R.mipmap.git_add_device_night;
        }

        // Plays the day or night GIF chosen above in the radar image.
        BLImageLoader.loadLocalGif(this, resId).into(mRadarView);
    }

    private void setListener() {
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), getResources().getColor(R.color.text_hint), new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            showCancelDialog();
                        }
                    });
    }

    private void showCancelDialog() {

        // Continue has a null listener, so it only closes the dialog; only the leave button acts.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup_notice))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_device_discover_continue_setup), null)
                .setCacelButton(BLMultiResourceFactory.text(R.string.common_device_discover_leave_setup), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button brn) {
                        toHomeActivity();
                    }
                }).show();
    }

    private void toHomeActivity() {
        ARouter.getInstance().build("/common/home").navigation();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills mPresenter, which attachView below and the lifecycle methods call, so it must run
        // before them.
        AndroidInjection.inject(this);

        setContentView(R.layout.activity_find_device);
        initView();
        setListener();

        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a later screen starts a new search.
        mPresenter.findDevice();
    }

    @Override
    public void toAPConfig() {
        Intent intent = new Intent();
        intent.setClass(this, ApConfigDeviceApScanActivity.class);
        startActivity(intent);
    }

    @Override
    public void toSelectDevice(ArrayList<Parcelable> deviceList) {

        Intent intent = new Intent();
        intent.putExtra("INTENT_ARRAY", deviceList);
        // Type 2 makes the list screen show the skip row, use a cancel button with a leave dialog,
        // and send Wi-Fi devices straight to the room picker.
        intent.putExtra("type", 2);
        intent.setClass(this, FindDeviceListActivity.class);
        startActivity(intent);
    }

    @Override
    public void toSmartConfig() {
        Intent intent = new Intent();
        intent.setClass(this, DeviceSmartConfigWifiInfoActivity.class);
        startActivity(intent);
    }

}
