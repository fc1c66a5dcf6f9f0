/*
 * Builds and sends one standard "set" control that flips an endpoint's power, and returns the
 * power value the device reports back. The requested power is the opposite of the value passed in.
 * Every other value comes either from cached device status read through ConstantsDeviceStatesKey,
 * with null turned into 0 by orZero, or from a fixed constant. Parameter names and value lists are
 * appended to two parallel lists in the same order, so each name lines up with the value list at
 * the same index. On success, the device's reply also updates the snapshot server's status for
 * that endpoint.
 */
package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLUtilsKt;
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;

import java.util.ArrayList;

/**
 * 设备开关机通用逻辑
 */
public final class EndpointPwrHelper {

    /**
     * Single shared instance; the class has no fields, so calls share no state.
     */
    public static final EndpointPwrHelper INSTANCE = new EndpointPwrHelper();

    private EndpointPwrHelper() {
    }

    /**
     * Sends one "set" command that toggles power and re-sends cached status values with it. It
     * blocks until the device answers, so it runs off the main thread.
     * Returns the "pwr" value read back from the device reply, or null when the control
     * call fails or returns nothing. A null endpoint info gives a null id for the status lookups.
     */
    public final Integer devicePwrControl(final BLEndpointInfo bleEndpointInfo, final Integer value) {
        BLLogUtils.d((bleEndpointInfo != null ? bleEndpointInfo.getEndpointId() : null) + " : " + value);

        // 切换为与当前状态相反的开关值
        int pwrValue = value == null || 1 != value ? 1 : 0;
        String endpointId = bleEndpointInfo != null ? bleEndpointInfo.getEndpointId() : null;
        // These four values are read before branching because both branches send them, appended
        // after the branch-specific values.
        Integer scrdisp = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointId, "scrdisp");
        Integer ac_vdir = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointId, "ac_vdir");
        Integer ac_hdir = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointId, "ac_hdir");
        Integer model = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointId, "model");
        BLLogUtils.e("devicePwrControl" + model);

        BLStdControlParam bLStdControlParam = new BLStdControlParam();
        // pwr is always the first name, paired with the first value list added just below.
        bLStdControlParam.getParams().add("pwr");
        ArrayList<BLStdData.Value> pwrVals = new ArrayList<>();
        // Each parameter gets its own list holding a single BLStdData.Value.
        BLStdData.Value<Integer> pwrData = new BLStdData.Value<>();
        pwrData.setValue(pwrValue);
        pwrVals.add(pwrData);
        bLStdControlParam.getVals().add(pwrVals);

        bLStdControlParam.setAct("set");

        // Turning on: for example, a null value gives pwrValue 1, names [pwr, ac_clean, mldprf,
        // scrdisp, ac_vdir, ac_hdir, model] and values [[1], [0], [mldprf or 0], [scrdisp or 0],
        // [ac_vdir or 0], [ac_hdir or 0], [model or 0]]. Only the first two extra value lists are
        // added inside this branch.
        if (1 == pwrValue) {
            Integer mldprf = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointId, "mldprf");
            bLStdControlParam.getParams().add("ac_clean");
            bLStdControlParam.getParams().add("mldprf");
            bLStdControlParam.getParams().add("scrdisp");
            bLStdControlParam.getParams().add("ac_vdir");
            bLStdControlParam.getParams().add("ac_hdir");
            bLStdControlParam.getParams().add("model");

            ArrayList<BLStdData.Value> acCleanVals = new ArrayList<>();
            BLStdData.Value<Integer> acCleanData = new BLStdData.Value<>();
            // ac_clean is always sent as 0 when turning on.
            acCleanData.setValue(0);
            acCleanVals.add(acCleanData);
            bLStdControlParam.getVals().add(acCleanVals);

            ArrayList<BLStdData.Value> mldprfVals = new ArrayList<>();
            BLStdData.Value<Integer> mldprfData = new BLStdData.Value<>();
            mldprfData.setValue(BLUtilsKt.orZero(mldprf));
            mldprfVals.add(mldprfData);
            bLStdControlParam.getVals().add(mldprfVals);
        } else {
            Integer ac_mark = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointId, "ac_mark");
            Integer ac_mode = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointId, "ac_mode");
            // A cached ac_mark of 5 is sent as 1, and 4 is sent as 3. Any other value, and null,
            // passes through unchanged, and a null is later sent as 0 through orZero.
            if (ac_mark != null && 5 == ac_mark) {
                ac_mark = 1;
            } else if (ac_mark != null && 4 == ac_mark) {
                ac_mark = 3;
            }

            // Turning off: fourteen more names follow pwr. The first ten, ac_mark through ac_mode,
            // get their values inside this branch, and the last four get theirs after it.
            bLStdControlParam.getParams().add("ac_mark");
            bLStdControlParam.getParams().add("ac_slp");
            bLStdControlParam.getParams().add("ac_astheat");
            bLStdControlParam.getParams().add("ecomode");
            bLStdControlParam.getParams().add("ac_health");
            bLStdControlParam.getParams().add("comfwind");
            bLStdControlParam.getParams().add("pwrlimitswitch");
            bLStdControlParam.getParams().add("sleepdiy");
            bLStdControlParam.getParams().add("ac_smart_elec");
            bLStdControlParam.getParams().add("ac_mode");
            bLStdControlParam.getParams().add("scrdisp");
            bLStdControlParam.getParams().add("ac_vdir");
            bLStdControlParam.getParams().add("ac_hdir");
            bLStdControlParam.getParams().add("model");

            ArrayList<BLStdData.Value> acMarkVals = new ArrayList<>();
            BLStdData.Value<Integer> acMarkData = new BLStdData.Value<>();
            acMarkData.setValue(BLUtilsKt.orZero(ac_mark));
            acMarkVals.add(acMarkData);
            bLStdControlParam.getVals().add(acMarkVals);

            ArrayList<BLStdData.Value> acSlpVals = new ArrayList<>();
            BLStdData.Value<Integer> acSlpData = new BLStdData.Value<>();
            // The flags from ac_slp through ac_smart_elec are fixed, all 0 except sleepdiy, which
            // is sent as 1.
            acSlpData.setValue(0);
            acSlpVals.add(acSlpData);
            bLStdControlParam.getVals().add(acSlpVals);

            ArrayList<BLStdData.Value> acAstheatVals = new ArrayList<>();
            BLStdData.Value<Integer> acAstheatData = new BLStdData.Value<>();
            acAstheatData.setValue(0);
            acAstheatVals.add(acAstheatData);
            bLStdControlParam.getVals().add(acAstheatVals);

            ArrayList<BLStdData.Value> ecomodeVals = new ArrayList<>();
            BLStdData.Value<Integer> ecomodeData = new BLStdData.Value<>();
            ecomodeData.setValue(0);
            ecomodeVals.add(ecomodeData);
            bLStdControlParam.getVals().add(ecomodeVals);

            ArrayList<BLStdData.Value> acHealthVals = new ArrayList<>();
            BLStdData.Value<Integer> acHealthData = new BLStdData.Value<>();
            acHealthData.setValue(0);
            acHealthVals.add(acHealthData);
            bLStdControlParam.getVals().add(acHealthVals);

            ArrayList<BLStdData.Value> comfwindVals = new ArrayList<>();
            BLStdData.Value<Integer> comfwindData = new BLStdData.Value<>();
            comfwindData.setValue(0);
            comfwindVals.add(comfwindData);
            bLStdControlParam.getVals().add(comfwindVals);

            ArrayList<BLStdData.Value> pwrLimitSwitchVals = new ArrayList<>();
            BLStdData.Value<Integer> pwrLimitSwitchData = new BLStdData.Value<>();
            pwrLimitSwitchData.setValue(0);
            pwrLimitSwitchVals.add(pwrLimitSwitchData);
            bLStdControlParam.getVals().add(pwrLimitSwitchVals);

            ArrayList<BLStdData.Value> sleepDiyVals = new ArrayList<>();
            BLStdData.Value<Integer> sleepDiyData = new BLStdData.Value<>();
            sleepDiyData.setValue(1);
            sleepDiyVals.add(sleepDiyData);
            bLStdControlParam.getVals().add(sleepDiyVals);

            ArrayList<BLStdData.Value> acSmartElecVals = new ArrayList<>();
            BLStdData.Value<Integer> acSmartElecData = new BLStdData.Value<>();
            acSmartElecData.setValue(0);
            acSmartElecVals.add(acSmartElecData);
            bLStdControlParam.getVals().add(acSmartElecVals);

            ArrayList<BLStdData.Value> acModeVals = new ArrayList<>();
            BLStdData.Value<Integer> acModeData = new BLStdData.Value<>();
            // ac_mode is resent from the cache, or as 0 when nothing is cached.
            acModeData.setValue(BLUtilsKt.orZero(ac_mode));
            acModeVals.add(acModeData);
            bLStdControlParam.getVals().add(acModeVals);
        }

        // Shared tail for both branches. These four value lists match the last four names added in
        // either branch, so they must stay last and in this order.
        ArrayList<BLStdData.Value> scrdispVals = new ArrayList<>();
        BLStdData.Value<Integer> scrdispData = new BLStdData.Value<>();
        scrdispData.setValue(BLUtilsKt.orZero(scrdisp));
        scrdispVals.add(scrdispData);
        bLStdControlParam.getVals().add(scrdispVals);

        ArrayList<BLStdData.Value> acVdirVals = new ArrayList<>();
        BLStdData.Value<Integer> acVdirData = new BLStdData.Value<>();
        acVdirData.setValue(BLUtilsKt.orZero(ac_vdir));
        acVdirVals.add(acVdirData);
        bLStdControlParam.getVals().add(acVdirVals);

        ArrayList<BLStdData.Value> acHdirVals = new ArrayList<>();
        BLStdData.Value<Integer> acHdirData = new BLStdData.Value<>();
        acHdirData.setValue(BLUtilsKt.orZero(ac_hdir));
        acHdirVals.add(acHdirData);
        bLStdControlParam.getVals().add(acHdirVals);

        ArrayList<BLStdData.Value> modelVals = new ArrayList<>();
        BLStdData.Value<Integer> modelData = new BLStdData.Value<>();
        modelData.setValue(BLUtilsKt.orZero(model));
        modelVals.add(modelData);
        bLStdControlParam.getVals().add(modelVals);

        BLStdControlResult bLStdControlResult = BLEndpointSDKHelper.dnaCtrl(bleEndpointInfo, bLStdControlParam);
        if (bLStdControlResult != null && bLStdControlResult.succeed()) {
            // Returns the pwr value the device reports back, which may differ from the
            // requested pwrValue. The cast expects the extracted value to be an Integer or null.
            Integer pwr = (Integer) EndpointControlDataUtils.checkOutItfValue(bLStdControlResult.getData(), "pwr");

            BLLogUtils.e("controlPwrJob完成成功" + pwr);
            // The snapshot status is updated only on success.
            AppSnapshotServer.getInstance().updateDeviceStatus(endpointId, bLStdControlResult.getData());
            return pwr;
        } else {
            BLLogUtils.e("controlPwrJob完成失败");
            return null;
        }
    }
}
