/*
 * Supplies a fixed base URL and one BLOkHttpClient. Each httpClient call builds a fresh client, so
 * configure the wrapper before calling get.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import okhttp3.OkHttpClient;

class RetrofitFactory extends BaseRetrofit {
    private String mBaseUrl;
    private BLOkHttpClient mBlOkHttpClient;

    public RetrofitFactory(String baseUrl) {
        mBaseUrl = baseUrl;
        mBlOkHttpClient = new BLOkHttpClient();
    }

    public BLOkHttpClient getBLOkHttpClient() {
        return mBlOkHttpClient;
    }

    @Override
    public OkHttpClient httpClient() {
        return getBLOkHttpClient().get();
    }

    @Override
    public String serviceBaseUrl() {
        return mBaseUrl;
    }

    public void showToastError(boolean b) {
        // Takes effect only for clients built after this call.
        getBLOkHttpClient().showToastError(b);
    }
}
