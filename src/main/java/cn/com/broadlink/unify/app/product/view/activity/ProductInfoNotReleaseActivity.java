/*
 * Shows the screen reached when a discovered device has no released product info, with fixed hint
 * texts and an optional contact link. onCreate sets the layout and title bar, then wires the
 * contact text. That text is shown only when AppFunctionConfigs.supportFae is true, and tapping it
 * routes to "/common/support". Leaving through back routes to "/common/home" before the base class
 * handles the back action.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class ProductInfoNotReleaseActivity extends TitleActivity {

    /**
     * Contact-service link; its visibility follows AppFunctionConfigs.supportFae, so it is GONE
     * when that flag is false.
     */
    @BLViewInject(id = R.id.txt_customer, textKey = R.string.common_device_congfig_contact_customer_service)
    private TextView mContactTxt;

    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.common_device_add_fail)
    private TextView    mTVHintTitle;
    @BLViewInject(id = R.id.tv_hint_1, textKey = R.string.common_device_add_fail_note)
    private TextView    mTVHint1;
    @BLViewInject(id = R.id.tv_hint_2, textKey = R.string.common_device_add_fail_note1)
    private TextView    mTVHint2;
    @BLViewInject(id = R.id.tv_hint_3, textKey = R.string.common_device_add_fail_note2)
    private TextView    mTVHint3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setListener runs, since setListener reads and wires
        // mContactTxt.
        setContentView(R.layout.activity_product_info_not_release);
        setBackVisible(getResources().getDrawable(R.mipmap.icon_nav_blackclose));
        setTitleBackgroundColor(getResources().getColor(R.color.title_bg_white));
        setListener();

        mContactTxt.setVisibility(AppFunctionConfigs.supportFae ? View.VISIBLE : View.GONE);
    }

    private void setListener() {
        mContactTxt.setVisibility(AppFunctionConfigs.supportFae ? View.VISIBLE : View.GONE);
        mContactTxt.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                ARouter.getInstance().build("/common/support").navigation(); //前往客服
            }
        });
    }

    @Override
    public void back() {
        // Opens the home route first, then lets TitleActivity run its own back handling, so
        // closing this screen also navigates to home.
        ARouter.getInstance().build("/common/home").navigation();
        super.back();
    }
}
