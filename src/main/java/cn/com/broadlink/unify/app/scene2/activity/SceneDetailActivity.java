/*
 * Builds or edits one timed scene: a trigger time with weekday repeat, one trigger device and one
 * action for that device. initData fills the state from the intent (an existing scene, or wake-up
 * and sleep defaults), and the three flags mHasCondition, mHasDevice and mHasAction decide which
 * sections are shown. The time picker, the device selector and the device action page each report
 * back through onActivityResult, which updates the fields and mSceneTimerDB. The presenter reads
 * and writes that record and the static BLSceneDataManager2.SCENE_EDIT_ACTION. A polling runnable
 * enables the save button only when all three flags are set.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import dagger.android.AndroidInjection;
import android.app.Activity;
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
import cn.com.broadlink.unify.app.scene2.dialog.SceneMoreSerDialog;
import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;
import cn.com.broadlink.unify.app.scene2.utils.LinkageTimeUnit;
import cn.com.broadlink.unify.app.scene2.utils.SceneUtil;
import cn.com.broadlink.unify.app.scene2.view.ISceneDetailView;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SceneDetailActivity extends TitleActivity implements ISceneDetailView {

    /**
     * Request codes that route each child screen's result to its branch in onActivityResult.
     */
    public static final  int    REQUEST_CODE_DEV       = 0x100;
    public static final  int    REQUEST_CODE_CONDITION = 0x101;
    public static final  int    REQUEST_CODE_ACTION    = 0x102;

    /**
     * Read from the "INTENT_KEY_MODE" extra. Any value other than MODE_EDIT and MODE_WAKEUP falls
     * into the sleep branch of initData, and a missing extra means MODE_EDIT.
     */
    public static final  int    MODE_WAKEUP            = 1;
    public static final  int    MODE_SLEEP             = 2;
    public static final  int    MODE_EDIT              = 3;

    public SceneDetailPresenter mPresenter;
    @BLViewInject(id = R.id.tv_name)
    public TextView             mSceneName;
    @BLViewInject(id = R.id.iv_more_set)
    public ImageView            mIvMoreSet;

    @BLViewInject(id = R.id.group_timer)
    public ViewGroup            mGroupTimer;
    @BLViewInject(id = R.id.tv_timer_title, textKey = R.string.common_scene_execute_condition)
    public TextView             mTvConditionTitle;
    @BLViewInject(id = R.id.tv_add_tip1, textKey = R.string.common_scene_execute_condition_tip)
    public TextView             mTvConditionAddTip;
    @BLViewInject(id = R.id.group_timer_info)
    public ViewGroup            mGroupHasCondition;
    @BLViewInject(id = R.id.tv_clock)
    public TextView             mTvClock;
    @BLViewInject(id = R.id.tv_repeat)
    public TextView             mTvRepeat;

    @BLViewInject(id = R.id.group_dev)
    public ViewGroup            mGroupDevice;
    @BLViewInject(id = R.id.tv_dev_title, textKey = R.string.common_scene_execute_device)
    public TextView             mTvDeviceTitle;
    @BLViewInject(id = R.id.iv_dev_add)
    public ImageView            mIvDevAdd;
    @BLViewInject(id = R.id.tv_add_tip2, textKey = R.string.common_scene_execute_device_tip)
    public TextView             mTvDeviceAddTip;
    @BLViewInject(id = R.id.group_dev_info)
    public ViewGroup            mGroupHasDevice;
    @BLViewInject(id = R.id.iv_dev)
    public ImageView            mIconDevice;
    @BLViewInject(id = R.id.tv_dev)
    public TextView             mTvDeice;

    @BLViewInject(id = R.id.group_action)
    public ViewGroup            mGroupAction;
    @BLViewInject(id = R.id.tv_action_title, textKey = R.string.common_scene_execute_action)
    public TextView             mTvActionTitle;
    @BLViewInject(id = R.id.iv_action_add)
    public ImageView            mIvActionAdd;
    @BLViewInject(id = R.id.tv_add_tip3, textKey = R.string.common_scene_execute_action_tip)
    public TextView             mTvActionAddTip;
    @BLViewInject(id = R.id.group_action_info)
    public ViewGroup            mGroupHasAction;
    @BLViewInject(id = R.id.iv_action)
    public ImageView            mIconAction;
    @BLViewInject(id = R.id.tv_action)
    public TextView             mTvAction;

    @BLViewInject(id = R.id.btn_add, textKey = R.string.common_scene_add)
    public Button               mBtnAdd;

    public int                  mSceneMode;
    /**
     * The scene record that is saved. It is replaced whenever the presenter's updateTimer returns
     * a new one, so keep no other reference to it.
     */
    public SceneTimerDB         mSceneTimerDB;
    public int                  mHour;
    public int                  mMinute;
    /**
     * Stored as "hour,minute", for example "7,30". It goes to the time picker as INTENT_KEY_TIME
     * and is split on the comma when the picker returns.
     */
    public String               mTriggerTime;
    public String               mRepeatStr;
    /**
     * The three flags are ANDed by mCheckEnableRunnable to enable the save button, and each one
     * also decides what its section shows.
     */
    public boolean              mHasCondition;
    public boolean              mHasDevice;
    /**
     * The device whose endpoint id is sent to the action page and whose info is passed to
     * parseCmd2cloud. editAction refuses to open while it is null.
     */
    public BLEndpointInfo       mSelectDevice;
    public boolean              mHasAction;

    public BLProgressDialog     mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, because mPresenter is set only by the injector.
        AndroidInjection.inject(this);
        mPresenter.attachView(this);
        setContentView(R.layout.activity_scene_detail);
        setBackBlackVisible();

        // initData writes to view fields (the scene name and the button text), so it runs after
        // setContentView. The polling loop starts last, once the flags hold their initial values.
        initData();

        initView();

        addListener();

        mHandler.post(mCheckEnableRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the self-reposting enable check along with every other pending message; without
        // this the loop would keep running after the screen closes.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initData() {
        // Resets the shared static action, so a value left by an earlier screen never shows here
        // in wake-up or sleep mode.
        BLSceneDataManager2.SCENE_EDIT_ACTION = "";

        mSceneMode = getIntent().getIntExtra("INTENT_KEY_MODE", MODE_EDIT);
        if (mSceneMode == MODE_EDIT) {
            mSceneTimerDB = getIntent().getParcelableExtra("INTENT_KEY_SCENE_INFO");
            // Edit mode cannot work without the passed scene, so it fails at once rather than
            // later with a null record.
            if (mSceneTimerDB == null) {
                throw new IllegalArgumentException("编辑场景数据为空");
            }

            mBtnAdd.setText(BLMultiResourceFactory.text(R.string.common_general_button_save));

            //查询触发设备信息
            final String deviceId = mSceneTimerDB.getEndpointIdStringArray()[0];
            if (!TextUtils.isEmpty(deviceId)) {
                mPresenter.queryBindDevice(deviceId);
            }

            // Converts the stored cloud action into the command form the action page uses, and
            // keeps it in the static field so that page and this screen share it.
            BLSceneDataManager2.SCENE_EDIT_ACTION = mPresenter.parseCmd2H5(mSceneTimerDB);
            showActionUI(BLSceneDataManager2.SCENE_EDIT_ACTION);

            mSceneName.setText(mSceneTimerDB.getName());

            mRepeatStr = mSceneTimerDB.getWeekdays();

            // Takes the part of the stored time after "T"; timeSpilt returns hour and minute at
            // indexes 0 and 1.
            int[] timeArr = LinkageTimeUnit.timeSpilt(mSceneTimerDB.getTime().split("T")[1]);
            mHour = timeArr[0];
            mMinute = timeArr[1];
            mTriggerTime = mHour + "," + mMinute;
            //有触发条件
            mHasCondition = true;

        } else if (mSceneMode == MODE_WAKEUP) {
            mSceneName.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_wakeup));
            // The wake-up default is 07:30 and the sleep default (below) is 21:30. Both repeat on
            // all seven day digits, and each builds a fresh record with its own name prefix.
            mHour = 7;
            mMinute = 30;
            mTriggerTime = mHour + "," + mMinute;
            mRepeatStr = "1234567";
            //有触发条件
            mHasCondition = true;

            // The name passed here is read back from the label that was set just above.
            mSceneTimerDB = mPresenter.buildSceneInfoDB(mHour, mMinute, mRepeatStr, mSceneName.getText().toString(), BLMultiResourceFactory.text(R.string.common_scene_mode_wakeup_prefix));
        } else {
            mSceneName.setText(BLMultiResourceFactory.text(R.string.common_scene_mode_sleep));
            mHour = 21;
            mMinute = 30;
            mTriggerTime = mHour + "," + mMinute;
            mRepeatStr = "1234567";
            //有触发条件
            mHasCondition = true;

            mSceneTimerDB = mPresenter.buildSceneInfoDB(mHour, mMinute, mRepeatStr, mSceneName.getText().toString(), BLMultiResourceFactory.text(R.string.common_scene_mode_sleep_prefix));
        }
    }

    private void initView() {
        showConditionUI();
    }

    private void addListener() {

        //场景设置
        mIvMoreSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The dialog gets the job id, the current name and whether this is an existing
                // scene. Renaming updates both the record and the label; delete goes through a
                // confirmation first.
                final SceneMoreSerDialog dialog = SceneMoreSerDialog.getInstance(mSceneTimerDB.getJobId(), mSceneTimerDB.getName(), mSceneMode == MODE_EDIT);
                dialog.setSceneMoreSetCallback(new SceneMoreSerDialog.SceneMoreSetCallback() {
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
                dialog.showDialog(getSupportFragmentManager());
            }
        });

        //编辑触发条件
        mGroupTimer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                final Intent intent = new Intent(SceneDetailActivity.this, SceneActionTimeActivity.class);
                // Empty values are left out, so the picker falls back to its own defaults.
                if (!TextUtils.isEmpty(mTriggerTime)) {
                    intent.putExtra("INTENT_KEY_TIME", mTriggerTime);
                }
                if (!TextUtils.isEmpty(mRepeatStr)) {
                    intent.putExtra("INTENT_KEY_WEEKS", mRepeatStr);
                }
                startActivityForResult(intent, REQUEST_CODE_CONDITION);
            }
        });

        //编辑触发设备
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

        //编辑触发动作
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

        //添加场景
        mBtnAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Saving stops early with a toast when there is no network. Otherwise the
                // presenter inserts the scene, or updates it in edit mode.
                if (!BLNetworkUtils.checkNetwork(SceneDetailActivity.this)) {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                    return;
                }

                mPresenter.upsertSceneTimer(mSceneTimerDB, mSceneMode == MODE_EDIT);
            }
        });

    }

    /**
     * Runs every 200 ms, recomputing whether the save button is enabled, so no code path has to
     * refresh the button after changing a flag.
     */
    public final Runnable mCheckEnableRunnable = new Runnable() {
        @Override
        public void run() {
            mBtnAdd.setEnabled(mHasCondition && mHasDevice && mHasAction);
            mHandler.postDelayed(mCheckEnableRunnable, 200);
        }
    };

    /**
     * The action page needs a device that is selected and online. Its result comes back under
     * REQUEST_CODE_ACTION.
     */
    private void editAction() {
        if (mSelectDevice != null) {
            //判断是否离线
            if (mPresenter.isDeviceOffline(mSelectDevice)) {
                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_select_device_offline));
                return;
            }

            ARouter.getInstance()
                   .build("/device/h5")
                   .withInt("action", 2)
                   .withString("did", mSelectDevice.getEndpointId())
                   .navigation(this, REQUEST_CODE_ACTION);
        } else {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_dev_select_tip));
        }
    }

    private void editDevice() {
        final Intent intent = new Intent(SceneDetailActivity.this, SceneDeviceSelectActivity.class);
        startActivityForResult(intent, REQUEST_CODE_DEV);
    }

    /**
     * Pads to two digits by prefixing "0" and keeping the last two characters: 7 gives "07" and 21
     * gives "021" → "21", so 7:30 shows as "07:30".
     */
    private void showConditionUI() {
        mTvConditionAddTip.setVisibility(mHasCondition ? View.GONE : View.VISIBLE);

        mGroupHasCondition.setVisibility(mHasCondition ? View.VISIBLE : View.GONE);
        if (mHasCondition) {
            String hourStr = "0" + mHour;
            hourStr = hourStr.substring(hourStr.length() - 2);

            String minuteStr = "0" + mMinute;
            minuteStr = minuteStr.substring(minuteStr.length() - 2);

            mTvClock.setText(hourStr + ":" + minuteStr);
            mTvRepeat.setText(LinkageTimeUnit.weeksString(mRepeatStr, " "));
        }
    }

    private void showDeviceUI(BLEndpointInfo info) {
        // Switches between the "add" tip with its icon and the device info group; info is read
        // only when a device is set.
        mTvDeviceAddTip.setVisibility(mHasDevice ? View.GONE : View.VISIBLE);
        mIvDevAdd.setVisibility(mHasDevice ? View.GONE : View.VISIBLE);

        mGroupHasDevice.setVisibility(mHasDevice ? View.VISIBLE : View.GONE);
        if (mHasDevice) {
            mTvDeice.setText(info.getFriendlyName());

            BLImageLoader.load(this, info.getIcon()).into(mIconDevice);
        }
    }

    private void showActionUI(String cmd) {
        // A command that parses to a JSON object counts as a set action and is shown as a summary.
        // A null parse result hides the info group and brings back the add tip.
        JSONObject jsonObject = JSON.parseObject(cmd);
        if (jsonObject == null) {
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
            mTvAction.setText(SceneUtil.actionSummary(cmd));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DEV) {
                //设备选择回传
                if (data != null) {
                    BLEndpointInfo info = data.getParcelableExtra(SceneDeviceSelectActivity.INTENT_BACK_KEY_DEVICE);
                    if (info != null) {
                        // Switching to a different endpoint clears the shared action and its
                        // display, because that action was built for the old device. Picking the
                        // same device again keeps it.
                        if (mSelectDevice != null && !Objects.equals(mSelectDevice.getEndpointId(), info.getEndpointId())) {
                            //设备发生变化,清空动作
                            BLSceneDataManager2.SCENE_EDIT_ACTION = "";
                            showActionUI("");
                        }
                        mSelectDevice = info;
                        mHasDevice = true;
                        showDeviceUI(info);
                    }
                }
            } else if (requestCode == REQUEST_CODE_CONDITION) {
                //时间选择回传
                if (data != null) {
                    mTriggerTime = data.getStringExtra("INTENT_KEY_TIME");
                    mRepeatStr = data.getStringExtra("INTENT_KEY_WEEKS");

                    mHasCondition = true;

                    // The picker returns the same "hour,minute" format that was sent to it, so
                    // index 0 is the hour and index 1 the minute.
                    String[] ss = mTriggerTime.split(",");
                    mHour = Integer.parseInt(ss[0]);
                    mMinute = Integer.parseInt(ss[1]);

                    mSceneTimerDB = mPresenter.updateTimer(mSceneTimerDB, mHour, mMinute, mRepeatStr);
                    showConditionUI();
                }
            } else if (requestCode == REQUEST_CODE_ACTION) {
                if (data != null) {
                    final String cmd = data.getStringExtra("INTENT_DATA");
                    // The raw command goes into the shared static for the action page. The cloud
                    // form goes into the record only when conversion yields text; otherwise the
                    // record keeps its previous action while the display still shows the new
                    // command.
                    BLSceneDataManager2.SCENE_EDIT_ACTION = cmd;
                    BLLogUtils.d("sceneAction save", cmd);

                    final String sceneAction = mPresenter.parseCmd2cloud(cmd, Collections.singletonList(mSelectDevice));
                    if (!TextUtils.isEmpty(sceneAction)) {
                        mSceneTimerDB.setAction(sceneAction);
                    }

                    showActionUI(cmd);
                }
            }
        }
    }

    private void showDeleteWindow() {
        BLAlertDialog.Builder(SceneDetailActivity.this)
                     .setMessage(BLMultiResourceFactory.text(R.string.common_scene_execution_confirm_delete_scene))
                     .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm), new BLAlertDialog.OnBLDialogBtnListener() {
                         @Override
                         public void onClick(Button button) {
                             mPresenter.deleteSceneTimer(mSceneTimerDB);
                         }
                     }).setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel)).show();
    }

    @Override
    public void showBindDevice(BLEndpointInfo deviceInfo) {
        mHasDevice = true;
        mSelectDevice = deviceInfo;
        showDeviceUI(deviceInfo);
    }

    @Override
    public void showListBindDevice(List<BLEndpointInfo> deviceList) {
    }

    @Override
    public void onLoading(boolean isShow) {
        // The dialog is created on first use and reused for every later show or dismiss.
        if (mLoadingDialog == null) {
            mLoadingDialog = BLProgressDialog.createDialog(this);
        }

        if (isShow) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setResultBack(Intent data) {
        if (data == null) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_OK, data);
        }

        back();
    }

}
