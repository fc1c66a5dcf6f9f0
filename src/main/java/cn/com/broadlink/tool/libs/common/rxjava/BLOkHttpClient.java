/*
 * Holds the error-toast flag and an optional download listener, and builds a new OkHttpClient from
 * their current values on each get call. Settings changed after a client is built therefore never
 * reach that client.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;


class BLOkHttpClient {
    private IDownloadProgressListener mIDownloadProgressListener;
    private boolean mShowError;

    public BLOkHttpClient() {
        mShowError = false;
    }

    /**
     * Interceptors run in the order added: logging, headers, error handling, then download
     * progress innermost. When the error handler buffers a body, it is therefore reading through
     * the progress counter.
     */
    public OkHttpClient get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                BLLogUtils.d("BLOkHttpClient", message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY));

        HttpHeaderInterceptor headerInterceptor = new HttpHeaderInterceptor();
        builder.interceptors().add(headerInterceptor);
        HttpErrorHandlerInterceptor errorHandlerInterceptor = new HttpErrorHandlerInterceptor(mShowError); // 错误过滤
        builder.interceptors().add(errorHandlerInterceptor);

        if (mIDownloadProgressListener != null) {
            BLDownloadInterceptor downloadInterceptor = new BLDownloadInterceptor(mIDownloadProgressListener);
            builder.interceptors().add(downloadInterceptor);
        }

        // Keeps at most five idle connections, each dropped after one idle second.
        builder.connectionPool(new ConnectionPool(5, 1L, TimeUnit.SECONDS));

        return builder.build();
    }

    public void setDownloadProgressListener(IDownloadProgressListener listener) {
        mIDownloadProgressListener = listener;
    }

    // 全局错误提示开关
    public void showToastError(boolean isShowToastError) {
        this.mShowError = isShowToastError;
    }
}
