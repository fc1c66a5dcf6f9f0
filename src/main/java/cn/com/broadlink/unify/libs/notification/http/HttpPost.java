package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import p6.b0;
import p6.d_2;
import p6.v_2;
import p6.x_2;

import t6.e_2;

public class HttpPost extends HttpBase {

    private String url;
    private Object postData;
    private Object headerData;
    private v_2 mOkHttpClient = null;

    public HttpPost(String url) {
        this.url = url;
    }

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
                x_2.a_2 builder = new x_2.a_2();
                builder.f(url); //請求的url
				addHeaderData(headerData, builder);
				addBodyData(postData, builder);
				x_2 request = builder.b();
				e_2 realCall = new e_2(mOkHttpClient, request, false);
				b0 response = realCall.a();
				Log.d("HttpBase", "HttpPost this.url=" + url);
				Log.d("HttpBase", "HttpPost this.request="
						+ JSON.toJSONString(postData));
				Log.d("HttpBase", "HttpPost response.code=" + response.e);
				Log.d("HttpBase", "HttpPost response.message=" + response.c);
				if (response.b()) {
					responseResult = response.m.string();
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
                x_2.a_2  builder = new x_2.a_2();
                builder.f(url); //請求的url
                addHeaderData(headerData,builder);
                addBodyData(postData,builder);
                x_2 request  = builder.b();
                e_2 realCall = new e_2(mOkHttpClient, request, false);
                realCall.C(new p6.e_2() {
                    @Override
                    public void onFailure(d_2 call, IOException e) {
                        e.printStackTrace();
                        if (callBack != null) {
                            callBack.onException(e);
                        }
                    }

                    @Override
                    public void onResponse(d_2 call, final b0 response) {
                        String responseResult = null;
                        if (response != null) {
                            Log.d("HttpBase", "HttpPost this.url="+url);
                            Log.d("HttpBase", "HttpPost this.header="+JSON.toJSONString(headerData));
                            Log.d("HttpBase", "HttpPost this.req="+JSON.toJSONString(postData));
                            Log.d("HttpBase", "HttpPost response.code=" + response.e);
                            if (response.b()) {
                                responseResult = response.m.string();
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
            if (callBack != null) {
                callBack.onException(e);
            }
        }
    }
}
