/*
 * Switches home devices on and off along two paths. Infrared devices go through BLIRCodeHelper:
 * type 3 resends its cached status with a new power value, and other types send a "power" key. SDK
 * endpoints go through BLEndpointSDKHelper.dnaCtrl inside RxJava Observables, which do the work
 * only when subscribed. Successful endpoint results are pushed to AppSnapshotServer, except in
 * devicePowerControl. For one product, devicePowerControl keeps the last state it sent in
 * H5PrivateDataProvider so that the next call can flip it. Every IR transmit passes the vibrate
 * setting read from APPSettingConfig.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5PrivateDataProvider;
import cn.com.broadlink.unify.libs.ircode.BLIRCodeHelper;
import cn.com.broadlink.unify.libs.ircode.data.AcStatusCacheInfo;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDeviceControlHelper {

    public volatile static HomeDeviceControlHelper mInstance;

    /**
     * Double-checked lazy creation on a volatile field; the helper has no instance state, so the
     * single object is only a shared entry point.
     */
    public static HomeDeviceControlHelper getInstance() {
        if (null == mInstance) {
            synchronized (HomeDeviceControlHelper.class) {
                if (null == mInstance) {
                    mInstance = new HomeDeviceControlHelper();
                }
            }
        }
        return mInstance;
    }

    public static final String FUNC_PWR = "pwr";

    /**
     * targetPwr is written into the cached status only for type 3, and the other branch sends the
     * same "power" key whatever targetPwr is. The method returns targetPwr unchanged and does not
     * look at whether the transmit worked.
     */
    public Integer controlDevicePwr(IRDeviceInfo irDeviceInfo, Integer targetPwr) {
        BLIRCodeHelper irCodeHelper = new BLIRCodeHelper();
        // type 3 is an air conditioner
        if (irDeviceInfo.getType() == 3) {
            AcStatusCacheInfo acStatusCacheInfo = irCodeHelper.acStatusCacheInfo(irDeviceInfo.getId());
            acStatusCacheInfo.setStatus(targetPwr);
            // Sends the whole cached status object, with the power change applied, rather than a
            // power-only command.
            irCodeHelper.irCodeTransmiter(irDeviceInfo.getId(), 0, acStatusCacheInfo, APPSettingConfig.info().getVibrateStatus());
        } else {
            irCodeHelper.irCodeTransmiter(irDeviceInfo.getId(), "power", APPSettingConfig.info().getVibrateStatus());
        }
        return targetPwr;
    }

    /**
     * Returns null for any type other than 3, so callers must handle a null status.
     */
    public Integer getPwrStatus(IRDeviceInfo irDeviceInfo) {
        if (irDeviceInfo.getType() == 3) {
            BLIRCodeHelper irCodeHelper = new BLIRCodeHelper();
            AcStatusCacheInfo acStatusCacheInfo = irCodeHelper.acStatusCacheInfo(irDeviceInfo.getId());
            return acStatusCacheInfo.getStatus();
        } else {
            return null;
        }
    }

    /**
     * The control parameter is built at call time, but dnaCtrl runs only on subscription and on
     * the subscriber's thread, because no scheduler is set. A null dnaCtrl result makes
     * fromCallable signal an error instead of emitting.
     */
    public Observable<BLStdControlResult> deviceControl(final BLEndpointInfo endpointInfo, int pwrStatus) {
        final BLStdControlParam stdControlParam = EndpointControlDataUtils.setDevStatus(FUNC_PWR, pwrStatus);
        return Observable.fromCallable(new Callable<BLStdControlResult>() {
            @Override
            public BLStdControlResult call() throws Exception {
                BLStdControlResult stdControlResult;
                stdControlResult = BLEndpointSDKHelper.dnaCtrl(endpointInfo, stdControlParam);
                if (stdControlResult != null && stdControlResult.succeed()) {
                    AppSnapshotServer.getInstance().setDeviceStatus(endpointInfo.getEndpointId(), stdControlResult.getData());
                }
                return stdControlResult;
            }
        });
    }

    private static final String PANEL_OP = "panel_op";
    private static final String PANEL_FUNCTION = "panel_func";

    /**
     * Stores only power, temperature, mode and wind speed, and only after a successful result.
     * devicePowerControl reads this stored ac_pwr next time to pick the opposite value.
     */
    private void saveAirConditionStatus(int pwr, int temper, int mode, int wind, BLStdControlResult stdControlResult, BLEndpointInfo endpointInfo) {
        try {
            if (stdControlResult.succeed()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ac_pwr", pwr);
                jsonObject.put("ac_temp", temper);
                jsonObject.put("ac_mode", mode);
                jsonObject.put("ac_wind_speed", wind);
                H5PrivateDataProvider.getInstance().writeData(endpointInfo.getEndpointId(), jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills two lists in step: the name at params index i pairs with the value list at vals index
     * i, so both add sequences must keep the same order. The direction and key values are always 0
     * and the frequency value is always 38; only four values come from the arguments.
     */
    private void setAirConditionControData(List<String> params, ArrayList<ArrayList<BLStdData.Value>> vals, int pwr, int temper, int mode, int wind) {
        /**
         * [{"ac_pwr":1},        //1开，0关
         * {"ac_mode":1},        //模式 0自动1制冷2除湿3送风4制暖
         * {"ac_wind_speed":1},  //风速 0自动1高2中3低
         * {"ac_wdirect":0},     //风向 0补风1上风2中风3下风
         * {"ac_temp":22},       //温度 16-30
         * {"ac_key":0},         //ac_key删除
         * {"ac_freq":38} ] }     //38锁频， 0解锁
         */
        params.add("ac_pwr");
        params.add("ac_mode");
        params.add("ac_wind_speed");
        params.add("ac_wdirect");
        params.add("ac_temp");
        params.add("ac_key");
        params.add("ac_freq");

        ArrayList<BLStdData.Value> ac_pwr = new ArrayList<BLStdData.Value>();//1开，0关
        BLStdData.Value pwrValue = new BLStdData.Value<>();
        pwrValue.setVal(pwr);
        ac_pwr.add(pwrValue);

        ArrayList<BLStdData.Value> ac_mode = new ArrayList<BLStdData.Value>();//模式 0自动1制冷2除湿3送风4制暖
        BLStdData.Value modeValue = new BLStdData.Value<>();
        modeValue.setVal(mode);
        ac_mode.add(modeValue);

        ArrayList<BLStdData.Value> ac_wind_speed = new ArrayList<BLStdData.Value>();// 风速 0自动1高2中3低
        BLStdData.Value windValue = new BLStdData.Value<>();
        windValue.setVal(wind);
        ac_wind_speed.add(windValue);

        ArrayList<BLStdData.Value> ac_wdirect = new ArrayList<BLStdData.Value>();// 风向0补风1上风2中风3下风
        BLStdData.Value wdirectValue = new BLStdData.Value<>();
        wdirectValue.setVal(0);
        ac_wdirect.add(wdirectValue);

        ArrayList<BLStdData.Value> ac_temp = new ArrayList<BLStdData.Value>();//ac_temp - 温度 16 - 30
        BLStdData.Value tempValue = new BLStdData.Value<>();
        tempValue.setVal(temper);
        ac_temp.add(tempValue);

        ArrayList<BLStdData.Value> ac_key = new ArrayList<BLStdData.Value>();//ac_key delete
        BLStdData.Value keyValue = new BLStdData.Value<>();
        keyValue.setVal(0);
        ac_key.add(keyValue);

        ArrayList<BLStdData.Value> ac_freq = new ArrayList<BLStdData.Value>();//38锁频，0解锁
        BLStdData.Value freqValue = new BLStdData.Value<>();
        freqValue.setVal(38);
        ac_freq.add(freqValue);

        // This order must match the params.add order above.
        vals.add(ac_pwr);
        vals.add(ac_mode);
        vals.add(ac_wind_speed);
        vals.add(ac_wdirect);
        vals.add(ac_temp);
        vals.add(ac_key);
        vals.add(ac_freq);
    }

    /**
     * Toggles power. The endpoint's product id selects between a full state write with a flipped
     * power value and a panel power command for every other product.
     */
    public Observable<BLStdControlResult> devicePowerControl(final BLEndpointInfo endpointInfo) {
        return Observable.fromCallable(new Callable<BLStdControlResult>() {
            @Override
            public BLStdControlResult call() throws Exception {
                BLStdControlResult stdControlResult = null;
                BLStdControlParam controlParam = new BLStdControlParam();
                ArrayList<String> params = new ArrayList<String>();
                ArrayList<ArrayList<BLStdData.Value>> vals = new ArrayList<ArrayList<BLStdData.Value>>();
                if (endpointInfo.getProductId().equals("000000000000000000000000c2050100")) {//空调
                    String data = H5PrivateDataProvider.getInstance().readData(endpointInfo.getEndpointId());
                    // Used when nothing is stored yet: the first call sends power 1, temperature
                    // 25, mode 0 and wind 0.
                    int pwr = 1;
                    int temper = 25;
                    int mode = 0;
                    int wind = 0;
                    if (data != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Inverts the stored power: a stored 1 sends 0, and a stored 0 or a
                            // missing key sends 1. For example,
                            // {"ac_pwr":1,"ac_temp":26,"ac_mode":1,"ac_wind_speed":2} sends 0, 26,
                            // 1, 2. Any other key missing from stored JSON reads as 0 through
                            // optInt, not as the defaults above.
                            pwr = jsonObject.optInt("ac_pwr") == 1 ? 0 : 1;
                            temper = jsonObject.optInt("ac_temp");
                            mode = jsonObject.optInt("ac_mode");
                            wind = jsonObject.optInt("ac_wind_speed");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setAirConditionControData(params, vals, pwr, temper, mode, wind);
                    controlParam.setParams(params);
                    controlParam.setVals(vals);
                    controlParam.setAct("set");
                    // Uses the gateway-id and endpoint-id overload, unlike deviceControl, and does
                    // not update AppSnapshotServer.
                    stdControlResult = BLEndpointSDKHelper.dnaCtrl(endpointInfo.getGatewayId(), endpointInfo.getEndpointId(), controlParam);
                    // A non-null result is passed on, and the save itself also requires success,
                    // so a failed write leaves the old state. The next call then sends the same
                    // flipped value again.
                    if (stdControlResult != null) {
                        saveAirConditionStatus(pwr, temper, mode, wind, stdControlResult, endpointInfo);
                    }
                } else {
                    // The panel command pairs panel_op 0 with panel_func "power", again as
                    // parallel params and vals entries.
                    params.add(PANEL_OP);
                    params.add(PANEL_FUNCTION);
                    ArrayList<BLStdData.Value> c1c1010xOp = new ArrayList<BLStdData.Value>();
                    BLStdData.Value opValue = new BLStdData.Value<>();
                    opValue.setVal(0);
                    c1c1010xOp.add(opValue);
                    ArrayList<BLStdData.Value> c1c1010xFuc = new ArrayList<BLStdData.Value>();
                    BLStdData.Value funValue = new BLStdData.Value<>();
                    funValue.setVal("power");
                    c1c1010xFuc.add(funValue);
                    vals.add(c1c1010xOp);
                    vals.add(c1c1010xFuc);
                    controlParam.setParams(params);
                    controlParam.setVals(vals);
                    controlParam.setAct("set");
                    stdControlResult = BLEndpointSDKHelper.dnaCtrl(endpointInfo.getGatewayId(), endpointInfo.getEndpointId(), controlParam);
                }
                // May be null when dnaCtrl returns null, which makes fromCallable signal an error.
                return stdControlResult;
            }
        });
    }

    /**
     * One control parameter is built once and shared by every endpoint. Each endpoint runs in its
     * own inner Observable subscribed on Schedulers.io, so the calls run concurrently and results
     * arrive in completion order, not list order. An empty list completes without emitting.
     */
    public Observable<BLStdControlResult> devicePwrAllControl(List<BLEndpointInfo> endpointInfos, int pwrStatus) {//1开，0关
        final BLStdControlParam stdControlParam = EndpointControlDataUtils.setDevStatus(FUNC_PWR, pwrStatus);
        return Observable.fromIterable(endpointInfos).flatMap(new Function<BLEndpointInfo, ObservableSource<BLStdControlResult>>() {
            @Override
            public ObservableSource<BLStdControlResult> apply(BLEndpointInfo endpointInfo) {
                return Observable.just(endpointInfo).flatMap(new Function<BLEndpointInfo, ObservableSource<BLStdControlResult>>() {
                    @Override
                    public ObservableSource<BLStdControlResult> apply(BLEndpointInfo endpointInfo) {
                        BLStdControlResult stdControlResult;
                        stdControlResult = BLEndpointSDKHelper.dnaCtrl(endpointInfo, stdControlParam);
                        if (stdControlResult != null && stdControlResult.succeed()) {
                            AppSnapshotServer.getInstance().setDeviceStatus(endpointInfo.getEndpointId(), stdControlResult.getData());
                        }
                        // Null results are dropped instead of raising an error, so one failed
                        // endpoint does not end the stream for the others.
                        return stdControlResult == null ? Observable.<BLStdControlResult>empty() : Observable.just(stdControlResult);
                    }
                }).subscribeOn(Schedulers.io());
            }
        });
    }
}
