/*
 * Downloads an activation package for a scanned code, unpacks it into that code's activation
 * folder and records the code as active. The work runs only when the returned Observable is
 * subscribed and blocks that thread on the HTTP call.
 */
package cn.com.broadlink.unify.libs.data_logic.appactivate;

import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.libs.data_logic.common.AppCommonService;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

public class AppActivateServer {
    /**
     * The code becomes a file name in TEMP_PATH and a folder name under the activation root.
     * Rejecting empty names, "." and "..", separators and NUL keeps it a single path segment.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && name.indexOf(File.separatorChar) < 0 && name.indexOf('\0') < 0;
    }
    public Observable<String> downloadActivateInfo(final String qrCode) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                if (!isPlainFileName(qrCode)) {
                    // In RxJava 2 a null from the callable reaches subscribers as onError with a
                    // NullPointerException, not as an empty value.
                    return null;
                }
                String url = AppServiceFactory.getBaseUrl() + "/neutralapp/companyinfo?code=" + qrCode;
                String tempPath = LocalFileManager.TEMP_PATH + qrCode;
                String targetPath = AppActivateFileManager.getInstance().activatePath(qrCode);
                // Boolean.FALSE turns off toast error display for this request, and blockingSingle
                // waits for the response on the subscribing thread.
                ResponseBody body = AppCommonService.Creater.newService(Boolean.FALSE).request(new HashMap<String, String>(), url).blockingSingle();
                if (body == null) {
                    return null;
                }
                // The code is saved only after the zip is written and unpacked, so isAppActivate
                // stays false until the whole sequence succeeds. If the write returns false,
                // targetPath is returned without saving the code.
                if (BLFileIOUtils.writeFileFromIS(tempPath, body.byteStream())) {
                    try {
                        BLCommonTools.upZipFile(new File(tempPath), targetPath);
                        new File(tempPath).delete();
                        AppActivateFileManager.getInstance().setAppActivate(qrCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return targetPath;
            }
        });
    }
}
