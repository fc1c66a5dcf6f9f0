/*
 * Lets the user test the hot air-conditioner remote-code plans taken from the IrTreeResult in the
 * launch intent. Up to three plans are listed at first. The rest are held in mAllData and revealed
 * one at a time behind a "remaining N" placeholder row. Pressing next downloads the current plan's
 * AC code, then opens AirConditionMainActivity for a result; result code 2001 advances to the next
 * plan and updates the button and hint texts. The back key and swipe-back are disabled, and the
 * cancel button asks for confirmation before opening the device type selection screen.
 */
package cn.com.broadlink.unify.app.android_ir.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.android_ir.constants.ConstantsIr;
import cn.com.broadlink.unify.app.android_ir.view.adapter.IrTreeAdapter;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeManager;
import cn.com.broadlink.unify.libs.ircode.data.IrTreeResult;
import cn.com.broadlink.unify.libs.ircode.db.data.IRBrandInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 空调测试选择方案
 */
public class AcHotSelectActivity extends TitleActivity {

    /**
     * Request code that onActivityResult checks before advancing to the next plan.
     */
    public static final int REQUEST_TEST = 1001;

    @BLViewInject(id = R.id.tv_hint_title, textKey = R.string.common_ir_tree_hot_select_title)
    public TextView                   mTVHintTitle;
    @BLViewInject(id = R.id.tv_hint_content, textKey = R.string.common_ir_tree_hot_select_tips_ac)
    public TextView                   mTVHintContent;
    @BLViewInject(id = R.id.btn_next, textKey = R.string.common_ir_tree_hot_test_plan)
    public Button                     mBtnNext;
    @BLViewInject(id = R.id.rv_plan)
    public RecyclerView               mRVPlan;
    public IrTreeAdapter              mAdapter;
    /**
     * Set once the current plan is the last one. Sent to the test screen as INTENT_LAST_ONE.
     */
    public boolean                    mFinal;
    /**
     * Rows handed to the adapter: the plans revealed so far, plus a trailing placeholder row with
     * no index or IR id while plans remain hidden.
     */
    public List<IrTreeAdapter.IrTreeItem> mData         = new ArrayList<>();
    /**
     * Every plan in order, with no placeholder row. Its size is the total plan count used for
     * mFinal.
     */
    public List<IrTreeAdapter.IrTreeItem> mAllData      = new ArrayList<>();
    public IrTreeResult               mIrTreeResult;
    public BLProgressDialog           mDialog;
    public BLIRCodeManager mIrDataManager;

    public IRBrandInfo mBrandInfo;

    //====================================================================================
    // 数据初始化

    private void initData() {
        mIrTreeResult = (IrTreeResult) getIntent().getSerializableExtra(
                "INTENT_IR_TREE");
        mBrandInfo = (IRBrandInfo) getIntent().getSerializableExtra(
                "INTENT_BRAND_INFO");

        int planNum = mIrTreeResult.getRespbody().getHotircode()
                                   .getIrcodeid().size();
        // Caps the first batch at three plans. For example, 5 IR ids give mData = [plan 1, plan 2,
        // plan 3, "remaining 2"] and mAllData = plans 1 to 5. With 1 id there is no placeholder
        // and mFinal is true.
        int showMax = planNum > 3 ? 3 : planNum;

        // 初始化前三个数据
        int index = 1;
        for (int i = 0; i < showMax; i++) {
            IrTreeAdapter.IrTreeItem item = new IrTreeAdapter.IrTreeItem();
            item.setIndex("" + index);
            // The index is 1-based and stored as text. Only plans 1 to 3 get an extra hint
            // appended to their name.
            String name = BLMultiResourceFactory.text(R.string.common_ir_tree_hot_plan, item.getIndex());
            if (index == 1) {
                name += BLMultiResourceFactory.text(R.string.common_ir_tree_hot_plan_hint1);
            } else if (index == 2) {
                name += BLMultiResourceFactory.text(R.string.common_ir_tree_hot_plan_hint2);
            } else if (index == 3) {
                name += BLMultiResourceFactory.text(R.string.common_ir_tree_hot_plan_hint3);
            }

            item.setName(name);
            item
                    .setIrId(mIrTreeResult.getRespbody().getHotircode()
                                          .getIrcodeid().get(i));
            // The page title carries the plan's position and the total plan count, and is later
            // sent to the test screen.
            item.setPageTitle(BLMultiResourceFactory.text(R.string.common_plan_title, index,
                    mIrTreeResult.getRespbody().getHotircode()
                                 .getIrcodeid().size()));
            index++;
            mData.add(item);
        }

        // The copy is taken before the placeholder is added, so mAllData holds only real plans.
        mAllData.addAll(mData);

        // 初始化剩余的数据
        for (int j = showMax; j < mIrTreeResult.getRespbody().getHotircode()
                                               .getIrcodeid().size(); j++) {
            IrTreeAdapter.IrTreeItem itemAll = new IrTreeAdapter.IrTreeItem();
            itemAll.setIndex("" + index);
            itemAll.setName(BLMultiResourceFactory.text(R.string.common_ir_tree_hot_plan, itemAll.getIndex()));
            itemAll
                    .setIrId(mIrTreeResult.getRespbody().getHotircode()
                                          .getIrcodeid().get(j));
            itemAll.setPageTitle(BLMultiResourceFactory.text(R.string.common_plan_title, index,
                    mIrTreeResult.getRespbody().getHotircode()
                                 .getIrcodeid().size()));
            index++;
            mAllData.add(itemAll);
        }

        // 添加最后一个item（剩余方案数）
        if (mAllData.size() > mData.size()) {
            IrTreeAdapter.IrTreeItem items = new IrTreeAdapter.IrTreeItem();
            items.setName(BLMultiResourceFactory.text(R.string.common_ir_tree_hot_remainder, mAllData.size()
                    - mData.size()));
            mData.add(items);
        }
        mFinal = mAllData.size() == 1;
    }

