/*
 * Runs account deletion as a three-step progress screen backed by DestoryAccountPresenter. The
 * start button hides the intro, shows the progress area, removes the cancel button and passes the
 * intent's account and code to deleteAccountTask. The IDestoryAccountView callbacks then drive the
 * screen: onDestoryStep moves the step rows forward, destorySuccess starts a countdown through
 * mHandler and mRunable that ends in toLoginActivity, and destoryFail opens
 * DestroyAccountFailActivity. Its result either restarts the deletion or leaves the screen.
 */
package cn.com.broadlink.unify.app.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
import cn.com.broadlink.unify.app.account.view.IDestoryAccountView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import dagger.android.AndroidInjection;

public class DestroyAccountActivity extends TitleActivity implements IDestoryAccountView {

    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_account_delete_security_verification)
    private TextView mTvTip;

    @BLViewInject(id = R.id.ll_start)
    private LinearLayout mLlStart;

    @BLViewInject(id = R.id.tv_destory_title, textKey = R.string.common_account_delete_start_wait)
    private TextView mTvDestoryTitle;

    @BLViewInject(id = R.id.tv_destory_tip, textKey = R.string.common_account_delete_process_tip)
    private TextView mTvDestoryTip;

    @BLViewInject(id = R.id.tv_step_one, textKey = R.string.common_account_delete_process_family_data)
    private TextView mTvStepOne;

    @BLViewInject(id = R.id.tv_step_two, textKey = R.string.common_account_delete_process_account)
    private TextView mTvStepTwo;

    @BLViewInject(id = R.id.tv_step_three, textKey = R.string.common_account_delete_process_done)
    private TextView mTvStepThree;

    @BLViewInject(id = R.id.ll_destroy_suc)
    private LinearLayout mSuccLayout;

    @BLViewInject(id = R.id.tv_suc_tip, textKey = R.string.common_account_delete_process_complete_title)
    private TextView mSuccTip;

    @BLViewInject(id = R.id.tv_countdown, textKey = R.string.common_account_delete_process_complete_tip)
    private TextView mSuccCountDown;

    @BLViewInject(id = R.id.center_line_one)
    private View mCenterLineOne;

    @BLViewInject(id = R.id.center_line_two)
    private View mCenterLineTwo;

    @BLViewInject(id = R.id.one_step_layout)
    private LinearLayout mOneStepLayout;

    @BLViewInject(id = R.id.two_step_layout)
    private LinearLayout mTwoStepLayout;

    @BLViewInject(id = R.id.three_step_layout)
    private LinearLayout mThreeStepLayout;

    @BLViewInject(id = R.id.one_step_loading)
    private ProgressBar mOneStepLoading;

    @BLViewInject(id = R.id.two_step_loading)
    private ProgressBar mTwoStepLoading;

    @BLViewInject(id = R.id.three_step_loading)
    private ProgressBar mThreeStepLoading;

    @BLViewInject(id = R.id.one_step_success)
    private ImageView mOneStepSuccess;

    @BLViewInject(id = R.id.two_step_success)
    private ImageView mTwoStepSuccess;

    @BLViewInject(id = R.id.three_step_success)
    private ImageView mThreeStepSuccess;

    @BLViewInject(id = R.id.ll_destory)
    private LinearLayout mLlDestory;

    @BLViewInject(id = R.id.btn_start_destory, textKey = R.string.common_account_delete_start)
    private Button mBtnStartDestory;

    /**
     * These three fields are assigned by DestroyAccountActivity_MembersInjector, which is why they
     * are not private.
     */
    protected DestoryAccountPresenter mDestoryAccountPresenter;

    protected BLFamilyDataManager mFamilyDataManager;

    protected BLAccountService mIAccountService;

    private String mAccount;
    /**
     * Created in onCreate with the no-argument Handler constructor, so it is bound to the main
     * thread's looper. Message 0 means a countdown tick and message 1 means the countdown is done.
     */
    private Handler mHandler;
    /**
     * Seconds left in the success countdown. destorySuccess sets it to 3 and mRunable decrements
     * it.
     */
    private int mIndex;
    /**
     * Stays null until destorySuccess builds it. The tick case of mHandler reposts it.
     */
    private Runnable mRunable;
    /**
     * Set in startDelete and never cleared, so once deletion starts the back key stays inert for
     * the rest of this activity's life.
     */
    private boolean mIsStartDestory;
    private String mVcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the presenter and services before the views are set up
        AndroidInjection.inject(this);
        setContentView(R.layout.acitivity_destory_account);
        // attachView needs the presenter to be already injected by AndroidInjection.inject above.
        mDestoryAccountPresenter.attachView(this);
        // initData must run before initView, because initView formats the tip text with mAccount.
        initData();
        initView();
        setListener();
    }

    private void initData() {
        mAccount = getIntent().getStringExtra("INTENT_ACCOUNT");
        mVcode = getIntent().getStringExtra("INTENT_CODE");
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 0: countdown tick, 1: countdown finished
                switch (msg.what) {
                    case 0:
                        // Reposting happens before the text update. mIndex has already been
                        // decremented by the runnable, so the text shows the remaining seconds.
                        mHandler.postDelayed(mRunable, 1000);
                        mSuccCountDown.setText(BLMultiResourceFactory.text(R.string.common_account_delete_process_complete_tip, mIndex));
                        break;
                    case 1:
                        toLoginActivity();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void initView() {
        // This cancel button exists only until startDelete removes the left title-bar views.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                back();
            }
        });
        setTitle(BLMultiResourceFactory.text(R.string.common_account_delete_entrance));
        mTvTip.setText(BLMultiResourceFactory.text(R.string.common_account_delete_security_verification, mAccount));

    }

    private void setListener() {
        mBtnStartDestory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDelete();
            }
        });
    }

    /**
     * Also called from onActivityResult on retry. That is why it hides the success layout as well
     * as the start layout, resetting the view before a new attempt.
     */
    private void startDelete() {
        mLlStart.setVisibility(View.GONE);
        mSuccLayout.setVisibility(View.GONE);
        mLlDestory.setVisibility(View.VISIBLE);
        // Removing the cancel button, together with mIsStartDestory in onBackPressed, leaves no
        // way out of the screen while deletion runs.
        removeLeftAllViews();
        mDestoryAccountPresenter.deleteAccountTask(mAccount, mVcode);
        mIsStartDestory = true;
    }

    /**
     * Local family data is cleared and the session logged out before the login screen opens. The
     * NEW_TASK and CLEAR_TASK flags clear the existing task, so no earlier screen stays reachable
     * behind the login screen.
     */
    private void toLoginActivity() {
        mFamilyDataManager.getFamilyDBHelper().deleteAllFamilyList();
        mIAccountService.loginOut();
        Intent intent = new Intent(mApplication, AccountLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        back();
    }

    /**
     * Each step marks the previous row done, with the tick shown and the emphasis colour, and
     * shows the next row loading in the theme colour. Example: for step 1, row one's spinner hides
     * and its tick appears, then line one and row two appear with a spinner. Step 0 resets rows
     * two and three, and values outside 0 to 3 do nothing.
     */
    @Override
    public void onDestoryStep(int steps) {
        if (steps == 0) {
            mOneStepLayout.setVisibility(View.VISIBLE);
            mTwoStepLayout.setVisibility(View.GONE);
            mThreeStepLayout.setVisibility(View.GONE);
            mCenterLineOne.setVisibility(View.GONE);
            mCenterLineTwo.setVisibility(View.GONE);
            mOneStepLoading.setVisibility(View.VISIBLE);
            mOneStepSuccess.setVisibility(View.GONE);
            mTvStepOne.setTextColor(getResources().getColor(R.color.theme_normal));
        } else if (steps == 1) {
            mOneStepLoading.setVisibility(View.GONE);
            mOneStepSuccess.setVisibility(View.VISIBLE);
            mTvStepOne.setTextColor(getResources().getColor(R.color.text_emphasis));
            mCenterLineOne.setVisibility(View.VISIBLE);
            mTwoStepLayout.setVisibility(View.VISIBLE);
            mTwoStepLoading.setVisibility(View.VISIBLE);
            mTwoStepSuccess.setVisibility(View.GONE);
            mTvStepTwo.setTextColor(getResources().getColor(R.color.theme_normal));
        } else if (steps == 2) {
            mTvStepTwo.setTextColor(getResources().getColor(R.color.text_emphasis));
            mTwoStepLoading.setVisibility(View.GONE);
            mTwoStepSuccess.setVisibility(View.VISIBLE);
            mCenterLineTwo.setVisibility(View.VISIBLE);
            mThreeStepLayout.setVisibility(View.VISIBLE);
            mThreeStepLoading.setVisibility(View.VISIBLE);
            mThreeStepSuccess.setVisibility(View.GONE);
            mTvStepThree.setTextColor(getResources().getColor(R.color.theme_normal));
        } else if (steps == 3) {
            mTvStepThree.setTextColor(getResources().getColor(R.color.text_emphasis));
            mThreeStepLoading.setVisibility(View.GONE);
            mThreeStepSuccess.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void destorySuccess() {
        mSuccLayout.setVisibility(View.VISIBLE);
        mLlDestory.setVisibility(View.GONE);
        mIndex = 3;
        mSuccCountDown.setText(BLMultiResourceFactory.text(R.string.common_account_delete_process_complete_tip, 3));
        // Clears any pending tick or runnable from an earlier countdown, so two countdowns never
        // run at once.
        mHandler.removeCallbacksAndMessages(null);
        // Example: mIndex 3; the first run sets 2 and the tick shows 2; the next sets 1 and shows
        // 1; the last sets 0 and sends 1, which opens login. That is three one-second delays in
        // all.
        mRunable = new Runnable() {
            @Override
            public void run() {
                mIndex--;
                if (mIndex > 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
        mHandler.postDelayed(mRunable, 1000);
    }

    /**
     * The failed step is passed on as INTENT_VALUE. Request code 1 is the one matched in
     * onActivityResult.
     */
    @Override
    public void destoryFail(int step) {
        Intent intent = new Intent(this, DestroyAccountFailActivity.class);
        intent.putExtra("INTENT_VALUE", step);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves this screen as it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // DestroyAccountFailActivity returns RESULT_OK with INTENT_VALUE true for try again
            // and false for leaving. A missing extra counts as leaving.
            if (data.getBooleanExtra("INTENT_VALUE", false)) {
                startDelete();
            } else {
                back();
            }
        }
    }

    /**
     * super is not called, so the system back action never runs here; before deletion starts,
     * back() is used instead.
     */
    @Override
    public void onBackPressed() {
        if (!mIsStartDestory) {
            back();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown, so toLoginActivity cannot run after this activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
