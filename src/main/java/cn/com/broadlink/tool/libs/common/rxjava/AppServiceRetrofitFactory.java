package cn.com.broadlink.tool.libs.common.rxjava;

public class AppServiceRetrofitFactory extends RetrofitFactory {

    /**
     * The base URL is fixed here, so a later host change does not reach this factory.
     */
    public AppServiceRetrofitFactory() {
        super(AppServiceFactory.getBaseUrl());
    }

    /**
     * Must be set before the client is built.
     */
    public void setDownloadProgressListener(IDownloadProgressListener listener) {
        this.getBLOkHttpClient().setDownloadProgressListener(listener);
    }

    @Override
    public void showToastError(boolean show) {
        super.showToastError(show);
    }
}
