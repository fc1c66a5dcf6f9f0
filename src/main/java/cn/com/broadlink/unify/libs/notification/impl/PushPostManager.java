/*
 * Static senders for the push service's HTTP API. Each takes a URL from UrlConstant, the caller's
 * header map and a JSON body, wraps an HttpPost in an Observable, and hands the parsed result to a
 * Callback. Apart from the per-device queryPushRecord, each asynchronous method subscribes on
 * Schedulers.io() for the request and switches to the Android main thread. It then parses the
 * response string with ResponseTransferFunc and lets PushObserver route the result. The per-device
 * queryPushRecord instead runs the synchronous queryPushRecord once per device on one IO thread
 * and emits one combined list.
 */
package cn.com.broadlink.unify.libs.notification.impl;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.notification.constant.UrlConstant;
import cn.com.broadlink.unify.libs.notification.http.HttpPost;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.requests.ManagePushRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.QueryPushRecordRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.QueryUnreadMsgRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.TokenReportRequest;
import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushEnableResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryPushRecordResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PushPostManager {

    /**
     * 删除告警联动
     *
     * @param id 联动规则id
     * @param callback 回调
     */
    public static void delPushLinkageTemplate(String id, Map<String, String> baseHeaderMap, final Callback<BaseResponse> callback) {
        // The body is the one-field JSON object {"ruleid": id}.
        JSONObject object = new JSONObject();
        object.put("ruleid", id);
        HttpPost post = new HttpPost(UrlConstant.getDeleLinkageUrl(), baseHeaderMap, object.toJSONString());

        // map comes after observeOn, so in this and the similar chains the JSON parsing runs on
        // the main thread, not the IO thread.
        Observable.create(new HttpPostObservable(post))
                .subscribeOn(Schedulers.io())               //在IO线程进行http请求
                .observeOn(AndroidSchedulers.mainThread())  //在主线程处理返回结果
                .map(new ResponseTransferFunc<>(BaseResponse.class))         //由response转化为对象或集合
                .subscribe(new PushObserver<>(callback)); //处理回调
    }

    /**
     * 设置推送开关
     *
     * @param managePushRequest 请求参数
     * @param callback          回调
     */
    public static void managePushEnable(ManagePushRequest managePushRequest, Map<String, String> baseHeaderMap, final Callback<BaseResponse> callback) {
        // fastjson serializes the request object through its getters, so the getter names decide
        // the JSON field names.
        HttpPost post = new HttpPost(UrlConstant.getSetPushSwitchUrl(), baseHeaderMap, JSON.toJSONString(managePushRequest));

        //链式调用
        Observable.create(new HttpPostObservable(post))
                .subscribeOn(Schedulers.io())               //在IO线程进行http请求
                .observeOn(AndroidSchedulers.mainThread())  //在主线程处理返回结果
                .map(new ResponseTransferFunc<>(BaseResponse.class))         //由response转化为对象或集合
                .subscribe(new PushObserver<>(callback)); //处理回调
    }

    /**
     * 查询是否开启推送
     *
     * @param callback callback
     */
    public static void queryPushEnable(final Callback<QueryPushEnableResponse> callback, Map<String, String> baseHeaderMap) {
        // Sent with a null body, so only the header map goes with this request.
        HttpPost post = new HttpPost(UrlConstant.getQueryPushSwitchUrl(), baseHeaderMap, null);

        //链式调用
        Observable.create(new HttpPostObservable(post))
                .subscribeOn(Schedulers.io())  //在IO线程进行http的请求
                .observeOn(AndroidSchedulers.mainThread()) //在主线程处理返回结果
                .map(new ResponseTransferFunc<>(QueryPushEnableResponse.class))//由response转化为对象或集合
                .subscribe(new PushObserver<>(callback)); //处理回调
    }

    /**
     * 按设备逐个查询推送记录
     *
     * @param requests 每个设备的查询参数
     * @param callback 回调
     */
    public static void queryPushRecord(List<DeviceMessageRequest> requests, final String userId, Map<String, String> baseHeaderMap, final Callback<List<DeviceMessageResponse>> callback) {
        // All device queries run one after another inside this subscribe on a single IO thread, so
        // the total time grows with the number of devices. An empty request list emits an empty
        // result list.
        Observable.create(new ObservableOnSubscribe<List<DeviceMessageResponse>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeviceMessageResponse>> e) {
                List<DeviceMessageResponse> messageResponses = new ArrayList<>();
                for (DeviceMessageRequest messageRequest : requests) {
                    QueryPushRecordRequest pushRecordRequest = new QueryPushRecordRequest();
                    // Each request asks for exactly one device id and copies that device's count,
                    // read-mark flag and current id.
                    pushRecordRequest.setDids(Collections.singletonList(messageRequest.getDid()));
                    pushRecordRequest.setUserid(userId);
                    pushRecordRequest.setCount(messageRequest.getCount());
                    pushRecordRequest.setQueryedflagenable(messageRequest.getReadMark());
                    pushRecordRequest.setCurrentid(messageRequest.getCurrentId());
                    // This call blocks. An exception thrown here or below, including from a null
                    // parse result, ends the whole batch through onError, so no partial list
                    // reaches the caller.
                    QueryPushRecordResponse pushRecordResponse = queryPushRecord(pushRecordRequest, baseHeaderMap);

                    DeviceMessageResponse response = new DeviceMessageResponse();
                    response.setDid(messageRequest.getDid());
                    response.setMessageRecordList(pushRecordResponse.getData());
                    // Status and msg are copied per device, because the batch as a whole still
                    // succeeds when individual devices fail.
                    response.setStatus(pushRecordResponse.getStatus());
                    response.setMsg(pushRecordResponse.getMsg());
                    messageResponses.add(response);
                }
                e.onNext(messageResponses);
            }
        })
                .subscribeOn(Schedulers.io())               //在IO线程进行http请求
                .observeOn(AndroidSchedulers.mainThread())  //在主线程处理返回结果
                .subscribe(new Observer<List<DeviceMessageResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DeviceMessageResponse> messageResponseList) {
                        // A plain Observer is needed here because PushObserver accepts only
                        // BaseResponse types. Every completed list reaches onSuccess whatever each
                        // entry's status, so callers must check the status of each
                        // DeviceMessageResponse.
                        callback.onSuccess(messageResponseList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onException(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 同步查询推送记录
     *
     * @param requests 请求参数
     * @return 返回参数
     */
    public static QueryPushRecordResponse queryPushRecord(QueryPushRecordRequest requests, Map<String, String> baseHeaderMap) {
        // Runs post.exec() on the calling thread and parses its text directly. There is no
        // scheduler and no succeed() check; reading the status is left to the caller.
        HttpPost post = new HttpPost(UrlConstant.getQueryPushMessagetUrl(), baseHeaderMap, JSON.toJSONString(requests));
        return JSON.parseObject(post.exec(), QueryPushRecordResponse.class);
    }

    /**
     * 查询推送记录
     *
     * @param callback 回调
     */
    public static void queryPushRecord(QueryPushRecordRequest pushRecordRequest, Map<String, String> baseHeaderMap, final Callback<QueryPushRecordResponse> callback) {
        // The asynchronous single-request form of the query above, with the same URL and body,
        // routed through PushObserver.
        HttpPost post = new HttpPost(UrlConstant.getQueryPushMessagetUrl(), baseHeaderMap, JSON.toJSONString(pushRecordRequest));
        //链式调用
        Observable.create(new HttpPostObservable(post))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseTransferFunc<>(QueryPushRecordResponse.class))
                .subscribe(new PushObserver<>(callback));
    }

    /**
     * 获取未读数量
     *
     * @param callback 回调
     */
    public static void queryUnreadMsgCount(QueryUnreadMsgRequest msgRequest, Map<String, String> baseHeaderMap, final Callback<QueryUnreadMsgResponse> callback) {
        // The unread-count request carries the device ids and userId in its body.
        HttpPost post = new HttpPost(UrlConstant.getQueryUnreadMsgUrl(), baseHeaderMap, JSON.toJSONString(msgRequest));
        //链式调用
        Observable.create(new HttpPostObservable(post))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseTransferFunc<>(QueryUnreadMsgResponse.class))
                .subscribe(new PushObserver<>(callback));
    }

    /**
     * 注销推送token
     *
     * @param token 推送token
     * @param callback 回调
     */
    public static void signOut(String token, Map<String, String> baseHeaderMap, final Callback<BaseResponse> callback) {
        // The body carries the token as touser, with accountlabel set to 1.
        JSONObject object = new JSONObject();
        object.put("touser", token);
        object.put("accountlabel", 1);
        HttpPost post = new HttpPost(UrlConstant.getSignOutPushUrl(), baseHeaderMap, object.toString());

        //链式调用
        Observable.create(new HttpPostObservable(post))
                .subscribeOn(Schedulers.io())               //在IO线程进行http请求
                .observeOn(AndroidSchedulers.mainThread())  //在主线程处理返回结果
                .map(new ResponseTransferFunc<>(BaseResponse.class))         //由response转化为对象或集合
                .subscribe(new PushObserver<>(callback)); //处理回调
    }

    /**
     * 上报token接口
     *
     */
    public static void tokenReport(TokenReportRequest reportRequest, Map<String, String> baseHeaderMap, final Callback<BaseResponse> callback) {
        // The full request, including the token, is written to the debug log.
        BLLogUtils.d("tokenReport", JSON.toJSONString(reportRequest));
        // The report is wrapped in a one-element list, so the body is a JSON array rather than an
        // object.
        HttpPost post = new HttpPost(UrlConstant.getReportTokenUrl(), baseHeaderMap, JSON.toJSONString(Collections.singletonList(reportRequest)));

        Observable.create(new HttpPostObservable(post))
                .subscribeOn(Schedulers.io())               //在IO线程进行http请求
                .observeOn(AndroidSchedulers.mainThread())  //在主线程处理返回结果
                .map(new ResponseTransferFunc<>(BaseResponse.class))         //由response转化为对象或集合
                .subscribe(new PushObserver<>(callback)); //处理回调
    }

    /**
     * 自定义Func 将http返回的response转化为需要的对象或集合
     *
     * @param <T> 需要转化的类型
     */
    public static class ResponseTransferFunc<T> implements Function<String, T> {
        Class<T> clazz;

        public ResponseTransferFunc(Class<T> clazz) {
            this.clazz = clazz;
        }

        @Override
        public T apply(String response) {
            // Parses the whole response text into clazz. A parse exception, or a null result,
            // which RxJava 2's map rejects, reaches the callback as onException instead of onFail.
            return JSON.parseObject(response, clazz);
        }
    }
}
