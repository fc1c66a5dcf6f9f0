/*
 * Shows a grid of seven air-conditioner shortcut buttons for one endpoint and turns each tap into
 * a full state command sent through HomeEndpointShortcutHelper. onCreate builds the buttons from
 * the state last saved in H5PrivateDataProvider, then binds them to a grid. A tap goes to
 * controlDeviceStatus, which needs the temperature limits and the supported modes and speeds
 * first. While mMaxTemp is still -1 it runs queryDeviceStatus, which fills them from the
 * panel_info value and then replays the tap. After a successful command,
 * setAirConditionControlData writes the new state back to the same store and refreshes the
 * buttons.
 */
package cn.com.broadlink.unify.app.main.activity.shortcut;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.adapter.RmShortcutBtnAdapter;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.data.RmShortcutBtnInfo;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointShortcutHelper;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.common.BLVibratorUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5PrivateDataProvider;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/shortcut/rm_ac")
public class ShortcutRmAcActivity extends BaseShortcutActivity {
    /**
     * Caps the grid's column count; with the seven buttons built in initData the grid gets 4
     * columns, so the buttons fill two rows.
     */
    public static final int SPAN_COUNT = 4;
    /**
     * Name of the query-result value whose '|'-separated text holds the temperature limits and the
     * supported mode and speed digits.
     */
    public static final String KEY_INFO = "panel_info";

    public RecyclerView mRecyclerView;

    public RmShortcutBtnAdapter mRmShortcutBtnAdapter;

    /**
     * 按钮
     */
    public List<RmShortcutBtnInfo> mBtnList;
    /**
     * 支持
     */
    public String                  mSupportMode;
    /**
     * Digit codes of the supported wind speeds, taken from field 4 of panel_info, with the
     * supported modes from field 3 kept in mSupportMode. Both stay null until a query succeeds,
     * and their first character is the fallback when no state was saved.
     */
    public String                  mSupportSpeed;
    /**
     * 温度
     */
    public int                     mCurTemp = -1;
    /**
     * -1 means no saved mode or speed, so controlDeviceStatus falls back to the first supported
     * digit.
     */
    public int                     mCurMode = -1;
    public int                     mCurWindSpeed = -1;

