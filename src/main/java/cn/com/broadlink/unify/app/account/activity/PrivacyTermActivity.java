/*
 * Shows the account privacy-policy web page with an optional agree-and-continue bar at the bottom.
 * The boolean "INTENT_DATA" extra (true when absent) decides whether the bar appears. When it
 * does, the web content gets bottom padding so the bar does not cover it. The continue button
 * follows the checkbox state, and when tapped it opens the sign-up account input screen and closes
 * this page.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.online_h5.OnlineH5UrlManager;

public class PrivacyTermActivity extends BaseCordovaActivity {

    @BLViewInject(id = R.id.cb_agree)
    private CheckBox                            mCBAgree;
    @BLViewInject(id = R.id.bt_commit, textKey = R.string.common_device_discover_button_continue)
    private Button                              mBtCommit;
    @BLViewInject(id = R.id.txt_check, textKey = R.string.common_account_button_read_and_agree)
    private TextView                            mTxtCheck;
    @BLViewInject(id = R.id.check_layout)
    private LinearLayout                        mCheckLayout;
    @BLViewInject(id = R.id.rl_option)
    private RelativeLayout                      rl_option;

    /**
     * Starts true and is overwritten in onCreate from the intent extra.
     */
    private boolean showOption=true;

    private void setListener() {
        mCBAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button's enabled state tracks the checkbox on every change, so unchecking
                // disables it again.
                if (isChecked) {
                    mBtCommit.setEnabled(true);
                } else {
                    mBtCommit.setEnabled(false);
                }
            }
        });

        mBtCommit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The sign-up screen is started before back(), so this page leaves the stack and
                // pressing back from sign-up skips it.
                Intent intent = new Intent(PrivacyTermActivity.this, AccountSignUpInputAccountActivity.class);
                startActivity(intent);
                back();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read with a default of true, so an intent without it still shows the agree
        // bar.
        showOption = getIntent().getBooleanExtra("INTENT_DATA",true);
        setContentView(R.layout.activity_account_privacy);
        setTitle(R.string.common_account_privacy_ptivacyterms);
        setListener();

        if (showOption){
            rl_option.setVisibility(View.VISIBLE);
            // 默认padding的情况
            mContentWebLayout.setPadding(0,0,0,BLConvertUtils.dp2px(96f));
        }else {
            // With the bar gone, the web layout keeps whatever padding it already has; the 96dp
            // bottom padding is applied only in the visible branch.
            rl_option.setVisibility(View.GONE);
        }


        // The page address is looked up through OnlineH5UrlManager by its id string rather than
        // written here.
        loadUrl(OnlineH5UrlManager.getInstance().url("cn.com.broadlink.unify.libs.online_h5.OnlineH5Ids.PRIVACY_POLICY_ACCOUNT"));

    }



}
