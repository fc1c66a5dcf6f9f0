/*
 * Lets the user pick several devices for a scene's air action. onCreate injects the presenter,
 * attaches this view, builds the list and finally asks the presenter for air-capable devices. The
 * presenter answers through showSupportDevices, which marks the devices whose endpoint id appears
 * in the intent's preselected list. A tap toggles a row: it flips the device's selected flag and
 * adds it to or removes it from selectedItems. The save button is enabled only while that set is
 * non-empty. In edit mode, saving hands the chosen endpoints to the presenter, and
 * editAirDeviceList returns a list as the activity result and closes the screen.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import dagger.android.AndroidInjection;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.adapter.SceneAirDeviceSelectAdapter;
import cn.com.broadlink.unify.app.scene2.model.SceneDevice;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;
import cn.com.broadlink.unify.app.scene2.view.ISceneDeviceSelectView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SceneAirDeviceSelectActivity extends TitleActivity implements ISceneDeviceSelectView {
    @BLViewInject(id = R.id.cl_empty)
    private ConstraintLayout clEmpty;
    /**
     * Read from "INTENT_KEY_MODE"; the save button acts only when this equals "MODE_EDIT".
     */
    private String mSceneMode;

    @BLViewInject(id = R.id.rv_content)
    private RecyclerView mRecyclerView;
    protected SceneDeviceSelectPresenter mPresenter;
    private SceneAirDeviceSelectAdapter sceneAirDeviceSelectAdapter;

    @BLViewInject(id = R.id.tv_empty_dsc)
    private TextView tvEmptyDesc;
    /**
     * Endpoints chosen earlier, from the intent; null when the extra is absent, in which case
     * nothing is preselected.
     */
    private List<BLEndpointInfo> selectBlEndPontInfoList;
    /**
     * Passed to the adapter in initView and later filled in place by showSupportDevices, followed
     * by notifyDataSetChanged.
     */
    private final List<SceneDevice> mDataList = new ArrayList();
    /**
     * A LinkedHashSet keeps insertion order, so the saved list starts with preselected devices in
     * intent order and then follows tap order.
     */
    private Set<SceneDevice> selectedItems = new LinkedHashSet();

    private void initData() {
        this.selectBlEndPontInfoList = getIntent().getParcelableArrayListExtra("selectBlEndpointInfoList");
        // Called last in onCreate, so the adapter and listener already exist when
        // showSupportDevices runs.
        this.mPresenter.filterAirSupportDevices(this);
    }

    private void initView() {
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SceneAirDeviceSelectAdapter sceneAirDeviceSelectAdapter = new SceneAirDeviceSelectAdapter(this.mDataList);
        this.sceneAirDeviceSelectAdapter = sceneAirDeviceSelectAdapter;
        this.mRecyclerView.setAdapter(sceneAirDeviceSelectAdapter);
        RecyclerView.ItemAnimator itemAnimator = this.mRecyclerView.getItemAnimator();
        // Turning off change animations lets notifyItemChanged redraw a tapped row without a
        // cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Toggles one row: tapping an unselected row at position 2 adds it to selectedItems and marks
     * it; tapping it again removes and unmarks it.
     */
    private void onItemClick(int i) {
        if (!this.mDataList.get(i).isSelected()) {
            this.selectedItems.add(this.mDataList.get(i));
            this.mDataList.get(i).setSelected(true);
        } else {
            this.selectedItems.remove(this.mDataList.get(i));
            this.mDataList.get(i).setSelected(false);
        }
        // The button state is refreshed from selectedItems, so deselecting the last row disables
        // save.
        showRightButtonState();
        this.sceneAirDeviceSelectAdapter.notifyItemChanged(i);
    }

    private void showRightButtonState() {
        if (this.selectedItems.isEmpty()) {
            setSaveRightBtnDisable();
        } else {
            setSaveRightBtnEnable();
        }
    }

    @Override
    public void editAirDeviceList(List<BLEndpointInfo> endpoints) {
        Intent intent = new Intent();
        // putParcelableArrayListExtra needs an ArrayList, so the cast throws ClassCastException if
        // endpoints is some other List type.
        intent.putParcelableArrayListExtra("INTENT_KEY_LIST_SCENE", (ArrayList) endpoints);
        setResult(RESULT_OK, intent);
        back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because mPresenter is null until AndroidInjection
        // fills it.
        AndroidInjection.inject(this);
        this.mPresenter.attachView(this);
        setContentView(R.layout.activity_scene_select_device);
        setBackBlackVisible();
        setTitle(R.string.common_scene_execute_device);
        this.mSceneMode = getIntent().getStringExtra("INTENT_KEY_MODE");
        setSaveRightBtnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ArrayList<BLEndpointInfo> endpointInfo = new ArrayList();
                // Only entries still flagged as selected are collected, in the set's insertion
                // order.
                for (SceneDevice scene : selectedItems) {
                    if (scene.isSelected()) {
                        endpointInfo.add(scene.getInfo());
                    }
                }
                // In any other mode, pressing save does nothing.
                if ("MODE_EDIT".equals(mSceneMode)) {
                    mPresenter.editAirDevice(endpointInfo, selectBlEndPontInfoList);
                }
            }
        });
        initView();
        addListener();
        initData();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void showSupportDevices(List<SceneDevice> list) {
        // With no devices the empty state is shown, selectedItems stays empty and save stays
        // disabled.
        if (list.isEmpty()) {
            this.clEmpty.setVisibility(View.VISIBLE);
            this.tvEmptyDesc.setText(BLMultiResourceFactory.text(R.string.common_account_device_no_go_add));
        } else {
            this.clEmpty.setVisibility(View.GONE);
            if (this.selectBlEndPontInfoList != null) {
                // Matches preselected endpoints to devices by endpoint id; each match is flagged
                // and added to selectedItems before the rows are shown.
                for (BLEndpointInfo blEndpointInfo : this.selectBlEndPontInfoList) {
                    for (SceneDevice sceneDevice : list) {
                        if (blEndpointInfo.getEndpointId().equals(sceneDevice.getInfo().getEndpointId())) {
                            sceneDevice.setSelected(true);
                            this.selectedItems.add(sceneDevice);
                        }
                    }
                }
            }
            // New rows are appended to mDataList rather than replacing what is already there.
            this.mDataList.addAll(list);
            this.sceneAirDeviceSelectAdapter.notifyDataSetChanged();
        }
        showRightButtonState();
    }

    private void addListener() {
        // Taps arrive as adapter positions, which index directly into mDataList.
        this.sceneAirDeviceSelectAdapter.setOnItemClickListener((BLBaseRecyclerAdapter.OnClickListener) position -> onItemClick(position));
    }
}
