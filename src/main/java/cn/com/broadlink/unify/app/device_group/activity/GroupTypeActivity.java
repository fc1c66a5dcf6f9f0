/*
 * Lists device-group categories. Picking one asks the presenter for that category's product ids
 * and then opens GroupDeviceListSelectActivity. onCreate attaches the view, builds the list and
 * its adapter, requests the categories and then wires the click handler. updateView switches
 * between the list and an empty state. toDeviceSelectPage forwards the products and pids with a
 * group name and the category id. mCurrCategoryInfo links the click to that later callback.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import dagger.android.AndroidInjection;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.adapter.DeviceGroupTypeSelectAdapter;
import cn.com.broadlink.unify.app.device_group.presenter.GroupTypePresenter;
import cn.com.broadlink.unify.app.device_group.view.IGroupTypeView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeActivity extends TitleActivity implements IGroupTypeView {

    @BLViewInject(id = R.id.tv_title, textKey = R.string.common_main_creat_group)
    private TextView mTvTitle;
    @BLViewInject(id = R.id.tv_tip, textKey = R.string.common_main_group_creat_tip)
    private TextView mTvTip;
    @BLViewInject(id = R.id.ll_no_data)
    private LinearLayout mNoDataLayout;
    @BLViewInject(id = R.id.tv_nodata_title, textKey = R.string.common_main_creat_cannot_group)
    private TextView mNoDataTitle;
    @BLViewInject(id = R.id.tv_nodata_tip, textKey = R.string.common_main_creat_not_support_home_group)
    private TextView mNoDataTip;
    @BLViewInject(id = R.id.data_layout)
    private LinearLayout mDataLayout;
    @BLViewInject(id = R.id.rv_group)
    private RecyclerView mRvGroup;

    /**
     * The adapter holds this same list, so updateView changes it in place and then notifies the
     * adapter.
     */
    private List<CategoryInfo> mDevGroupCategroyList = new ArrayList<>();

    private DeviceGroupTypeSelectAdapter mDevGroupSelectAdapter;
    protected GroupTypePresenter mGroupTypePresenter;

    /**
     * Set on each item click. toDeviceSelectPage reads its name and id, so that callback depends
     * on a click having happened first.
     */
    private CategoryInfo mCurrCategoryInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_group_type);

        // attachView comes before initData, so the view is bound before the category request.
        // initView must run before setListener, because the adapter that setListener uses is
        // created in initView.
        mGroupTypePresenter.attachView(this);
        initView();
        initData();
        setListener();
    }

    private void initData() {
        ArrayList<String> args = new ArrayList<>();
        args.add("18");
        mGroupTypePresenter.getGroupCategoryList(args);
    }

    private void initView() {
        setBackBlackVisible();
        mRvGroup.setLayoutManager(new LinearLayoutManager(this));
        mDevGroupSelectAdapter = new DeviceGroupTypeSelectAdapter(this, mDevGroupCategroyList);
        mRvGroup.setAdapter(mDevGroupSelectAdapter);
    }

    @Override
    public void updateView(List<CategoryInfo> categoryInfoList) {

        // A null or empty result hides the list and shows the no-data block instead.
        if (categoryInfoList == null || categoryInfoList.size() == 0) {
            mDataLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mDataLayout.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);

            // Appends without clearing, so a second call adds to the rows already shown.
            mDevGroupCategroyList.addAll(categoryInfoList);
            mDevGroupSelectAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        mDevGroupSelectAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // -1 means there is no valid adapter position. Returning here keeps get(-1) from
                // throwing.
                if (position == -1) {
                    return;
                }
                mCurrCategoryInfo = mDevGroupCategroyList.get(position);
                mGroupTypePresenter.getGroupPidList(mCurrCategoryInfo.getCategoryid());
            }
        });
    }

    @Override
    public void toDeviceSelectPage(ArrayList<ProductInfo> productInfos, ArrayList<String> pids) {
        // With no products nothing opens, and this page stays on screen.
        if (productInfos.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, GroupDeviceListSelectActivity.class);
        intent.putParcelableArrayListExtra("INTENT_ARRAY", productInfos);
        // The name is the category name, a space, then the localized group text. For example,
        // "Light" becomes "Light Group" when that text reads "Group".
        intent.putExtra("INTENT_NAME", mCurrCategoryInfo.getName()+" "+BLMultiResourceFactory.text(R.string.common_main_group_name_group));
        intent.putExtra("INTENT_ID", mCurrCategoryInfo.getCategoryid());
        intent.putStringArrayListExtra("INTENT_PIDS", pids);
        startActivity(intent);
        // finish removes this picker, so going back from the selection page skips it.
        finish();
    }

    /**
     * Builds a new dialog on each call.
     */
    @Override
    public BLProgressDialog getProgessDialog() {
        return BLProgressDialog.createDialog(this);
    }
}
