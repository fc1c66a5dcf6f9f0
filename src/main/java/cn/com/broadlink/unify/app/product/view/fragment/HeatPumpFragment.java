/*
 * Heat-pump version of the one-entry category picker: initData puts a single CategoryInfo with a
 * fixed category id into the list that the adapter shows. Tapping it marks the global category as
 * heat pump, clears the stored Bluetooth scan device, starts DeviceSmartConfigWifiInfoActivity and
 * closes the host activity.
 */
package cn.com.broadlink.unify.app.product.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.databinding.FragmentHeatpumpBinding;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.adapter.DeviceCategoryAdapter;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseKtFragment;

import java.util.ArrayList;
import java.util.List;

public final class HeatPumpFragment extends BaseKtFragment<FragmentHeatpumpBinding> {

    private final  List<CategoryInfo>      mCategoryList = new ArrayList<>();

    @Override
    public int layoutId() {
        return  R.layout.fragment_heatpump;
    }
    @Override
    public void initData() {
        BLLogUtils.e("HeatPumpFragment__initData()");
        // Clearing before adding prevents duplicate entries when initData is called again.
        mCategoryList.clear();
        CategoryInfo categoryInfo = new CategoryInfo();
        categoryInfo.setCategoryid("feaf357655e93c98101e721475a55e04");
        mCategoryList.add(categoryInfo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DeviceCategoryAdapter mAdapter = new DeviceCategoryAdapter(getActivity(), mCategoryList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        getMBinding().rvData.setLayoutManager(mLayoutManager);
        getMBinding().rvData.setAdapter(mAdapter);

        // Every row, whatever its position, leads to the same configuration screen.
        mAdapter.setOnItemClickListener((view, position) ->{
            openSmartConfig(getActivity());
        });

    }

    private void openSmartConfig(Activity activity) {
        // Assigned before the activity null check, so the global category is switched to heat pump
        // even when no activity is attached and nothing is launched.
        CategoryUtil.CATEGORY_TYPE = DeviceCategoryType.HEAT_PUMP;

        if (activity != null) {
            // Resets the shared Bluetooth scan result so an earlier scan's device does not carry
            // into this flow.
            BlueToothScanUtil.Scan_BluetoothDevice = null;
            Intent intent = new Intent();
            intent.setClass(activity, DeviceSmartConfigWifiInfoActivity.class);
            startActivity(intent);
            // The host activity is closed after the launch, so this picker is not left on the back
            // stack.
            activity.finish();
        }
    }
}