    /**
     * While false, every button except power (position 0) is ignored.
     */
    public boolean                 mAcOpen;
    /**
     * -1 doubles as the flag that the limits have not been fetched yet, which makes
     * controlDeviceStatus query before sending anything.
     */
    public int                     mMaxTemp = -1;
    /**
     * Also the fallback temperature when no temperature was saved.
     */
    public int                     mMinTemp = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rm_shortcut);

        // initData must run before initView, because the adapter and the column count are built
        // from mBtnList.
        initData();
        findView();
        initView();
        setListener();
    }

    private void initData() {
        // Reads the JSON that setAirConditionControlData stored under this endpoint id; if parsing
        // gives null, the fields keep their defaults of -1 and false.
        String h5Str = H5PrivateDataProvider.getInstance().readData(mEndpointInfo.getEndpointId());
        JSONObject jsonObject = JSON.parseObject(h5Str);
        if (jsonObject != null) {
            // Only ac_pwr equal to 1 counts as on.
            mAcOpen = jsonObject.getInteger("ac_pwr") == 1;
            mCurTemp = jsonObject.getInteger("ac_temp");
            mCurMode = jsonObject.getInteger("ac_mode");
            mCurWindSpeed = jsonObject.getInteger("ac_wind_speed");
        }

        // The order of the adds fixes positions 0 to 6, which must match the switch in
        // controlDeviceStatus and the indices in setAirConditionControlData.
        mBtnList = new ArrayList<>();
        RmShortcutBtnInfo rmBtnInfo = new RmShortcutBtnInfo();
        rmBtnInfo.setNameResId(R.string.common_device_quick_control_power);
        rmBtnInfo.setIconResId(R.mipmap.icon_quick_switch);
        rmBtnInfo.setSelectIcon(R.mipmap.icon_quick_switch_s);
        rmBtnInfo.setSelect(mAcOpen);
        mBtnList.add(rmBtnInfo);

        rmBtnInfo = new RmShortcutBtnInfo();
        rmBtnInfo.setNameResId(R.string.common_device_quick_control_swing);
        rmBtnInfo.setIconResId(R.mipmap.icon_quick_ac_fan);
        rmBtnInfo.setUnLearnIcon(R.mipmap.icon_quick_ac_fan_u);
        rmBtnInfo.setSelectIcon(R.mipmap.icon_quick_ac_fan_s);
        // The learn flag follows the power state; the button is shown selected only when the unit
        // is on and the saved mode is 3.
        rmBtnInfo.setLearn(mAcOpen);
        rmBtnInfo.setSelect(mAcOpen && mCurMode == 3);
        mBtnList.add(rmBtnInfo);

        rmBtnInfo = new RmShortcutBtnInfo();
        rmBtnInfo.setNameResId(R.string.common_device_quick_control_cooling);
        rmBtnInfo.setIconResId(R.mipmap.icon_quick_ac_cold);
        rmBtnInfo.setUnLearnIcon(R.mipmap.icon_quick_ac_cold_u);
        rmBtnInfo.setSelectIcon(R.mipmap.icon_quick_ac_cold_s);
        rmBtnInfo.setLearn(mAcOpen);
        rmBtnInfo.setSelect(mAcOpen && mCurMode == 1);
        mBtnList.add(rmBtnInfo);

        rmBtnInfo = new RmShortcutBtnInfo();
        rmBtnInfo.setNameResId(R.string.common_device_quick_control_heating);
        rmBtnInfo.setIconResId(R.mipmap.icon_quick_ac_heat);
        rmBtnInfo.setUnLearnIcon(R.mipmap.icon_quick_ac_heat_u);
        rmBtnInfo.setSelectIcon(R.mipmap.icon_quick_ac_heat_s);
        rmBtnInfo.setLearn(mAcOpen);
        rmBtnInfo.setSelect(mAcOpen && mCurMode == 4);
        mBtnList.add(rmBtnInfo);

        rmBtnInfo = new RmShortcutBtnInfo();
        rmBtnInfo.setNameResId(R.string.common_device_quick_control_auto);
        rmBtnInfo.setIconResId(R.mipmap.icon_quick_ac_auto);
        rmBtnInfo.setUnLearnIcon(R.mipmap.icon_quick_ac_auto_u);
        rmBtnInfo.setSelectIcon(R.mipmap.icon_quick_ac_auto_s);
        rmBtnInfo.setLearn(mAcOpen);
        rmBtnInfo.setSelect(mAcOpen && mCurMode == 0);
        mBtnList.add(rmBtnInfo);

        // The two temperature buttons get no select icon and are never marked selected; they only
        // step the temperature.
        rmBtnInfo = new RmShortcutBtnInfo();
        rmBtnInfo.setNameResId(R.string.common_device_quick_control_temperature_less);
        rmBtnInfo.setIconResId(R.mipmap.icon_quick_temp_reduce);
        rmBtnInfo.setUnLearnIcon(R.mipmap.icon_quick_temp_reduce_u);
        rmBtnInfo.setLearn(mAcOpen);
        mBtnList.add(rmBtnInfo);

        rmBtnInfo = new RmShortcutBtnInfo();
        rmBtnInfo.setNameResId(R.string.common_device_quick_control_temperature_plus);
        rmBtnInfo.setIconResId(R.mipmap.icon_quick_temp_plus);
        rmBtnInfo.setUnLearnIcon(R.mipmap.icon_quick_temp_plus_u);
        rmBtnInfo.setLearn(mAcOpen);
        mBtnList.add(rmBtnInfo);
    }

    private void findView() {
        mRecyclerView = findViewById(R.id.rcv_rm_btn);
    }

    private void initView() {
        // Columns are the smaller of the button count and SPAN_COUNT, so a short list would not
        // leave empty columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, mBtnList.size() < SPAN_COUNT ? mBtnList.size() : SPAN_COUNT));
        mRmShortcutBtnAdapter = new RmShortcutBtnAdapter(mBtnList);
        mRecyclerView.setAdapter(mRmShortcutBtnAdapter);
    }

    private void setListener() {
        mRmShortcutBtnAdapter.setOnItemClickListener(new BLBaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Vibration only happens when the app setting enables it; the command is sent
                // either way.
                if (APPSettingConfig.info().getVibrateStatus()) {
                    BLVibratorUtils.vibrator(ShortcutRmAcActivity.this);
                }
                controlDeviceStatus(position);
            }
        });
    }

    private BLProgressDialog controlProgressDialog() {
        return BLProgressDialog.createDialog(this, null);
    }

    /**
     * A null position runs the query silently: no progress dialog is shown and no tap is replayed
     * afterwards.
     */
    private void queryDeviceStatus(final Integer position) {
        HomeEndpointShortcutHelper.getInstance()
                .deviceControl(mEndpointInfo, EndpointControlDataUtils.queryDeviceStatus())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLStdControlResult>() {
                    // Created together with the observer, so each query gets its own dialog.
                    BLProgressDialog progressDialog = controlProgressDialog();

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (position != null && progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BLStdControlResult blStdControlResult) {
                        if (blStdControlResult != null && blStdControlResult.succeed()) {
                            Object modeInfo = EndpointControlDataUtils.checkOutItfValue(blStdControlResult.getData(), KEY_INFO);
                            if (!(modeInfo instanceof String)) {
                                return;
                            }
                            String[] modeArray = ((String) modeInfo).split("\\|");
                            // With fewer than five fields the limits stay -1, so the next tap
                            // queries again instead of sending a command. Field 2 is never read.
                            if (modeArray.length < 5) {
                                return;
                            }
                            // Example: "16|30|…|134|12" gives a minimum of 16, a maximum of 30,
                            // modes "134" and speeds "12".
                            mMinTemp = Integer.parseInt(modeArray[0]);
                            mMaxTemp = Integer.parseInt(modeArray[1]);
                            mSupportMode = modeArray[3];
                            mSupportSpeed = modeArray[4];
                            // Replays the tap; mMaxTemp is now set, so controlDeviceStatus goes on
                            // to send the command this time.
                            if (position != null) {
                                controlDeviceStatus(position);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Routes errors through onComplete so that the progress dialog is
                        // dismissed on failure too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Skips dismissing while the activity is finishing.
                        if (progressDialog != null && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    private void controlDeviceStatus(int position) {
        // When the unit is off, only the power button (position 0) acts.
        if (!mAcOpen && position != 0) {
            return;
        }
        // Limits and supported lists must be loaded first; the query calls back into this method
        // once they are.
        if (mMaxTemp == -1) {
            queryDeviceStatus(position);
            return;
        }
        int acKey = 0;
        // The current state is the base of the command, and each case below changes only the
        // fields its button owns.
        int temp = mCurTemp == -1 ? mMinTemp : mCurTemp;
        int acPwr = mAcOpen ? 1 : 0;
        // Example: with no saved mode and mSupportMode "134", the first character gives mode 1.
        int acMode = mCurMode == -1 ? Integer.parseInt(mSupportMode.substring(0, 1)) : mCurMode;
        int acWindSpeed = mCurWindSpeed == -1 ? Integer.parseInt(mSupportSpeed.substring(0, 1)) : mCurWindSpeed;
        int acWDirect = 0;

        switch (position) {
            case 0:
                acKey = 0;
                // Power toggles ac_pwr and resends the other fields unchanged.
                acPwr = mAcOpen ? 0 : 1;
                break;
            case 1:
                acKey = 1;
                // Each mode button first checks that its digit appears in the supported modes; if
                // it does not, a toast is shown and nothing is sent.
                if (mSupportMode.contains("3")) {
                    acMode = 3;
                } else {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_function_no_support));
                    return;
                }
                break;
            case 2:
                acKey = 1;
                if (mSupportMode.contains("1")) {
                    acMode = 1;
                } else {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_function_no_support));
                    return;
                }
                break;
            case 3:
                acKey = 1;
                if (mSupportMode.contains("4")) {
                    acMode = 4;
                } else {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_function_no_support));
                    return;
                }
                break;
            case 4:
                acKey = 1;
                if (mSupportMode.contains("0")) {
                    acMode = 0;
                } else {
                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_function_no_support));
                    return;
                }
                break;
            // Temperature down stops at the minimum. Example: with a minimum of 16, a temperature
            // of 20 becomes 19, while 16 stays 16.
            case 5:
                acKey = 3;
                if (temp == mMinTemp) {
                    temp = mMinTemp;
                } else {
                    temp -= 1;
                }
                break;
            // Temperature up stops at the maximum the same way; with a maximum of 30, a
            // temperature of 30 stays 30.
            case 6:
                acKey = 2;
                if (temp == mMaxTemp) {
                    temp = mMaxTemp;
                } else {
                    temp += 1;
                }
                break;
            default:
                break;
        }
        // Every command carries the full state, not only the field the button changed.
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ac_pwr", acPwr);
        hashMap.put("ac_mode", acMode);
        hashMap.put("ac_wind_speed", acWindSpeed);
        hashMap.put("ac_wdirect", acWDirect);
        hashMap.put("ac_temp", temp);
        hashMap.put("ac_key", acKey);
        hashMap.put("ac_freq", 38);

        HomeEndpointShortcutHelper.getInstance()
                .deviceControl(mEndpointInfo, EndpointControlDataUtils.setDevStatus(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLStdControlResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BLStdControlResult blStdControlResult) {
                        // On success the stored and displayed state is taken from this same map,
                        // so the screen shows exactly what was sent.
                        if (blStdControlResult != null && blStdControlResult.succeed()) {
                            setAirConditionControlData((int) hashMap.get("ac_pwr"), (int) hashMap.get("ac_temp"),
                                    (int) hashMap.get("ac_mode"), (int) hashMap.get("ac_wind_speed"));
                        } else {
                            // On a failed result the saved state and the buttons are left
                            // unchanged.
                            BLHttpErrCodeMsgUtils.errorMsgShow(blStdControlResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error shows no message and leaves the state as it was.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Keeps the persisted state, the fields and the button flags in step after a successful
     * command.
     */
    private void setAirConditionControlData(int acPwr, int temp, int acMode, int fanSpeed) {
        // 记录数据
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ac_pwr", acPwr);
        jsonObject.put("ac_temp", temp);
        jsonObject.put("ac_mode", acMode);
        jsonObject.put("ac_wind_speed", fanSpeed);
        String json = jsonObject.toJSONString();
        // Saved under the same endpoint key that initData reads, so the screen opens with this
        // state the next time.
        H5PrivateDataProvider.getInstance().writeData(mEndpointInfo.getEndpointId(), json);

        mAcOpen = acPwr == 1;
        mCurTemp = temp;
        mCurMode = acMode;
        mCurWindSpeed = fanSpeed;
        // These indices follow the add order in initData: power, then the buttons for modes 3, 1,
        // 4 and 0.
        mBtnList.get(0).setSelect(mAcOpen);
        mBtnList.get(1).setSelect(mAcOpen && mCurMode == 3);
        mBtnList.get(2).setSelect(mAcOpen && mCurMode == 1);
        mBtnList.get(3).setSelect(mAcOpen && mCurMode == 4);
        mBtnList.get(4).setSelect(mAcOpen && mCurMode == 0);
        // Starts at 1 because the power button stays usable whether the unit is on or off.
        for (int i = 1; i < mBtnList.size(); i++) {
            mBtnList.get(i).setLearn(mAcOpen);
        }
        // Redraws the grid so the new selection and learn flags show.
        mRmShortcutBtnAdapter.notifyDataSetChanged();
    }

}
