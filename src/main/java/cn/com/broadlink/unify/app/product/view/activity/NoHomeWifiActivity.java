/*
 * Shows a fixed screen of three localized texts, bound to layout views through BLViewInject text
 * keys, with no data, input or actions of its own. initView only shows a back arrow and sets a
 * white title bar background.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class NoHomeWifiActivity extends TitleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_home_wifi);
        initView();
    }
    @BLViewInject(id = R.id.txt_tip, textKey = R.string.common_device_congfig_cannot_find_ssid_homes)
    private TextView mTxtTile;
    @BLViewInject(id = R.id.txt_tip_one, textKey = R.string.common_device_congfig_cannot_find_ssid_title)
    private TextView mTxtTipOne;
    @BLViewInject(id = R.id.txt_tip_two, textKey = R.string.common_device_congfig_cannot_find_ssid_tips)
    private TextView mTxtTipTwo;

    private void initView() {
        setBackBlackVisible();
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
    }
}
