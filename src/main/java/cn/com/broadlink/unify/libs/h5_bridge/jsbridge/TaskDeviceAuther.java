/*
 * Runs device authorization requests for a web page and answers through its Cordova
 * CallbackContext. deviceAuth builds a ParamDeviceAuth from the page's JSON command and the
 * endpoint, sends it, and returns the whole result as fastjson text. deviceAuthCheck fetches the
 * authorization list, finds the entry for the endpoint's id, and compares its ticket with the
 * page's ticket to choose a status code. Both requests run on the io scheduler and deliver on the
 * Android main thread. The Disposable is never kept, so callers cannot cancel a request from here.
 */
package cn.com.broadlink.unify.libs.h5_bridge.jsbridge;

import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.unify.libs.data_logic.common.AppCommonService;
import cn.com.broadlink.unify.libs.data_logic.common.data.DataDevAuthInfo;
import cn.com.broadlink.unify.libs.data_logic.common.data.ParamDeviceAuth;
import cn.com.broadlink.unify.libs.data_logic.common.data.ResultAuthQueryDevInfoList;
import cn.com.broadlink.unify.libs.data_logic.common.data.ResultDeviceAuth;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDeviceAuther {

    /**
     * Only the keys of "servicelist" are used and its values are ignored. Example:
     * {"extend":"x","servicelist":{"a":1,"b":2}} gives extend "x" and server list ["a","b"]. A
     * missing "extend" becomes "" through optString.
     */
    public void deviceAuth(BLEndpointInfo endpointInfo, String command, final CallbackContext callbackContext) {

        ParamDeviceAuth paramDeviceAuth = new ParamDeviceAuth();

        try {
            JSONObject jsonObject = new JSONObject(command);
            paramDeviceAuth.setExtend(jsonObject.optString("extend"));
            JSONObject jsonServerList = jsonObject.optJSONObject("servicelist");
            Iterator<String> stringIterator = jsonServerList.keys();
            while (stringIterator.hasNext()) {
                String serverName = stringIterator.next();
                paramDeviceAuth.getServerlist().add(serverName);
            }
            // These fields are set after the parse, so a command that is not valid JSON is only
            // logged, and the request is still sent with did, pid and lid left unset.
            paramDeviceAuth.setDid(endpointInfo.getEndpointId());
            paramDeviceAuth.setPid(endpointInfo.getProductId());
            paramDeviceAuth.setLid(BLLet.getLicenseId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppCommonService.Creater.newService(false)
                .deviceAuth(paramDeviceAuth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDeviceAuth>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultDeviceAuth resultMsg) {
                        callbackContext.success(JSON.toJSONString(resultMsg));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request calls success with no message, so the page's success
                        // callback runs with an empty payload rather than its error callback.
                        callbackContext.success();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public void deviceAuthCheck(BLEndpointInfo endpointInfo, String ticket, final CallbackContext callbackContext) {
        // The page's ticket is not sent; the service returns the list and the comparison happens
        // here. The endpointInfo and ticket parameters are read inside the observer.
        AppCommonService.Creater.newService(false)
                .deviceAuthCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultAuthQueryDevInfoList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultAuthQueryDevInfoList resultAuthQueryDevInfoList) {

                        // When the result is null, not successful, or has no data, no callback is
                        // sent at all.
                        if (resultAuthQueryDevInfoList != null && resultAuthQueryDevInfoList.isSuccess() && resultAuthQueryDevInfoList.getData() != null) {

                            try {
                                com.alibaba.fastjson.JSONObject ticketJson = null;
                                // Every entry whose did equals the endpoint id sends its own
                                // answer, and ticketJson ends up holding the last match.
                                for (DataDevAuthInfo info : resultAuthQueryDevInfoList.getData()) {
                                    if (info.getDid() != null && info.getDid().equals(endpointInfo.getEndpointId())) {
                                        ticketJson = new com.alibaba.fastjson.JSONObject();
                                        ticketJson.put("did", info.getDid());
                                        ticketJson.put("ticket", info.getTicket());
                                        // Status table: server ticket empty and page ticket empty
                                        // gives 0; server empty but page non-empty gives 2; server
                                        // non-empty with the page's missing or different gives 1;
                                        // equal tickets give 0. Example: server "abc" against page
                                        // "abd" gives 1.
                                        if (TextUtils.isEmpty(info.getTicket())) {
                                            if (TextUtils.isEmpty(ticket)) {
                                                ticketJson.put("status", 0);
                                            } else {
                                                ticketJson.put("status", 2);
                                            }
                                        } else {
                                            if (TextUtils.isEmpty(ticket) || !ticket.equals(info.getTicket())) {
                                                ticketJson.put("status", 1);
                                            } else {
                                                ticketJson.put("status", 0);
                                            }
                                        }

                                        callbackContext.success(ticketJson.toString());
                                    }
                                }

                                // No entry matched this device, so it is treated like an empty
                                // server ticket: ticket "" and status 0 or 2 depending on whether
                                // the page sent a ticket.
                                if (ticketJson == null) {
                                    com.alibaba.fastjson.JSONObject ticketNull = new com.alibaba.fastjson.JSONObject();
                                    ticketNull.put("did", endpointInfo.getEndpointId());
                                    ticketNull.put("ticket", "");
                                    if (TextUtils.isEmpty(ticket)) {
                                        ticketNull.put("status", 0);
                                    } else {
                                        ticketNull.put("status", 2);
                                    }
                                    callbackContext.success(ticketNull.toString());
                                }

                            } catch (com.alibaba.fastjson.JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in deviceAuth, a failure reaches the page as a success with no
                        // payload.
                        callbackContext.success();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
