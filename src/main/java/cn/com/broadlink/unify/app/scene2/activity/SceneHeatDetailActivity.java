/*
 * Lets a user build or edit a timed heat-pump scene from three parts: a trigger time with repeat
 * days, a single device, and an action chosen on that device's H5 page. initData fills the timer
 * record from the intent, using either the existing record in edit mode or a preset wake-up or
 * sleep time. Each part is then picked in a child activity and merged back in onActivityResult,
 * which updates both the record and that part's card. Three has-flags are polled every 200 ms to
 * enable the add/save button. The presenter loads, saves, deletes and converts commands, and it
 * reaches the screen through the view interface.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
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

import dagger.android.AndroidInjection;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class SceneHeatDetailActivity extends TitleActivity implements ISceneDetailView {
    /**
     * These are the request codes for the device, trigger-time and action pickers;
     * onActivityResult tells results apart by them.
     */
    private static final int REQUEST_CODE_DEV = 0X0100;
    private static final int REQUEST_CODE_CONDITION = 0X0101;
    private static final int REQUEST_CODE_ACTION = 0X0102;
    /**
     * The members injector sets this before attachView in onCreate.
     */
    protected SceneDetailPresenter mPresenter;
    @BLViewInject(id = R.id.tv_name)
    private TextView mSceneName;
    @BLViewInject(id = R.id.iv_more_set)
    private ImageView mIvMoreSet;
    @BLViewInject(id = R.id.btn_add, textKey = R.string.common_scene_add)
    private Button mBtnAdd;

    @BLViewInject(id = R.id.group_timer)
    private ViewGroup mGroupTimer;
    @BLViewInject(id = R.id.tv_timer_title, textKey = R.string.common_scene_execute_condition)
    private TextView mTvConditionTitle;
    @BLViewInject(id = R.id.tv_add_tip1, textKey = R.string.common_scene_execute_condition_tip)
    private TextView mTvConditionAddTip;
    @BLViewInject(id = R.id.group_timer_info)
    private ViewGroup mGroupHasCondition;
    @BLViewInject(id = R.id.tv_clock)
    private TextView mTvClock;
    @BLViewInject(id = R.id.tv_repeat)
    private TextView mTvRepeat;

    @BLViewInject(id = R.id.group_dev)
    private ViewGroup mGroupDevice;
    @BLViewInject(id = R.id.tv_dev_title, textKey = R.string.common_scene_execute_device)
    private TextView mTvDeviceTitle;
    @BLViewInject(id = R.id.group_dev_info)
    private ViewGroup mGroupHasDevice;
    @BLViewInject(id = R.id.iv_dev_add)
    private ImageView mIvDevAdd;
    @BLViewInject(id = R.id.iv_dev)
    private ImageView mIconDevice;
    @BLViewInject(id = R.id.tv_dev)
    private TextView mTvDeice;
    @BLViewInject(id = R.id.tv_add_tip2, textKey = R.string.common_scene_execute_device_tip)
    private TextView mTvDeviceAddTip;

    @BLViewInject(id = R.id.group_action)
    private ViewGroup mGroupAction;
    @BLViewInject(id = R.id.tv_action_title, textKey = R.string.common_scene_execute_action)
    private TextView mTvActionTitle;
    @BLViewInject(id = R.id.group_action_info)
    private ViewGroup mGroupHasAction;
    @BLViewInject(id = R.id.iv_action_add)
    private ImageView mIvActionAdd;
    @BLViewInject(id = R.id.iv_action)
    private ImageView mIconAction;
    @BLViewInject(id = R.id.tv_action)
    private TextView mTvAction;
    @BLViewInject(id = R.id.tv_add_tip3, textKey = R.string.common_scene_execute_action_tip)
    private TextView mTvActionAddTip;

    /**
     * Holds the trigger time as "hour,minute" without zero padding, e.g. "7,30". It is split back
     * into mHour and mMinute when the time picker returns.
     */
    private String mTriggerTime;
    private int mHour;
    private int mMinute;
    /**
     * Repeat-days string passed to and from the time picker and shown through
     * LinkageTimeUnit.weeksString.
     */
    private String mRepeatStr;
    /**
     * Either "MODE_EDIT" or the name of a SceneType preset; it chooses the branch in initData and
     * supplies the edit flag given to the presenter and the more-settings dialog.
     */
    private String mSceneMode;
    private BLProgressDialog mLoadingDialog;
    /**
     * Each flag marks one part of the scene as filled, and all three must be true for the add/save
     * button to be enabled.
     */
    private boolean mHasCondition;
    private boolean mHasDevice;
    private boolean mHasAction;
    /**
     * The timer record being built or edited. Every picker result is written into it, and it is
     * the object passed to upsert and delete.
     */
    private SceneTimerDB mSceneTimerDB;
    /**
     * The one device the scene acts on; the action picker opens only when this is set.
     */
    private BLEndpointInfo mSelectDevice;

    /**
     * Polls the three flags instead of updating the button at each change. It reposts itself every
     * 200 ms until onDestroy clears the handler queue.
     */
    private final Runnable mCheckEnableRunnable = new Runnable() {
        @Override
        public void run() {
            mBtnAdd.setEnabled(mHasCondition && mHasDevice && mHasAction);
            mHandler.postDelayed(mCheckEnableRunnable, 200);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView because mPresenter is null until then.
        AndroidInjection.inject(this);
        mPresenter.attachView(this);
        // initData writes button and title text, and initView draws the state that initData fills,
        // so layout, data and view setup run in this order.
        setContentView(R.layout.activity_heat_scene_detail);
        setBackBlackVisible();
        initData();
        initView();
        addListener();

        mHandler.post(mCheckEnableRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the self-reposting enable check along with any other queued work, so nothing
        // touches the views after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoading(boolean isLoading) {
        // The dialog is created once, on first use, and the same instance is reused for every
        // later show and dismiss.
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
    public void showListBindDevice(List<BLEndpointInfo> deviceList) {
    }

    @Override
    public void showBindDevice(BLEndpointInfo device) {
        mHasDevice = true;
        mSelectDevice = device;
        showDeviceUI(mSelectDevice);
    }

    @Override
    public void setResultBack(Intent intent) {
        // Always reports RESULT_OK, attaching the intent only when one is given, then closes the
        // screen.
        if (intent == null) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_OK, intent);
        }
        back();
    }

    private void addListener() {
        mIvMoreSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The dialog receives the record's job id, its name and the edit flag. Saving a
                // new name updates both the record and the title, and delete goes through a
                // confirm dialog first.
                SceneMoreSerUpdateDialog sceneMoreSerUpdateDialog = new SceneMoreSerUpdateDialog(SceneHeatDetailActivity.this, mSceneTimerDB.getJobId(), mSceneTimerDB.getName(), mSceneMode.equals("MODE_EDIT"));
                sceneMoreSerUpdateDialog.setSceneMoreSetCallback(new SceneMoreSerUpdateDialog.SceneMoreSetCallback() {
                    @Override
                    public void onSave(String name) {
                        mSceneTimerDB.setName(name);
                        mSceneName.setText(name);
                    }

                    @Override
                    public void onSceneDelete() {
                        showDeleteWindow();
                    }
                });
                sceneMoreSerUpdateDialog.show();
            }
        });

        mGroupTimer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(SceneHeatDetailActivity.this, SceneActionTimeActivity.class);
                // The current time and repeat days are passed only when set, so the picker can
                // start from them. The result comes back under REQUEST_CODE_CONDITION.
                if (!TextUtils.isEmpty(mTriggerTime)) {
                    intent.putExtra("INTENT_KEY_TIME", mTriggerTime);
                }
                if (!TextUtils.isEmpty(mRepeatStr)) {
                    intent.putExtra("INTENT_KEY_WEEKS", mRepeatStr);
                }
                startActivityForResult(intent, REQUEST_CODE_CONDITION);
            }
        });

        // The add icon and the whole device group both open the same device picker.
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
                // Without a network, a toast is shown and the presenter is never asked to save.
                if (!BLNetworkUtils.checkNetwork(SceneHeatDetailActivity.this)) {
                    BLToastUtils.show((BLMultiResourceFactory.text(R.string.common_general_network_failure)));
                    return;
                }
                // Hands the assembled record to the presenter along with whether the screen is in
                // edit mode.
                mPresenter.upsertSceneTimer(mSceneTimerDB, mSceneMode.equals("MODE_EDIT"));
            }
        });
    }

    private void editAction() {
        // An action can be chosen only for a selected device that is online. In either other case
        // a toast is shown and nothing opens.
        if (mSelectDevice != null) {
            if (mPresenter.isDeviceOffline(mSelectDevice)) {
                BLToastUtils.show((BLMultiResourceFactory.text(R.string.common_scene_select_device_offline)));
                return;
            }
            // Once the device page is ready, open its H5 page to pick the action
            IntoDeviceMainPageHelper.INSTANCE.navigationForCallback(this, mSelectDevice, DeviceModeConfig.DeviceType.NORMAL, null, false, () -> {
                // The H5 page is reached by route using the device's endpoint id, and its result
                // arrives under REQUEST_CODE_ACTION. The lambda returns Unit because the callback
                // is a Kotlin function type.
                ARouter.getInstance().build("/device/h5").withInt("action", 2).withString("did", mSelectDevice.getEndpointId())
                        .navigation(this, REQUEST_CODE_ACTION);
                return Unit.INSTANCE;
            });
        } else {
            BLToastUtils.show((BLMultiResourceFactory.text(R.string.common_scene_dev_select_tip)));
        }
    }

    private void editDevice() {
        Intent intent = new Intent(SceneHeatDetailActivity.this, SceneDeviceHeatSelectActivity.class);
        // Passes the current selection, which may be null, so the picker knows what is already
        // chosen.
        intent.putExtra("selectBlEndpointInfo", mSelectDevice);
        startActivityForResult(intent, REQUEST_CODE_DEV);
    }

    private void initData() {
        // Extra data tagging the scene as a heat-pump scene; it is given only to the records built
        // for the presets.
        JSONObject extData = new JSONObject();
        extData.put("sceneType", "heatPump");

        // The static action is shared, so it is cleared first to stop an action left from an
        // earlier scene from being shown or reused here.
        BLSceneDataManager2.SCENE_EDIT_ACTION = "";
        mSceneMode = getIntent().getStringExtra("INTENT_KEY_MODE");

        // The null-safe equals copes with a missing mode here, but the preset branches call equals
        // on mSceneMode, so they need the extra to be present.
        if ("MODE_EDIT".equals(mSceneMode)) {
            mSceneTimerDB = getIntent().getParcelableExtra("INTENT_KEY_SCENE_INFO");
            // Edit mode has no record to work on without this extra, so it fails at once.
            if (mSceneTimerDB == null) {
                throw new IllegalArgumentException("编辑场景数据为空");
            }
            mBtnAdd.setText(BLMultiResourceFactory.text(R.string.common_general_button_save));

            String[] deviceIds = mSceneTimerDB.getEndpointIdStringArray();
            // Only the first endpoint id is looked up, matching the single device this screen
            // handles.
            if (deviceIds.length > 0) {
                mPresenter.queryBindDevice(deviceIds[0]);
            }
            // The stored command is converted to the H5 action format, kept in the shared static
            // and drawn on the action card.
            BLSceneDataManager2.SCENE_EDIT_ACTION = mPresenter.parseCmd2H5(mSceneTimerDB);
            showActionUI(BLSceneDataManager2.SCENE_EDIT_ACTION);
            mSceneName.setText(mSceneTimerDB.getName());
            mRepeatStr = mSceneTimerDB.getWeekdays();

            // The stored time and zone go through TimeUtils.timeZoneConversion, and the resulting
            // hour and minute are written back with the device's default zone id. If the result is
            // null, mHour and mMinute stay 0 and the trigger time becomes "0,0".
            Calendar cal = TimeUtils.timeZoneConversion(mSceneTimerDB.getTime(), mSceneTimerDB.getZone());
            if (cal != null) {
                mHour = cal.get(Calendar.HOUR_OF_DAY);
                mMinute = cal.get(Calendar.MINUTE);
                mSceneTimerDB.setZone(TimeZone.getDefault().getID());
                mSceneTimerDB.setTime(LinkageTimeUnit.tiggerTime(mHour, mMinute));
            }
            mTriggerTime = mHour + "," + mMinute;
            mHasCondition = true;

        } else if (mSceneMode.equals(SceneType.HEAT_PUMP_GET_UP.name())) {
            // Preset modes start at fixed times, 7:30 here and 21:30 for sleep, and both use the
            // same repeat string.
            mSceneName.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_wakeup));
            mHour = 7;
            mMinute = 30;
            mTriggerTime = mHour + "," + mMinute;
            mRepeatStr = "1234567";
            mHasCondition = true;
            // The title is set first because the new record takes its name from the title view's
            // text.
            mSceneTimerDB = mPresenter.buildSceneInfoDB(mHour, mMinute, "1234567", mSceneName.getText().toString(), extData.toJSONString());
        } else if (mSceneMode.equals(SceneType.HEAT_PUMP_SLEEP.name())) {
            mSceneName.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_sleep));
            mHour = 21;
            mMinute = 30;
            mTriggerTime = mHour + "," + mMinute;
            mRepeatStr = "1234567";
            mHasCondition = true;
            mSceneTimerDB = mPresenter.buildSceneInfoDB(mHour, mMinute, "1234567", mSceneName.getText().toString(), extData.toJSONString());
        }
    }

    private void initView() {
        // Only the condition card is drawn here. The device card waits for showBindDevice or a
        // picker result, and in edit mode initData has already drawn the action card.
        showConditionUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and results with no data, leave the scene unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DEV && data != null) {
                BLEndpointInfo device = data.getParcelableExtra("INTENT_BACK_KEY_DEVICE");
                if (device != null) {
                    if (mSelectDevice != null) {
                        // Picking a different device clears the action, because that action was
                        // set up on the previous device; picking the same device keeps it.
                        if (!Objects.equals(mSelectDevice.getEndpointId(), device.getEndpointId())) {
                            BLSceneDataManager2.SCENE_EDIT_ACTION = "";
                            showActionUI("");
                        }
                    }
                    mSelectDevice = device;
                    mHasDevice = true;
                    showDeviceUI(device);
                }
            } else if (requestCode == REQUEST_CODE_CONDITION && data != null) {
                mTriggerTime = data.getStringExtra("INTENT_KEY_TIME");
                mRepeatStr = data.getStringExtra("INTENT_KEY_WEEKS");
                mHasCondition = true;

                // The picker returns "hour,minute", so "7,5" gives hour 7 and minute 5. The record
                // is updated with the new time and repeat days before the card is redrawn.
                String[] times = mTriggerTime.split(",");
                mHour = Integer.parseInt(times[0]);
                mMinute = Integer.parseInt(times[1]);
                mSceneTimerDB = mPresenter.updateTimer(mSceneTimerDB, mHour, mMinute, mRepeatStr);
                showConditionUI();
            } else if (requestCode == REQUEST_CODE_ACTION && data != null) {
                // The raw H5 action goes into the shared static for display, and a copy is
                // converted into the cloud command for the single selected device.
                String action = data.getStringExtra("INTENT_DATA");
                BLSceneDataManager2.SCENE_EDIT_ACTION = action;
                BLLogUtils.d("sceneAction save", action);
                ArrayList<BLEndpointInfo> deviceList = new ArrayList<>();
                deviceList.add(mSelectDevice);
                String cmd = mPresenter.parseCmd2cloud(action, deviceList);
                // An empty conversion leaves the record's existing command in place, while the
                // card still shows the new action.
                if (!TextUtils.isEmpty(cmd)) {
                    mSceneTimerDB.setAction(cmd);
                }
                showActionUI(action);

            }
        }
    }

    private void showActionUI(String action) {
        // A null parse result counts as no action: the add tip and icon come back and mHasAction
        // turns false, which keeps the button disabled. Otherwise the card shows SceneUtil's
        // summary.
        JSONObject cmds = JSON.parseObject(action);
        if (cmds == null) {
            mHasAction = false;
            mGroupHasAction.setVisibility(View.GONE);
            mTvActionAddTip.setVisibility(View.VISIBLE);
            mIvActionAdd.setVisibility(View.VISIBLE);
            mTvAction.setText("");
        } else {
            mHasAction = true;
            mTvActionAddTip.setVisibility(View.GONE);
            mIvActionAdd.setVisibility(View.GONE);
            mGroupHasAction.setVisibility(View.VISIBLE);
            mTvAction.setText(SceneUtil.actionSummary(action));
        }
    }

    private void showConditionUI() {
        mTvConditionAddTip.setVisibility(mHasCondition ? View.GONE : View.VISIBLE);
        mGroupHasCondition.setVisibility(mHasCondition ? View.VISIBLE : View.GONE);

        if (mHasCondition) {
            // Pads to two digits by adding a leading 0 and keeping the last two characters. For
            // example, 7 becomes "07", while 21 becomes "021" and then "21", so hour 7 and minute
            // 5 show as 07:05.
            String hour = "0" + mHour;
            hour = hour.substring(hour.length() - 2);
            String min = "0" + mMinute;
            min = min.substring(min.length() - 2);

            mTvClock.setText(hour + ":" + min);
            mTvRepeat.setText(LinkageTimeUnit.weeksString(mRepeatStr, " "));
        }
    }

    private void showDeleteWindow() {
        // Deletion happens only after the user confirms; cancel just closes the dialog.
        BLAlertDialog.Builder(this)
                .setMessage(BLMultiResourceFactory.text(R.string.common_scene_execution_confirm_delete_scene))
                .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button confirmButton) {
                                mPresenter.deleteSceneTimer(mSceneTimerDB);
                            }
                        }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
    }

    private void showDeviceUI(BLEndpointInfo device) {
        // The device argument is read only when mHasDevice is true, and both callers set that flag
        // before calling.
        mTvDeviceAddTip.setVisibility(mHasDevice ? View.GONE : View.VISIBLE);
        mIvDevAdd.setVisibility(mHasDevice ? View.GONE : View.VISIBLE);
        mGroupHasDevice.setVisibility(mHasDevice ? View.VISIBLE : View.GONE);

        if (mHasDevice) {
            mTvDeice.setText(device.getFriendlyName());
            BLImageLoader.load(SceneHeatDetailActivity.this, device.getIcon()).into(mIconDevice);
        }
    }
}
