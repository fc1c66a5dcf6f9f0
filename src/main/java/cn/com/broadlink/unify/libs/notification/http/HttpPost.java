/*
 * Sends an HTTP POST to a fixed URL with optional header and body data, either blocking or through
 * OkHttp's queue. On first use, the verification setting inherited from HttpBase decides how the
 * OkHttpClient is built, and that client is kept for later calls. The base class turns the header
 * and body objects into the request before it is sent. The request body and the response are
 * logged, with the body as fastjson text.
 */
package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


public class HttpPost extends HttpBase {

    private String url;
    /**
     * Handed to addBodyData on every call. It may be a String or any object, depending on which
     * constructor or setPostData was used.
     */
    private Object postData;
    private Object headerData;
    private OkHttpClient mOkHttpClient = null;

    public HttpPost(String url) {
        this.url = url;
    }

    /**
     * The only constructor that sets both header and body. The others leave headerData null unless
     * setHeaderData is called.
     */
    public HttpPost(String url, Object headerData, Object postData) {
        super();
        this.headerData = headerData;
        this.url = url;
        this.postData = postData;
    }

    public HttpPost(String url, String postData) {
        this.url = url;
        this.postData = postData;
    }

    public void setHeaderData(Object headerData) {
        this.headerData = headerData;
    }

    public void setPostData(Object postData) {
        this.postData = postData;
    }

    @Override
    public String exec() {
        // Returns the body text only for a 2xx status. Any other status, a missing client or a
        // thrown exception yields null.
        String responseResult = null;
        try {
            if(verification == VerificateType.TWO_WAY) {
                //双向验证(客户端与服务器相互验证)
            }else if(verification == VerificateType.ONE_WAY){
                //单向验证(客户端验证服务器)
                if(mOkHttpClient == null){
                    mOkHttpClient = verificateOneWay();
                }
            }else{
                //不验证服务器
                if(mOkHttpClient == null){
                    mOkHttpClient = verificateNone();
                }
            }
            if (mOkHttpClient != null) {
                Request.Builder builder = new Request.Builder();
                builder.url(url); //請求的url
				addHeaderData(headerData, builder);
				addBodyData(postData, builder);
				Request request = builder.build();
				Call realCall = mOkHttpClient.newCall(request);
				// The log lines come after execute, so nothing is logged for this request when the
				// call itself throws.
				Response response = realCall.execute();
				Log.d("HttpBase", "HttpPost this.url=" + url);
				Log.d("HttpBase", "HttpPost this.request="
						+ JSON.toJSONString(postData));
				Log.d("HttpBase", "HttpPost response.code=" + response.code());
				Log.d("HttpBase", "HttpPost response.message=" + response.message());
				if (response.isSuccessful()) {
					responseResult = response.body().string();
					Log.d("HttpBase", "HttpPost response=" + responseResult);
				}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseResult;
    }

    @Override
    public void execAsync(final HttpRequestCallBack callBack) {
        try {
            if(verification == VerificateType.TWO_WAY) {
                //双向验证(客户端与服务器相互验证)
            }else if(verification == VerificateType.ONE_WAY){
                //单向验证(客户端验证服务器)
                if(mOkHttpClient == null){
                    mOkHttpClient = verificateOneWay();
                }
            }else{
                //不验证服务器
                if(mOkHttpClient == null){
                    mOkHttpClient = verificateNone();
                }
            }
            if (mOkHttpClient != null) {
                Request.Builder  builder = new Request.Builder();
                builder.url(url); //請求的url
                addHeaderData(headerData,builder);
                addBodyData(postData,builder);
                Request request  = builder.build();
                Call realCall = mOkHttpClient.newCall(request);
                // Both callback methods run on an OkHttp worker thread.
                realCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        if (callBack != null) {
                            callBack.onException(e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        String responseResult = null;
                        if (response != null) {
                            Log.d("HttpBase", "HttpPost this.url="+url);
                            Log.d("HttpBase", "HttpPost this.header="+JSON.toJSONString(headerData));
                            Log.d("HttpBase", "HttpPost this.req="+JSON.toJSONString(postData));
                            Log.d("HttpBase", "HttpPost response.code=" + response.code());
                            // A non-2xx status reaches onCallBack as null rather than through
                            // onException. The GET request, by contrast, passes the body on.
                            if (response.isSuccessful()) {
                                responseResult = response.body().string();
                            }
                            Log.d("HttpBase", "HttpPost response.resultStr="+responseResult);
                        }
                        if (callBack != null) {
                            callBack.onCallBack(responseResult);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors raised while the request is being built are reported here on the caller's
            // thread, before anything is queued.
            if (callBack != null) {
                callBack.onException(e);
            }
        }
    }
}
