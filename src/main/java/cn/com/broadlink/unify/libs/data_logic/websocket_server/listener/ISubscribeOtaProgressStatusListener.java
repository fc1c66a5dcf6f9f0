package cn.com.broadlink.unify.libs.data_logic.websocket_server.listener;

import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.OtaTypeProgress;

/**
 * OTA进度状态监听接口，用于监听OTA升级进度和结果。
 *
 */
public interface ISubscribeOtaProgressStatusListener {

    /**
     * 升级进度监听回调
     *
     * @param deviceId       设备ID
     * @param otaTypeProgress 升级进度
     */
    void onUpdateProgress(String deviceId, OtaTypeProgress otaTypeProgress);

    /**
     * 升级结果回调
     *
     * @param deviceId   设备ID
     * @param errorCode  错误码
     * @param msg        提示信息
     * @param dstVersion 目标版本
     */
    void onUpdateResult(String deviceId, int errorCode, String msg, String dstVersion);
}