    //====================================================================================
    // 界面初始化

    private void initView() {
        setSwipeBackEnable(false);

        // 设置方案列表
        mRVPlan.setLayoutManager(new LinearLayoutManager(this));
        // initView has to run after initData, because the adapter is built on mData and the hint
        // reads mBrandInfo.
        mAdapter = new IrTreeAdapter(mData);
        mRVPlan.setAdapter(mAdapter);

        // 设置按钮文本
        mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_ir_tree_hot_test_plan, 1));

        // 设置顶部文本
        String panelTitle = BLMultiResourceFactory.text(R.string.common_panel_air_conditioner);
        // The hint text is filled with the brand name and the translated air-conditioner panel
        // name.
        mTVHintContent.setText(BLMultiResourceFactory.text(R.string.common_ir_tree_hot_select_tips_ac, mBrandInfo.getBrand(), panelTitle));

        mDialog = BLProgressDialog.createDialog(this, BLMultiResourceFactory.text(R.string.common_general_load_ing));
    }

    //====================================================================================
    // 界面事件的监听

    private void setListener() {
        // Confirming the dialog starts IrDeviceTypeSelectActivity. This screen does not call
        // finish here.
        addLeftBtn(BLMultiResourceFactory.text(R.string.common_general_button_cancel), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                BLAlertDialog.Builder(AcHotSelectActivity.this)
                             .setMessage(BLMultiResourceFactory.text(R.string.common_ir_exit_add_confirm))
                             .setCacelButton(
                                     BLMultiResourceFactory.text(R.string.common_ir_continue_add))
                             .setConfimButton(
                                     BLMultiResourceFactory.text(R.string.common_ir_exit_add),
                                     new BLAlertDialog.OnBLDialogBtnListener() {

                                         @Override
                                         public void onClick(Button button) {
                                             Intent intent = new Intent(AcHotSelectActivity.this, IrDeviceTypeSelectActivity.class);
                                             startActivity(intent);
                                         }
                                     }).show();
            }
        });

        // Re-testing downloads with isResult false, so the test screen is opened without a result
        // and cannot advance the plan list.
        mAdapter.setReTestClickListener(new IrTreeAdapter.ReTestClickListener() {

            @Override
            public void onClick(IrTreeAdapter.IrTreeItem item) {
                downloadAcCode(item.getPageTitle(), item.getIrId(), false);
            }
        });

        // Uses the adapter's current item. With isResult true, a 2001 result from the test screen
        // moves to the next plan.
        mBtnNext.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                downloadAcCode(mAdapter.getCurrentItem().getPageTitle(),
                        mAdapter.getCurrentItem().getIrId(), true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIrDataManager = new BLIRCodeManager();
        setContentView(R.layout.activity_ir_tree_hot_select);
        setTitle(BLMultiResourceFactory.text(R.string.common_ir_add_device_title));
        // The order matters: initData fills mData and mBrandInfo, initView creates mAdapter from
        // them, and setListener needs mAdapter.
        initData();
        initView();
        setListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_TEST with result code 2001 changes the list. Any other result leaves the
        // screen as it is.
        if (requestCode == REQUEST_TEST && resultCode == 2001) {
            // When the current step is the last row, that row is swapped for the next plan from
            // mAllData; after the removal, mData.size() is that plan's position. For example,
            // mData [p1, p2, p3, rem2] with 5 plans becomes [p1, p2, p3, p4, rem1]. When nothing
            // remains, mFinal is set instead of adding a new placeholder.
            if (mAdapter.getCurrentStep() == (mData.size() - 1)) {
                mData.remove(mData.size() - 1);
                mData.add(mAllData.get(mData.size()));
                if (mData.size() < mAllData.size()) {
                    IrTreeAdapter.IrTreeItem items = new IrTreeAdapter.IrTreeItem();
                    items.setName(BLMultiResourceFactory.text(R.string.common_ir_tree_hot_remainder, mAllData.size()
                            - mData.size()));
                    mData.add(items);
                } else if (mData.size() == mAllData.size()) {
                    mFinal = true;
                }
            }
            mAdapter.nextStep();
            // Reaching the last index of mAllData marks the current plan as the last one, and
            // toTestActivity passes that on.
            if (mAdapter.getCurrentStep() == mAllData.size() - 1) {
                mFinal = true;
            }
            // Scrolls to the end so that a newly revealed row is visible.
            mRVPlan.scrollToPosition(mData.size() - 1);
            mBtnNext.setText(BLMultiResourceFactory.text(R.string.common_ir_tree_hot_test_plan,
                    mAdapter.getCurrentItem().getIndex()));
            // The title names both the previous plan and the current plan, using the adapter's
            // step state after nextStep.
            String hint = BLMultiResourceFactory.text(
                    R.string.common_ir_tree_hot_title_next_match,
                    mAdapter.getPreviousItem().getIndex(),
                    mAdapter.getCurrentItem().getIndex());
            mTVHintTitle.setText(hint);
            hint = BLMultiResourceFactory.text(R.string.common_ir_tree_hot_hint_title_next,
                    mAdapter.getCurrentItem().getIndex());
            mTVHintContent.setText(hint);
        }
    }

    /**
     * 空调的下载
     */
    private void downloadAcCode(final String pageTitle, final String irId, final boolean isResult) {
        mDialog.show();

        // Builds the download URL from the license id and IR id. Locale.ENGLISH keeps the
        // formatting independent of the device locale.
        String url = String.format(Locale.ENGLISH, ConstantsIr.DOWNLOAD_AC_FILE_PATH, BLLet.getLicenseId(), irId);
        mIrDataManager.downloadAcCode(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResult>() {
            @Override
            public void onComplete() {
                mDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the progress dialog. No message is shown and no navigation
                // happens.
                onComplete();
            }

            @Override
            public void onNext(BaseResult baseData) {
                // Success opens the test screen and status -16107 opens the verification screen.
                // Any other status shows nothing and only closes the dialog on completion.
                if(baseData != null) {
                    if(baseData.isSuccess()) {
                        toTestActivity(pageTitle, irId, isResult);
                    }else if(baseData.getStatus() == -16107){
                        toVerificationActivity();
                    }
                }
            }
        });
    }

    private void toVerificationActivity() {
        Intent intent = new Intent(this, IrVerificationCodeActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转测试页面
     */
    private void toTestActivity(String pageTitle, String irId, boolean isResult) {
        // INTENT_MODE 1, the page title, the IR id and the brand info are passed to the test
        // screen in every case.
        Intent intent = new Intent(this, AirConditionMainActivity.class);
        intent.putExtra("INTENT_MODE", 1);
        intent.putExtra("INTENT_TITLE", pageTitle);
        intent.putExtra("INTENT_IR_ID", irId);
        intent.putExtra("INTENT_BRAND_INFO", mBrandInfo);
        // Only result launches carry INTENT_LAST_ONE and are matched by onActivityResult through
        // REQUEST_TEST.
        if (isResult) {
            intent.putExtra("INTENT_LAST_ONE", mFinal);
            startActivityForResult(intent, REQUEST_TEST);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Swipe-back is also turned off in initView, which leaves the title bar's cancel dialog as the
     * exit this screen offers.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
