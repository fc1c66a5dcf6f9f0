/*
 * Keeps the file paths for infrared air-conditioner codes and a per-key JSON cache of
 * air-conditioner state. init rebuilds the three path fields from BLSettings.BASE_PATH and creates
 * their directories, so it must run first; before it, the fields are rooted at an empty string.
 * getAcCacheStatus and setAcCacheStatus build the same file name, rootPath(AC_STATE_PATH) plus key
 * plus ".json", so one reads back what the other wrote.
 */
package cn.com.broadlink.unify.libs.ircode;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;
import cn.com.broadlink.unify.libs.ircode.data.AcStatusCacheInfo;

import com.alibaba.fastjson.JSON;

import java.io.File;

public class IRAcCodeFileManager {

    public static String BASE_PATH   = "";
    public static String AC_CODE_PATH = BASE_PATH + "/ac";
    public static String AC_STATE_PATH = BASE_PATH + "/cache";

    public static void init() {
        BASE_PATH = BLSettings.BASE_PATH + "/ircode";
        AC_CODE_PATH = BASE_PATH + "/ac";
        AC_STATE_PATH = BASE_PATH + "/cache";
        new File(BASE_PATH).mkdirs();
        new File(AC_CODE_PATH).mkdirs();
        new File(AC_STATE_PATH).mkdirs();
    }

    public static String irCodePath(String indexId){
        // Hashing the index id to MD5 hex gives a fixed-length file name with no path separators.
        return AC_CODE_PATH + File.separator + BLEncryptUtils.md5HexStr(indexId);
    }

    public static AcStatusCacheInfo getAcCacheStatus(String key) {
        String json = BLFileIOUtils.readFile2String(LocalFileManager.rootPath(AC_STATE_PATH) + File.separator + key + ".json");
        AcStatusCacheInfo acStatusCacheInfo = null;
        if (!TextUtils.isEmpty(json)) {
            acStatusCacheInfo = JSON.parseObject(json, AcStatusCacheInfo.class);
        }
        // Covers both a missing or empty file and a parse that yields null; the defaults are
        // status 0, temperature 28, mode 0 and wind speed 0.
        if (acStatusCacheInfo == null) {
            acStatusCacheInfo = new AcStatusCacheInfo();
            acStatusCacheInfo.setStatus(0);
            acStatusCacheInfo.setTem(28);
            acStatusCacheInfo.setMode(0);
            acStatusCacheInfo.setWindSpeed(0);
        }
        return acStatusCacheInfo;
    }

    public static boolean setAcCacheStatus(String key, AcStatusCacheInfo accacheinfo) {
        return BLFileIOUtils.writeFileFromString(LocalFileManager.rootPath(AC_STATE_PATH) + File.separator + key + ".json", JSON.toJSONString(accacheinfo));
    }
}
