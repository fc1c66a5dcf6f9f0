/*
 * Lets the user create or edit a timed air-conditioner scene made of a trigger time with weekday
 * repeat, a set of devices, and one device action. initData builds the working SceneTimerDB from
 * the launch mode, either a saved scene or a wake-up or sleep preset. Child screens for time,
 * devices and action report back through onActivityResult, which updates that object and redraws
 * the matching section. The raw action and the H5 device type are also kept in static fields of
 * BLSceneDataManager2. SceneDetailPresenter handles lookups, conversions, saving and deletion, and
 * calls back through the ISceneDetailView methods.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import kotlin.Unit;
import dagger.android.AndroidInjection;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.app.scene2.adapter.SceneAirDeviceAdapter;
import cn.com.broadlink.unify.app.scene2.dialog.SceneMoreSerUpdateDialog;
import cn.com.broadlink.unify.app.scene2.model.SceneType;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;
import cn.com.broadlink.unify.app.scene2.utils.LinkageTimeUnit;
import cn.com.broadlink.unify.app.scene2.utils.SceneUtil;
import cn.com.broadlink.unify.app.scene2.view.ISceneDetailView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.util.TimeUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;



import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class SceneAirDetailActivity extends TitleActivity implements ISceneDetailView {

    /**
     * Three consecutive request codes (0x100, 0x101, 0x102) tell onActivityResult whether a result
     * came from device selection, the time condition or the action page.
     */
    private static final int REQUEST_CODE_DEV = 0x100;
    private static final int REQUEST_CODE_CONDITION = REQUEST_CODE_DEV + 1;
    private static final int REQUEST_CODE_ACTION = REQUEST_CODE_CONDITION + 1;
    @BLViewInject(id = R.id.tv_name)
    private TextView                   mSceneName;
    @BLViewInject(id = R.id.group_timer)
    private ViewGroup                  mGroupTimer;
    @BLViewInject(id = R.id.group_timer_info)
    private ViewGroup                  mGroupHasCondition;
    @BLViewInject(id = R.id.tv_clock)
    private TextView                   mTvClock;
    @BLViewInject(id = R.id.tv_repeat)
    private TextView                   mTvRepeat;
    @BLViewInject(id = R.id.group_dev)
    private ViewGroup                  mGroupDevice;
    @BLViewInject(id = R.id.iv_dev_add)
    private ImageView mIvDevAdd;
    @BLViewInject(id = R.id.group_action)
    private ViewGroup                  mGroupAction;
    @BLViewInject(id = R.id.iv_action_add)
    private ImageView mIvActionAdd;
    /**
     * 如果已下达过动作，显示动作对象
     */
    @BLViewInject(id = R.id.group_action_info)
    private ViewGroup mGroupHasAction;
    @BLViewInject(id = R.id.iv_more_set)
    private ImageView                  mIvMoreSet;
    @BLViewInject(id = R.id.btn_add, textKey = R.string.common_scene_add)
    private Button                     mBtnAdd;
    @BLViewInject(id = R.id.tv_timer_title, textKey = R.string.common_scene_execute_condition)
    private TextView                   mTvConditionTitle;
    @BLViewInject(id = R.id.tv_dev_title, textKey = R.string.common_scene_execute_device)
    private TextView                   mTvDeviceTitle;
    @BLViewInject(id = R.id.tv_action_title, textKey = R.string.common_scene_execute_action)
    private TextView                   mTvActionTitle;
    @BLViewInject(id = R.id.tv_add_tip1, textKey = R.string.common_scene_execute_condition_tip)
    private TextView                   mTvConditionAddTip;
    @BLViewInject(id = R.id.tv_add_tip2, textKey = R.string.common_scene_execute_device_tip)
    private TextView                   mTvDeviceAddTip;
    @BLViewInject(id = R.id.tv_add_tip3, textKey = R.string.common_scene_execute_action_tip)
    private TextView                   mTvActionAddTip;
    @BLViewInject(id = R.id.tv_action)
    private TextView                   mTvAction;
    @BLViewInject(id = R.id.rv_device)
    private RecyclerView               rvDevice;
    protected BLSceneDataManager2 blSceneDataManager2;

    /**
     * 已经选择过的设备
     */
    private List<BLEndpointInfo> selectBlEndpointInfoList = new ArrayList<>();

    //上次编辑的设备id list
    private List<String> lastSelectBlEndpointIdList = new ArrayList<>();

    /**
     * 当前的mSelectOnLineDevice
     */
    private BLEndpointInfo mSelectOnLineDevice;
    /**
     * 是否已经设置过执行条件？
     */
    private boolean mHasCondition;
    /**
     * 是否已经设置过动作？
     */
    private boolean mHasAction;
    /**
     * 执行条件-时间
     */
    private String  mTriggerTime;
    /**
     * 执行条件-星期几
     */
    private String  mRepeatStr;
    /**
     * 当前数据
     */
    private SceneTimerDB mSceneTimerDB;
    /**
     * Launch mode read from INTENT_KEY_MODE: "MODE_EDIT" or the name of a SceneType preset; it
     * also picks create versus update when saving.
     */
    private String                     mSceneMode;
    private SceneAirDeviceAdapter      sceneAirDeviceAdapter;
    /**
     * Trigger hour and minute on a 24-hour clock, shown by showConditionUI and sent to the
     * presenter when the time changes.
     */
    private int mHour;
    private int mMinute;

    /**
     * onCreate calls attachView on this right after AndroidInjection.inject, so it must be set by
     * then; every query, conversion, save and delete goes through it.
     */
    protected SceneDetailPresenter mPresenter;
    /**
     * Created on the first onLoading call and reused after that.
     */
    private BLProgressDialog       mLoadingDialog;

    /**
     * Presenter callback with the devices found for the saved endpoint ids; the first device the
     * presenter does not report as offline becomes the default target for action editing.
     */
    @Override
    public void showListBindDevice(List<BLEndpointInfo> list) {
        this.selectBlEndpointInfoList = list;
        if (!this.selectBlEndpointInfoList.isEmpty()) {
            for (BLEndpointInfo blEndpointInfo : this.selectBlEndpointInfoList) {
                if (!mPresenter.isDeviceOffline(blEndpointInfo)) {
                    //记录当前选择到的在线设备，作为默认跳转到的设备
                    mSelectOnLineDevice = blEndpointInfo;
                    break;
                }
            }
            // Only a non-empty list redraws the device section; with an empty list the previous
            // online device choice is also kept.
            showDeviceUI();
        }

        // Saving needs all three parts: a condition, at least one device and an action.
        mBtnAdd.setEnabled(mHasCondition && !this.selectBlEndpointInfoList.isEmpty() && mHasAction);
    }

    @Override
    public void showBindDevice(BLEndpointInfo blEndpointInfo) {

    }

    /**
     * 校验选择的设备与上次编辑的设备是否一致
     */
    public boolean isSameSelectBlEndpointInfoList() {

        //先检查上次选择设备与这次的个数是否一致
        if (lastSelectBlEndpointIdList.size() == selectBlEndpointInfoList.size()) {

            //然后再检查逐次设备id是否一致
            for (String currentDeembleSelectId : lastSelectBlEndpointIdList) {
                // Each id from the last edit must match some current endpoint id, and the counts
                // must be equal, so order does not matter: last [a,b] against current [b,a]
                // returns true. Duplicates are only checked one way, so last [a,a] against current
                // [a,b] also returns true.
                boolean isExist = false;
                for (BLEndpointInfo blEndpointInfo : selectBlEndpointInfoList) {
                    if (currentDeembleSelectId.equals(blEndpointInfo.getEndpointId())) {
                        isExist = true;
                        break;
                    }
                }

                //只要其中有一个不存在就认为是不一致
                if (!isExist) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The clicked position is ignored; tapping any device row reopens the full device selector.
     */
    private void onDeviceItemClick(int position) {
        editDevice();
    }

    /**
     * The current selection is handed to the selector in edit mode so it can start with these
     * devices checked; the result comes back under REQUEST_CODE_DEV.
     */
    private void editDevice() {
        Intent intent = new Intent(SceneAirDetailActivity.this,
                SceneAirDeviceSelectActivity.class);
        intent.putParcelableArrayListExtra("selectBlEndpointInfoList",
                (ArrayList<? extends Parcelable>) selectBlEndpointInfoList);
        intent.putExtra("INTENT_KEY_MODE", "MODE_EDIT");
        startActivityForResult(intent, REQUEST_CODE_DEV);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving every field and the button state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DEV && data != null) {

                // The selector returns its list under a different key from the one used to send
                // it; a null or empty result leaves the timer's endpoint ids untouched.
                this.selectBlEndpointInfoList = data.getParcelableArrayListExtra("INTENT_KEY_LIST_SCENE");
                if (this.selectBlEndpointInfoList != null && !this.selectBlEndpointInfoList.isEmpty()) {
                    // Reset before searching, so if every chosen device is offline this stays null
                    // and editAction shows the all-offline tip.
                    mSelectOnLineDevice = null;
                    for (BLEndpointInfo blEndpointInfo : this.selectBlEndpointInfoList) {
                        if (!mPresenter.isDeviceOffline(blEndpointInfo)) {
                            //记录当前选择到的在线设备，作为默认跳转到的设备
                            mSelectOnLineDevice = blEndpointInfo;
                            break;
                        }
                    }


                    // Comparison must happen before lastSelectBlEndpointIdList is rewritten below.
                    // When the device set changed, the shared action is cleared and the action
                    // section is redrawn from the cleared value, since an action chosen for other
                    // devices should not carry over.
                    if (!isSameSelectBlEndpointInfoList()) {
                        //清楚上次动作
                        BLSceneDataManager2.SCENE_EDIT_ACTION = "";
                        showActionUI(BLSceneDataManager2.SCENE_EDIT_ACTION);

                    }

                    lastSelectBlEndpointIdList.clear();
                    for (BLEndpointInfo blEndpointInfo : this.selectBlEndpointInfoList) {
                        lastSelectBlEndpointIdList.add(blEndpointInfo.getEndpointId());
                    }

                    showDeviceUI();
                    // Endpoint ids are copied into the timer in selection order, replacing the
                    // previous ids.
                    String[] endpointIds = new String[this.selectBlEndpointInfoList.size()];
                    for (int i = 0; i < this.selectBlEndpointInfoList.size(); i++) {
                        BLEndpointInfo endpointInfo = this.selectBlEndpointInfoList.get(i);
                        endpointIds[i] = endpointInfo.getEndpointId();
                    }
                    mSceneTimerDB.setEndpointIdStringArray(endpointIds);
                }
            }

            if (requestCode == REQUEST_CODE_CONDITION && data != null) {
                mTriggerTime = data.getStringExtra("INTENT_KEY_TIME");
                mRepeatStr = data.getStringExtra("INTENT_KEY_WEEKS");
                mHasCondition = true;
                // The time comes back as "hour,minute", e.g. "7,30" gives mHour 7 and mMinute 30;
                // updateTimer's return value replaces the working timer.
                String[] timeData = mTriggerTime.split(",");
                mHour = Integer.parseInt(timeData[0]);
                mMinute = Integer.parseInt(timeData[1]);
                mSceneTimerDB = mPresenter.updateTimer(mSceneTimerDB, mHour, mMinute, mRepeatStr);
                showConditionUI();
            }

            // The raw action from the H5 page goes into the shared SCENE_EDIT_ACTION, then it is
            // converted into a cloud command for the selected devices. Only a non-empty command
            // overwrites the timer's action, but the UI always shows the new raw action.
            if (requestCode == REQUEST_CODE_ACTION && data != null) {
                String sceneAction = data.getStringExtra("INTENT_DATA");
                BLSceneDataManager2.SCENE_EDIT_ACTION = sceneAction;
                BLLogUtils.d("sceneAction save", sceneAction);

                String cmd = mPresenter.parseCmd2cloud(sceneAction, selectBlEndpointInfoList);
                if (!TextUtils.isEmpty(cmd)) {
                    mSceneTimerDB.setAction(cmd);
                }
                showActionUI(sceneAction);
            }
            // Re-evaluated after any successful result, so the button follows whichever part just
            // changed.
            mBtnAdd.setEnabled(mHasCondition &&
                    (null == selectBlEndpointInfoList ||
                    !selectBlEndpointInfoList.isEmpty()) &&
                    mHasAction);
        }
    }

    /**
     * fastjson returns null here for a value with no JSON object, which counts as "no action": the
     * add hint and icon come back and mHasAction becomes false. Otherwise SceneUtil builds the
     * readable summary.
     */
    private void showActionUI(String sceneAction) {
        if (JSON.parseObject(sceneAction) == null) {
//            没有动作
            mHasAction = false;
            mGroupHasAction.setVisibility(View.GONE);
            mTvActionAddTip.setVisibility(View.VISIBLE);
            mIvActionAdd.setVisibility(View.VISIBLE);
            mTvAction.setText("");
            return;
        }
        mHasAction = true;
        mTvActionAddTip.setVisibility(View.GONE);
        mIvActionAdd.setVisibility(View.GONE);

        mGroupHasAction.setVisibility(View.VISIBLE);
        mTvAction.setText(SceneUtil.actionSummary(sceneAction));
    }

    private void addListener() {
//        更多
        mIvMoreSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The dialog gets the job id, the current name and whether this is an existing
                // scene.
                SceneMoreSerUpdateDialog dialog = new SceneMoreSerUpdateDialog(
                        SceneAirDetailActivity.this, mSceneTimerDB.getJobId(),
                        mSceneTimerDB.getName(),
                        mSceneMode.equals("MODE_EDIT"));
                dialog.setSceneMoreSetCallback(new SceneMoreSerUpdateDialog.SceneMoreSetCallback() {
                    @Override
                    public void onSave(String sceneName) {
//                        更新名字
                        mSceneTimerDB.setName(sceneName);
                        mSceneName.setText(sceneName);
                    }

                    @Override
                    public void onSceneDelete() {
                        showDeleteWindow();
                    }
                });
                dialog.show();
            }
        });
