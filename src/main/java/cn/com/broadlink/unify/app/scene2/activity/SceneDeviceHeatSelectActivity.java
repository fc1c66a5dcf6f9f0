/*
 * Lets the user pick exactly one device for a scene. onCreate injects the presenter, attaches this
 * view, builds the list and then asks the presenter for devices filtered by a fixed string. The
 * presenter answers through showSupportDevices, which flags the device matching the endpoint
 * passed in by the caller and fills the list. A tap clears every other selection and marks the
 * tapped row. Save returns the chosen device's BLEndpointInfo under INTENT_BACK_KEY_DEVICE.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import dagger.android.AndroidInjection;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.model.SceneDevice;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;
import cn.com.broadlink.unify.app.scene2.view.ISceneDeviceSelectView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.List;

public class SceneDeviceHeatSelectActivity extends TitleActivity implements ISceneDeviceSelectView {
    /**
     * Result extra key under which the chosen BLEndpointInfo is returned.
     */
    public static final String INTENT_BACK_KEY_DEVICE = "INTENT_BACK_KEY_DEVICE";
    @BLViewInject(id = R.id.cl_empty)
    private ConstraintLayout clEmpty;
    protected SceneDeviceSelectPresenter mPresenter;

    @BLViewInject(id = R.id.rv_device)
    private RecyclerView rvDevice;

    @BLViewInject(id = R.id.tv_empty_dsc, textKey = R.string.common_account_device_no_go_add)
    private TextView tvEmptyDesc;
    private final List<SceneDevice> mDataList = new ArrayList();
    private InnerAdapter mAdapter;
    /**
     * Null until a preselection match or a tap. No shown code sets it back to null, and
     * showRightButtonState enables save only when it is set.
     */
    private SceneDevice selectedSceneDevice = null;
    /**
     * Endpoint chosen earlier, from the intent; null when absent, and then nothing is preselected.
     */
    private BLEndpointInfo selectedBLEndpointInfo = null;

    /**
     * Binds one device card: name, room, online text, icon, grey or offline text colours, and a
     * check mark shown only for the selected device.
     */
    public static class InnerAdapter extends BLBaseRecyclerAdapter<SceneDevice> {
        public InnerAdapter(List<SceneDevice> data) {
            super(data, R.layout.item_scene_dev_heat_card);
        }

        @Override
        public void onBindViewHolder(BLBaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            SceneDevice device = getItem(position);
            holder.setText(R.id.tv_name, device.getInfo().getFriendlyName());
            holder.setText(R.id.tv_room, device.getRoomName());
            // Offline devices show the offline label, all others the online label.
            holder.setText(R.id.tv_online_state, device.isOffline() ? BLMultiResourceFactory.text(R.string.common_main_offline) : BLMultiResourceFactory.text(R.string.common_main_online));
            ImageView ivIcon = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
            BLImageLoader.load(ivIcon.getContext(), device.getInfo().getIcon()).into(ivIcon);
            ((TextView) holder.get(R.id.tv_room)).setTextColor(holder.itemView.getContext().getResources().getColor(device.isOffline() ? R.color.main_device_offline : R.color.text_hint));
            ((TextView) holder.get(R.id.tv_online_state)).setTextColor(holder.itemView.getContext().getResources().getColor(device.isOffline() ? R.color.main_device_offline : R.color.text_hint));
            holder.get(R.id.iv_scene_select).setVisibility(device.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs after initView in onCreate, so the adapter exists when showSupportDevices fills it.
     */
    private void initData() {
        this.selectedBLEndpointInfo = (BLEndpointInfo) getIntent().getParcelableExtra("selectBlEndpointInfo");
        this.mPresenter.filterHeatSupportDevices(this, "000000000000000000000000c3aa0000");
    }

    private void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        this.rvDevice = recyclerView;
        recyclerView.setHasFixedSize(true);
        this.rvDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        InnerAdapter innerAdapter = new InnerAdapter(this.mDataList);
        this.mAdapter = innerAdapter;
        this.rvDevice.setAdapter(innerAdapter);
        RecyclerView.ItemAnimator itemAnimator = this.rvDevice.getItemAnimator();
        // Change animations are turned off so selection changes redraw rows without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Keeps at most one row selected. If row 1 is selected and row 3 is tapped, row 1 is cleared
     * and redrawn, then row 3 is set and redrawn. Tapping the row that is already selected clears
     * it and sets it again, so it stays selected.
     */
    private void onItemClick(int position) {
        for (int index = 0; index < this.mDataList.size(); index++) {
            if (this.mDataList.get(index).isSelected()) {
                this.mDataList.get(index).setSelected(false);
                this.mAdapter.notifyItemChanged(index);
            }
        }
        this.selectedSceneDevice = this.mDataList.get(position);
        this.mDataList.get(position).setSelected(true);
        this.mAdapter.notifyItemChanged(position);
        showRightButtonState();
    }

    private void showRightButtonState() {
        if (this.selectedSceneDevice == null) {
            setSaveRightBtnDisable();
        } else {
            setSaveRightBtnEnable();
        }
    }

    /**
     * Left empty; this screen returns its result from the save button instead.
     */
    @Override
    public void editAirDeviceList(List<BLEndpointInfo> endpoints) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        this.mPresenter.attachView(this);
        setContentView(R.layout.activity_scene_select_device);
        setBackBlackVisible();
        setTitle(R.string.common_scene_execute_device);
        setSaveRightBtnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent();
                // Uses selectedSceneDevice, which is non-null whenever showRightButtonState has
                // enabled this button.
                intent.putExtra(SceneDeviceHeatSelectActivity.INTENT_BACK_KEY_DEVICE, selectedSceneDevice.getInfo());
                setResult(RESULT_OK, intent);
                back();
            }
        });
        initView();
        addListener();
        initData();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void showSupportDevices(List<SceneDevice> list) {
        // With no devices only the empty state is shown, and save stays disabled unless a device
        // was already chosen.
        if (list.isEmpty()) {
            this.clEmpty.setVisibility(View.VISIBLE);
        } else {
            this.clEmpty.setVisibility(View.GONE);
            if (this.selectedBLEndpointInfo != null) {
                // The loop does not stop at the first match: every device with the same endpoint
                // id is flagged, and the last one becomes selectedSceneDevice.
                for (SceneDevice sceneDevice : list) {
                    if (this.selectedBLEndpointInfo.getEndpointId().equals(sceneDevice.getInfo().getEndpointId())) {
                        sceneDevice.setSelected(true);
                        this.selectedSceneDevice = sceneDevice;
                    }
                }
            }
            // Rows are appended to mDataList rather than replacing it.
            this.mDataList.addAll(list);
            this.mAdapter.notifyDataSetChanged();
        }
        showRightButtonState();
    }

    private void addListener() {
        // Adapter positions index directly into mDataList.
        this.mAdapter.setOnItemClickListener((BLBaseRecyclerAdapter.OnClickListener) position -> onItemClick(position));
    }

}
