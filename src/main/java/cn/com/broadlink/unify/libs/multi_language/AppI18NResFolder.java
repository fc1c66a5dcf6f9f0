/*
 * Builds the on-disk paths for downloaded language packs, where each language gets a folder
 * holding a string.json and PNG images. init must run first, because it sets the static base paths
 * and creates the folders. Before that, the path methods build their strings from a null base.
 */
package cn.com.broadlink.unify.libs.multi_language;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;

import java.io.File;

/**
 * 多语言包资源文件夹
 * 
 */
public class AppI18NResFolder {

    private static final String  FILE_STR_NAME = "string.json";

    private static final String  IMG_SUFFIX_NAME = ".png";
    
    // 资源所在的基目录
    private static String BASE_PATH;
    public static String CACHE_PATH;
    public static String TEMP_PATH;


    /**
     * 获取基础语言 </br>
     * 如 zh-cn 基础语言为：zh
     */
    private static String baseLanguage(String language) {
        // For "zh-cn" the split gives "zh". A code with no dash comes back unchanged, and a null
        // or empty code yields null.
        return TextUtils.isEmpty(language) ? null : language.split("-")[0];
    }

    public static void init() {
        BASE_PATH = BLSettings.BASE_PATH + "/app/resource";
        CACHE_PATH = BLSettings.BASE_PATH + "/app/cache";
        TEMP_PATH = BLSettings.BASE_PATH + "/app/temp";
        new File(TEMP_PATH).mkdirs();
        new File(CACHE_PATH).mkdirs();
        new File(BASE_PATH).mkdirs();
        new File(BASE_PATH,".nomedia").mkdirs();
    }

    /**
     * 某个语言的资源路径，优先精准返回，失败时返回基础语言
     */
    public static String languageResPath(String language){
        String resPath = BASE_PATH + File.separator + language;
        String baseResPath = BASE_PATH + File.separator + baseLanguage(language);
        // The base folder is picked only when the exact folder is missing and the base one exists.
        // For example, "zh-cn" resolves to .../zh when only zh was downloaded. Otherwise the exact
        // path is returned even if it does not exist.
        if (!new File(resPath).exists() && new File(baseResPath).exists()){
            return baseResPath;
        }
        return resPath;
    }
    
    /**
     * 某个语言的文字文件资源
     */
    public static String stringFilePath(String language){
        return languageResPath(language) + File.separator + FILE_STR_NAME;
    }

    private AppI18NResFolder() {}

    /**
     * 语言对应的图片资源
     */
    public static String imgFilePath(String language,String imageName){
        return languageResPath(language) + File.separator + imageName + IMG_SUFFIX_NAME;
    }
}
