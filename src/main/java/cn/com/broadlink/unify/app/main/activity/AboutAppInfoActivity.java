/*
 * Fills the version row and names the cloud server that matches the configured host. On a tap of
 * the copy area, it puts both values on the clipboard as a JSON string. initView must run before
 * any copy, because the copy reads the cloud name back from the row that initView filled.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.AppServiceManager;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

/**
 * 关于App：app 版本号，app 所属服务器，复制内容一键复制功能
 */

public class AboutAppInfoActivity extends TitleActivity {


    @BLViewInject(id = R.id.fl_device_info_copy)
    private FrameLayout mFLCopy;


    @BLViewInject(id = R.id.siv_aap_version, textKey = R.string.common_me_about_appinfo_version)
    private BLSingleItemView mSivAapVersion;
    @BLViewInject(id = R.id.siv_app_cloud, textKey = R.string.common_device_app_cloud)
    private BLSingleItemView mSivAppCloud;

    @BLViewInject(id = R.id.tv_appinfo_tips, textKey = R.string.common_me_about_appinfo_tips)
    private TextView mTvAppinfoTips;


    @BLViewInject(id = R.id.tv_copy, textKey = R.string.common_device_property_info_button_copy_all_information)
    private TextView mTvCopy;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app_info);
        setTitle(R.string.common_me_about_appinfo);
        setBackBlackVisible();
        initView();
        setListener();
    }

    private void initView() {

        mSivAapVersion.setValue("v3.4.6");

        final String host = APPSettingConfig.info().getHost();
        // The first server whose host equals the configured host supplies the localized title. If
        // none matches, the cloud row keeps whatever value the layout gave it.
        for (APPServerInfo serverInfo : AppServiceManager.getInstance().serverList(this)) {
            if (serverInfo.getHost().equals(host)) {
                mSivAppCloud.setValue(BLMultiResourceFactory.text(serverInfo.getTitle()));
                break;
            }
        }


    }

    private void setListener() {
        mFLCopy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Goes through the static helper, which just forwards to the instance method.
                copyDeviceInfo(AboutAppInfoActivity.this);
            }
        });
    }

    private void copyDeviceInfoToKeyboard() {
        // The keys are localized labels, so the JSON keys change with the app language. HashMap
        // fixes no order, so the version and cloud entries may come out in either order.
        HashMap<String, String> info = new HashMap<>();
        info.put(BLMultiResourceFactory.text(R.string.common_me_about_appinfo_version), "3.4.6.456ab51");
        info.put(BLMultiResourceFactory.text(R.string.common_device_app_cloud), mSivAppCloud.getValue());
        final String binary = JSON.toJSONString(info);
        // setText replaces the current clipboard content with the JSON text, and a toast then
        // confirms the copy.
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(binary);

        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_successful_copy));
    }

    /**
     * Static entry point that forwards to the private copy method of the given activity; passing
     * null throws NullPointerException.
     */
    public static void copyDeviceInfo(AboutAppInfoActivity activity) {
        activity.copyDeviceInfoToKeyboard();
    }

}
