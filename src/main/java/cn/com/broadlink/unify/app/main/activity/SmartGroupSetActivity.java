/*
 * Shows a settings screen with one checkbox mirroring the smart-grouping flag kept in
 * APPSettingConfig.info(): onCreate inflates the layout, initView seeds the checkbox from the
 * stored flag, and only then setListener attaches a listener that writes every later toggle
 * straight back to that setting.
 */
package cn.com.broadlink.unify.app.main.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class SmartGroupSetActivity extends TitleActivity {
    /**
     * Each textKey names the localized string the annotated view displays; the checkbox below has
     * no key and takes no text this way.
     */
    @BLViewInject(id = R.id.tv_after_group, textKey = R.string.common_settings_smart_grouping_after_grouping)
    private TextView mTvAfter;
    @BLViewInject(id = R.id.tv_before_group, textKey = R.string.common_settings_smart_grouping_before_grouping)
    private TextView mTvBefore;
    @BLViewInject(id = R.id.tv_open_smart_group, textKey = R.string.common_settings_turn_on_enable_smart_group)
    private TextView mTvOpen;
    @BLViewInject(id = R.id.check_open_smart_group)
    private CheckBox mCheckOpen;

    private void initView() {
        setBackBlackVisible();
        setTitle(BLMultiResourceFactory.text(R.string.common_settings_smart_group));
        // This runs before setListener, so seeding the checkbox from the stored flag does not
        // trigger a write back to the same setting.
        mCheckOpen.setChecked(APPSettingConfig.info().isGroupShow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_group_set);
        initView();
        // Must stay after initView; attaching the listener first would make the initial setChecked
        // call store the value it just read.
        setListener();
    }

    private void setListener() {
        mCheckOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                APPSettingConfig.info().setGroupShow(isChecked);
            }
        });
    }
}
