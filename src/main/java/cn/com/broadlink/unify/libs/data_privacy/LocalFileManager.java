/*
 * Builds paths under BLSettings.BASE_PATH and runs directory and file operations on them through
 * BLFileUtils and BLFileIOUtils. TEMP_PATH and CACHE_PATH stay empty strings until init runs.
 */
package cn.com.broadlink.unify.libs.data_privacy;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;

import java.io.File;

public class LocalFileManager {
    public static String CACHE_PATH = "";

    public static String TEMP_PATH = "";

    public static void init() {
        TEMP_PATH = BLSettings.BASE_PATH + "/temp";
        CACHE_PATH = BLSettings.BASE_PATH + "/cache";
        File file = new File(TEMP_PATH);
        // mkdirs also creates missing parent folders, and its boolean result is not read here.
        file.mkdirs();
        File cache = new File(CACHE_PATH);
        cache.mkdirs();
    }

    /**
     * 创建文件夹
     */
    public static boolean mkdir(String path) {
        File appRootDir = new File(rootPath(path));
        return appRootDir.mkdirs();
    }

    /**
     * Joins the two strings with no separator, so path needs its own leading slash: "/logs" gives
     * BASE_PATH followed by "/logs".
     */
    public static String rootPath(String path){
        return BLSettings.BASE_PATH + path;
    }


    /**
     * 清除文件夹
     */
    public static boolean cleanData(String path) {
        return BLFileUtils.deleteDir(rootPath(path));
    }

    /**
     * 文件读取
     */
    public static String fileContent(String path) {
        return BLFileIOUtils.readFile2String(rootPath(path));
    }

    /**
     * 获取目录大小
     */
    public static String getDirSize(String path) {
        return BLFileUtils.getDirSize(rootPath(path));
    }

}
