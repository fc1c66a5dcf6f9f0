package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import java.io.IOException;

import p6.b0;
import p6.d_2;
import p6.v_2;
import p6.x_2;

import t6.e_2;

public class HttpGet extends HttpBase {

    private String url;
    private Object headerData;

    private v_2 mOkHttpClient = null;

    public HttpGet(String url) {
        this.url = url;
    }

    public HttpGet(String url, Object headerData) {
        this.url = url;
        this.headerData = headerData;
    }

    public void setHeaderData(Object headerData) {
        this.headerData = headerData;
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
                builder.f(url); //请求的url
				addHeaderData(headerData, builder);
				x_2 request = builder.b();
				e_2 realCall = new e_2(mOkHttpClient, request, false);
				b0 response = realCall.a();
				Log.d("HttpBase", "HttpGet response.code()==" + response.e);
				Log.d("HttpBase", "HttpGet response.message()==" + response.c);
				if (response.b()) {
					responseResult = response.m.string();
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
                builder.f(url); //请求的url
                addHeaderData(headerData,builder);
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
                            Log.d("HttpBase", "HttpPost this.url==" + url);
                            Log.d("HttpBase", "HttpPost response.code=" + response.e);
                            responseResult = response.m.string();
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
