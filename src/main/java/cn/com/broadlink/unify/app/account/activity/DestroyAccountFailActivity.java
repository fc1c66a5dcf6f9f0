/*
 * Reports a failed account deletion and sends the user's choice back as a RESULT_OK result whose
 * boolean INTENT_VALUE is true for try again and false for leaving. The failed step arrives as the
 * int INTENT_VALUE extra. Step 2 shows a home-data message, has no cancel button and ignores the
 * back key, so try again is then the only control that closes the screen. A contact link, visible
 * only when AppFunctionConfigs.supportFae is set, opens the support route through ARouter.
 */
package cn.com.broadlink.unify.app.account.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

public class DestroyAccountFailActivity extends TitleActivity {

    @BLViewInject(id = R.id.tv_fail_tip, textKey = R.string.common_account_delete_process_fail)
    private TextView mTvFailTip;

    @BLViewInject(id = R.id.tv_contact, textKey = R.string.common_device_property_firup_contact_customer_service)
    private TextView mTvContact;

    @BLViewInject(id = R.id.btn_try_again, textKey = R.string.common_account_delete_process_try_again)
    private Button mBtnTryAgain;

    private int mStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_destory_fail);
        // Defaults to 0 when the extra is missing, which takes the cancel-enabled branch in
        // initView.
        mStep = getIntent().getIntExtra("INTENT_VALUE",0);
        initView();
        setListener();
    }

    private void initView() {
        if(mStep != 2){
            addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener(){
                @Override
                public void doOnClick(View v) {
                    goBack();
                }
            });
            mTvFailTip.setText(BLMultiResourceFactory.text(R.string.common_account_delete_process_fail));
        }else {
            // Clears the left title-bar views, so step 2 has no cancel control.
            removeLeftAllViews();
            mTvFailTip.setText(BLMultiResourceFactory.text(R.string.common_account_delete_error_home_data));
        }
        setTitle(BLMultiResourceFactory.text(R.string.common_account_delete_entrance));
        mTvContact.setVisibility(AppFunctionConfigs.supportFae ? View.VISIBLE : View.GONE);

    }

    private void setListener() {
        mBtnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_VALUE", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mTvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the support page without finishing this screen, so the caller gets no
                // result until a later choice.
                ARouter.getInstance().build("/common/support").navigation();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super is not called, so at step 2 the back key does nothing.
        if(mStep != 2){
            goBack();
        }
    }

    /**
     * Returns false so DestroyAccountActivity closes instead of retrying.
     */
    private void goBack() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_VALUE", false);
        setResult(RESULT_OK, intent);
        finish();
    }
}
