/*
 * Shows the devices a scene can use and returns the tapped one to its caller. onCreate builds the
 * list and adapter first, then wires the click handler, then asks the presenter for devices. The
 * presenter's answer arrives in showSupportDevices, which appends to mDataList; the adapter holds
 * that same list, so a notify is enough to show the new rows. A tap puts that row's endpoint info
 * into the result intent under INTENT_BACK_KEY_DEVICE, which SceneDetailActivity reads for
 * REQUEST_CODE_DEV.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import dagger.android.AndroidInjection;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;


import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.model.SceneDevice;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;
import cn.com.broadlink.unify.app.scene2.view.ISceneDeviceSelectView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the devices that filterAirSupportDevices reports. Tapping one returns its endpoint to the
 * caller with RESULT_OK and closes.
 */
public class SceneDeviceSelectActivity extends TitleActivity implements ISceneDeviceSelectView {

    public static final String                  INTENT_BACK_KEY_DEVICE = "INTENT_BACK_KEY_DEVICE";

    /**
     * Shared by reference with InnerAdapter, so it must be changed in place and never reassigned.
     */
    public final List<SceneDevice>              mDataList              = new ArrayList<>();

    public SceneDeviceSelectPresenter           mPresenter;
    public RecyclerView                         mRecyclerView;
    public InnerAdapter                         mAdapter;

    public BLEndpointDataManager                mEndpointDataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);

        mPresenter.attachView(this);

        setContentView(R.layout.activity_recyclerview);
        setBackBlackVisible();
        setTitle(R.string.common_scene_execute_device);

        // initView has to run before addListener, because the click handler is set on mAdapter;
        // initData runs last so that the adapter exists when results arrive.
        initView();

        addListener();

        initData();
    }

    private void initData() {
        mPresenter.filterAirSupportDevices(this);
    }

    private void initView() {

        mRecyclerView = findViewById(R.id.rv_content);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new InnerAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void addListener() {

        mAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                final Intent intent = new Intent();
                intent.putExtra(INTENT_BACK_KEY_DEVICE, mDataList.get(position).getInfo());
                SceneDeviceSelectActivity.this.setResult(Activity.RESULT_OK, intent);
                back();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showSupportDevices(List<SceneDevice> data) {
        // Appends without clearing earlier rows, and an empty list leaves the view untouched.
        if (!data.isEmpty()) {
            mDataList.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void editAirDeviceList(List<BLEndpointInfo> endpoints) {
    }

    public static class InnerAdapter extends BLBaseRecyclerAdapter<SceneDevice> {

        public InnerAdapter(List<SceneDevice> objects) {
            super(objects, R.layout.item_scene_dev_card);
        }

        @Override
        public void onBindViewHolder(BLBaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Offline rows show the offline label and use the offline color for both the room and
            // the state text; online rows use the hint color.
            final SceneDevice item = getItem(position);
            holder.setText(R.id.tv_name, item.getInfo().getFriendlyName());
            holder.setText(R.id.tv_room, item.getRoomName());
            holder.setText(R.id.tv_online_state, item.isOffline() ? BLMultiResourceFactory.text(R.string.common_main_offline) : BLMultiResourceFactory.text(R.string.common_main_online));

            final ImageView iv_icon = holder.itemView.findViewById(R.id.iv_icon);
            BLImageLoader.load(iv_icon.getContext(), item.getInfo().getIcon()).into(iv_icon);

            ((TextView) holder.get(R.id.tv_room)).setTextColor(holder.itemView.getContext().getResources().getColor(item.isOffline() ? R.color.main_device_offline : R.color.text_hint));
            ((TextView) holder.get(R.id.tv_online_state)).setTextColor(holder.itemView.getContext().getResources().getColor(item.isOffline() ? R.color.main_device_offline : R.color.text_hint));
        }

    }

}
