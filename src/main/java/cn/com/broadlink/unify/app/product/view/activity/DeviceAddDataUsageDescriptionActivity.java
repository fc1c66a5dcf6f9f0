/*
 * Static screen explaining how the entered Wi-Fi password is used; it is opened from the link in
 * the SSID entry screen's tip.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class DeviceAddDataUsageDescriptionActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_device_congfig_enter_your_wifi_password)
    private TextView mTvTitle;

    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_device_congfig_enter_your_wifi_password_info)
    private TextView mTvTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add_usage_description);
        initView();
    }

    /**
     * Both texts come from the BLViewInject annotations, so this only calls TitleActivity's
     * setBackBlackVisible.
     */
    private void initView() {
        setBackBlackVisible();
    }
}