//        时间
        mGroupTimer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The current time and repeat values are passed only when present, so the picker
                // can start from them.
                Intent intent = new Intent(SceneAirDetailActivity.this,
                        SceneActionTimeActivity.class);
                if (!TextUtils.isEmpty(mTriggerTime)) {
                    intent.putExtra("INTENT_KEY_TIME", mTriggerTime);
                }
                if (!TextUtils.isEmpty(mRepeatStr)) {
                    intent.putExtra("INTENT_KEY_WEEKS", mRepeatStr);
                }
                startActivityForResult(intent, REQUEST_CODE_CONDITION);
            }
        });
        mIvDevAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                editDevice();
            }
        });
        mGroupDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                editDevice();
            }
        });
        mIvActionAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                editAction();
            }
        });
        mGroupAction.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                editAction();
            }
        });
        mBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The network is checked before saving; without it only a toast appears and
                // nothing is sent.
                if (!BLNetworkUtils.checkNetwork(SceneAirDetailActivity.this)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    return;
                }
                // The second argument tells the presenter to update an existing scene (edit mode)
                // rather than create one.
                mPresenter
                        .upsertSceneTimer(mSceneTimerDB, mSceneMode.equals("MODE_EDIT"));
            }
        });
    }

    private void showDeleteWindow() {
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_scene_execution_confirm_delete_scene))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button btn) {
                                // Only the confirm button deletes; cancel just closes the dialog.
                                mPresenter.deleteSceneTimer(mSceneTimerDB);
                            }
                        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                .show();
    }

    private void editAction() {
//        跳action
        if (selectBlEndpointInfoList == null || selectBlEndpointInfoList.isEmpty()) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_dev_select_tip));
            return;
        }

        BLEndpointInfo endpointInfo = mSelectOnLineDevice;
        if (endpointInfo == null) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_select_device_all_offline));
            return;
        }
        // The helper receives a callback that opens the H5 page, so the action page opens only
        // when the helper invokes it.
        IntoDeviceMainPageHelper.INSTANCE.navigationForCallback(this, endpointInfo, DeviceModeConfig.DeviceType.NORMAL,
                null, false, () -> openDeviceH5Page());
    }

    /**
     * Opens the device H5 page with action 2 for the default online device. It uses
     * REQUEST_CODE_ACTION so the chosen action comes back through onActivityResult. It returns
     * Unit because it is called as a Kotlin function.
     */
    private Unit openDeviceH5Page() {
        ARouter.getInstance().build("/device/h5")
                .withInt("action", 2)
                .withString("did", mSelectOnLineDevice.getEndpointId())
                .navigation(this, REQUEST_CODE_ACTION);
        return Unit.INSTANCE;
    }


    private void initData() {

        // Extra scene JSON {"sceneType":"airConditioner"}, used only when building a preset scene.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sceneType", "airConditioner");
        // Clears the shared action first so an action left by an earlier screen does not show up
        // here.
        BLSceneDataManager2.SCENE_EDIT_ACTION = "";
        mSceneMode = getIntent().getStringExtra("INTENT_KEY_MODE");
        if ("MODE_EDIT".equals(mSceneMode)) {
//            编辑
            mSceneTimerDB = getIntent().getParcelableExtra("INTENT_KEY_SCENE_INFO");
            // Edit mode cannot work without the scene passed by the caller, so it fails at once.
            if (mSceneTimerDB == null) {
                throw new IllegalArgumentException("编辑场景数据为空");
            }
            mBtnAdd.setText(BLMultiResourceFactory.text(R.string.common_general_button_save));

            String[] deviceIds = mSceneTimerDB.getEndpointIdStringArray();
            // Devices are looked up only when the saved scene has endpoint ids; the results arrive
            // later through showListBindDevice.
            if (deviceIds.length > 0) {
                //根据endpointId获取设备
                mPresenter.queryBindListDevice(deviceIds);
            }

            // The saved ids become the baseline that isSameSelectBlEndpointInfoList compares
            // against, so changing the devices later clears the action.
            lastSelectBlEndpointIdList.clear();
            Collections.addAll(lastSelectBlEndpointIdList, deviceIds);

            // The stored cloud command is turned back into the H5 action form, kept in the shared
            // field and drawn in one step.
            showActionUI(BLSceneDataManager2.SCENE_EDIT_ACTION = mPresenter.parseCmd2H5(mSceneTimerDB));
            mSceneName.setText(mSceneTimerDB.getName());
            mRepeatStr = mSceneTimerDB.getWeekdays();

            // The saved time is converted from its stored zone into local time. The timer is then
            // rewritten with the default zone and the local trigger time, so a later save uses the
            // local zone. If the conversion gives null, mHour and mMinute keep their initial 0,
            // showing 00:00.
            Calendar calendar = TimeUtils.timeZoneConversion(mSceneTimerDB.getTime(),
                    mSceneTimerDB.getZone());
            if (calendar != null) {
                mHour = calendar.get(Calendar.HOUR_OF_DAY);
                mMinute = calendar.get(Calendar.MINUTE);
                mSceneTimerDB.setZone(TimeZone.getDefault().getID());
                mSceneTimerDB.setTime(LinkageTimeUnit.tiggerTime(mHour, mMinute));
            }
            mTriggerTime = mHour + "," + mMinute;
            mHasCondition = true;

        } else if (SceneType.AIR_CONDITIONER_GET_UP.name().equals(mSceneMode)) {
            //起床模式
            mSceneName.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_wakeup));
            // The wake-up preset starts at 07:30. Its repeat string is the digits 1 through 7, the
            // same value passed to buildSceneInfoDB.
            mHour = 7;
            mMinute = 30;
            mTriggerTime = mHour + "," + mMinute;
            mRepeatStr = "1234567";
            mHasCondition = true;

            mSceneTimerDB = mPresenter
                    .buildSceneInfoDB(mHour, mMinute, "1234567",
                            mSceneName.getText().toString(), jsonObject.toJSONString());


        } else if (SceneType.AIR_CONDITIONER_SLEEP.name().equals(mSceneMode)) {
            //睡眠模式
            mSceneName.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_sleep));
            // The sleep preset uses the same repeat string at 21:30; unlike edit mode, the presets
            // start with no devices and no action.
            mHour = 21;
            mMinute = 30;
            mTriggerTime = mHour + "," + mMinute;
            mRepeatStr = "1234567";
            mHasCondition = true;

            mSceneTimerDB = mPresenter
                    .buildSceneInfoDB(mHour, mMinute, "1234567",
                            mSceneName.getText().toString(), jsonObject.toJSONString());
        }
    }

    private void initView() {
        // Draws the condition that initData prepared; the device list starts empty and is filled
        // by showDeviceUI.
        showConditionUI();

        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        sceneAirDeviceAdapter = new SceneAirDeviceAdapter(new ArrayList<>());
        rvDevice.setAdapter(sceneAirDeviceAdapter);
        sceneAirDeviceAdapter.setOnItemClickListener((BLBaseRecyclerAdapter.OnClickListener) position -> onDeviceItemClick(position));

    }

    @SuppressLint("NotifyDataSetChanged")
    private void showDeviceUI() {
        // The add hint and icon are shown only while no device is selected.
        mTvDeviceAddTip.setVisibility(selectBlEndpointInfoList.isEmpty() ? View.VISIBLE : View.GONE);
        mIvDevAdd.setVisibility(selectBlEndpointInfoList.isEmpty() ? View.VISIBLE : View.GONE);
        sceneAirDeviceAdapter.setData(selectBlEndpointInfoList);
        sceneAirDeviceAdapter.notifyDataSetChanged();

        // The H5 device type for the selection is stored in a shared static field next to
        // SCENE_EDIT_ACTION, and the auto-control support query is started. Both happen on every
        // device refresh, including the initial lookup in edit mode.
        BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION = mPresenter.getH5DeviceType(selectBlEndpointInfoList);
        //查询选择的设备是否支持自控
        mPresenter.queryIsSupportAutoControlTemp(selectBlEndpointInfoList);
    }

    private void showConditionUI() {
        mTvConditionAddTip.setVisibility(mHasCondition ? View.GONE : View.VISIBLE);
        mGroupHasCondition.setVisibility(mHasCondition ? View.VISIBLE : View.GONE);
        if (mHasCondition) {
            // Zero-pads by prefixing "0" and keeping the last two characters: 7 gives "07", while
            // 21 gives "021" and then "21", so 7 and 30 display as "07:30".
            String hour = "0" + mHour;
            hour = hour.substring(hour.length() - 2);
            String minute = "0" + mMinute;
            minute = minute.substring(minute.length() - 2);
            mTvClock.setText(hour + ":" + minute);
            // The repeat string is turned into weekday text joined by spaces.
            mTvRepeat.setText(LinkageTimeUnit.weeksString(mRepeatStr, " "));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before attachView, and setContentView runs before initData because
        // initData writes to bound views. showDeviceUI relies on the adapter that initView
        // creates.
        AndroidInjection.inject(this);
        mPresenter.attachView(this);
        setContentView(R.layout.activity_air_scene_detail);
        setBackBlackVisible();
        initData();
        initView();
        addListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every queued callback and message from mHandler so nothing runs after the screen
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoading(boolean isLoading) {
        // The dialog is created lazily and then shown or dismissed for each loading state.
        if (mLoadingDialog == null) {
            mLoadingDialog = BLProgressDialog.createDialog(this);
        }
        if (isLoading) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setResultBack(Intent intent) {
        // Reports RESULT_OK with or without extra data, then closes the screen.
        if (intent == null) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_OK, intent);
        }
        back();
    }
}
