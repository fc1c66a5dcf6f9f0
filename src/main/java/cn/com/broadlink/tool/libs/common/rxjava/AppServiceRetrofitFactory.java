/*
 * Retrofit factory aimed at the app host, or at an explicitly given host over https.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

public class AppServiceRetrofitFactory extends RetrofitFactory {

    public AppServiceRetrofitFactory() {
        super(AppServiceFactory.getBaseUrl());
    }

    /**
     * A factory for another host; with no host, the app's own.
     */
    public AppServiceRetrofitFactory(String host) {
        super(host == null ? AppServiceFactory.getBaseUrl() : "https://" + host);
    }

    /**
     * Set this before the Retrofit is built, because the listener is only read when the OkHttp
     * client is created.
     */
    public void setDownloadProgressListener(IDownloadProgressListener listener) {
        this.getBLOkHttpClient().setDownloadProgressListener(listener);
    }

    @Override
    public void showToastError(boolean show) {
        super.showToastError(show);
    }
}
