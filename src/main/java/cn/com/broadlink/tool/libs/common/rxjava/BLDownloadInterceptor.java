/*
 * Reports download progress by wrapping each response body in one that counts bytes as they are
 * read. intercept first hands the response headers to the listener, then returns a copy of the
 * response. Its body forwards type and length to the original but routes reads through a counting
 * source, and the percentage is computed against the declared content length.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class BLDownloadInterceptor implements Interceptor {

    private IDownloadProgressListener downloadListener;

    public BLDownloadInterceptor(IDownloadProgressListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        if (this.downloadListener != null) {
            // Fires once per response, before any body byte has been read.
            this.downloadListener.onResponsedHeaders(originalResponse.headers());
        }
        return originalResponse.newBuilder()
                .body(new JsResponseBody(originalResponse.body(), this.downloadListener))
                .build();
    }


    /**
     * 重写ResponseBody
     */
    public class JsResponseBody extends ResponseBody {
        //实际的待包装响应体
        private ResponseBody responseBody;
        //进度回调接口
        private IDownloadProgressListener downloadListener;
        //包装完成的BufferedSource
        private BufferedSource bufferedSource;

        /**
         * 构造函数,赋值
         *
         * @param responseBody 待包装的响应体
         *
         * @param downloadListener  进度回调接口
         */
        public JsResponseBody(ResponseBody responseBody, IDownloadProgressListener downloadListener) {
            super();
            this.responseBody = responseBody;
            this.downloadListener = downloadListener;
        }

        /**
         * 重写调用实际的响应体的contentType
         *
         * @return MediaType
         */
        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        /**
         * 重写调用实际的响应体的contentLength
         *
         * @return contentLength
         */
        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        /**
         * 重写进行包装source
         *
         * @return BufferedSource
         */
        @Override
        public BufferedSource source() {
            // Wrapped lazily and cached so every caller shares one counting stream; a fresh
            // wrapper per call would restart the running total.
            if (null == bufferedSource) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        /**
         * 读取，回调进度接口
         *
         * @param source 待包装的Source
         *
         * @return Source
         */
        private Source source(Source source) {
            return new ForwardingSource(source) {
                //当前读取字节数
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // At end of stream this returns -1, which the next line adds as zero, so the
                    // total ends at the bytes actually delivered.
                    long bytesRead = super.read(sink, byteCount);
                    //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (responseBody.contentLength() != 0) {
                        Log.e("download", "read: " + (int) (totalBytesRead * 100 / responseBody.contentLength()));
                    }
                    //回调，如果contentLength()不知道长度，会返回-1
                    if (null != downloadListener && bytesRead != -1) {
                        // Scaling by 100 before dividing keeps integer precision: with 2000 bytes
                        // declared and 500 read, 500*100/2000 gives 25. The end-of-stream read
                        // reports nothing, so the last callback comes from the final data chunk.
                        downloadListener.onProgress((int) (totalBytesRead * 100 / responseBody.contentLength()));
                    }

                    // The byte count is returned unchanged, so the consumer sees exactly the data
                    // it would see without the wrapper.
                    return bytesRead;
                }
            };
        }
    }
}
