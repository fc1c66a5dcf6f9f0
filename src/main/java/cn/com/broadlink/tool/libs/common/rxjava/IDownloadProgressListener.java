/*
 * Callback for download percentages; the header notification is optional and does nothing by
 * default.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import okhttp3.Headers;

public abstract class IDownloadProgressListener {
    /**
     * 下载进度（百分比）
     */
    public abstract void onProgress(int progress);

    public void onResponsedHeaders(Headers headers) {

    }
}
