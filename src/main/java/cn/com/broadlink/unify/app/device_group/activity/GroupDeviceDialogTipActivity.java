/*
 * Confirmation screen with a "no remind" tick box. The tick state lives in the image view's tag,
 * "1" for ticked and "0" for not, and flips on each tap of the row. Confirm stores a preference
 * only when the box is ticked, then returns RESULT_OK. Cancel just finishes, so the caller gets
 * the default RESULT_CANCELED.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseActivity;

public class GroupDeviceDialogTipActivity extends BaseActivity {

    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_main_group_creat_confirm)
    private TextView mTvTip;
    @BLViewInject(id = R.id.ll_check)
    private LinearLayout mLLCheck;
    @BLViewInject(id = R.id.img_check)
    private ImageView mImgCheck;
    @BLViewInject(id = R.id.rl_confirm)
    private RelativeLayout mRlConfirm;
    @BLViewInject(id = R.id.tv_confirm, textKey = R.string.common_general_button_confirm)
    private TextView mTvConfirm;
    @BLViewInject(id = R.id.rl_cancel)
    private RelativeLayout mRlCancel;
    @BLViewInject(id = R.id.tv_cancel, textKey = R.string.common_general_button_cancel)
    private TextView mTvCancel;
    @BLViewInject(id = R.id.tv_no_remind, textKey = R.string.common_general_no_remind)
    private TextView mTvNoRemind;

    /**
     * This is the preference key written on confirm. It is public, so other classes can read the
     * same key.
     */
    public static String SHOWDEVICEDIALOGTIP = "showDeviceDialogTip";

    @Override
    public int provideLayout() {
        // The layout must give img_check a starting tag. With no tag, getTag() returns null and
        // the equals calls in the listeners throw.
        return R.layout.activity_group_device_dialog_tip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListener();
    }

    private void setListener() {
        mLLCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tag other than "0" counts as ticked here and flips back to "0".
                if (mImgCheck.getTag().equals("0")) {
                    mImgCheck.setTag("1");
                    mImgCheck.setImageResource(R.mipmap.icon_select_pre);
                } else {
                    mImgCheck.setTag("0");
                    mImgCheck.setImageResource(R.mipmap.icon_select_nor);
                }
            }
        });

        mRlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a ticked box writes. An unticked confirm leaves any true stored earlier in
                // place.
                if (mImgCheck.getTag().equals("1")) {
                    // 设置无需提示
                    BLPreferencesUtils.putBoolean(GroupDeviceDialogTipActivity.this, SHOWDEVICEDIALOGTIP, true);
                }
                // setResult must come before finish, or the caller would not receive RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
