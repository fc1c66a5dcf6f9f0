/*
 * Resolves file-system paths inside a product's downloaded UI package: the HTML pages, the
 * language folder, the navigation-bar config, the localized strings script, and the script page.
 * The UI root and the script paths come from the SDK controller. Most page paths are built on
 * languageFolder, which tries a fixed order of language subfolders and falls back to the default
 * language named in the package's desc.json. Every method is static and keeps no state, and the
 * lookups check the disk each time they are called.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.text.TextUtils;

import cn.com.broadlink.base.BLFileStorageUtils;
import cn.com.broadlink.base.BLFileUtils;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EndpointResPathProvider {

    /**
     * Page file names that the three path getters below append to the resolved language folder.
     */
    private static final String H5_INDEX_PAGE = "app.html";
    private static final String H5_CUSTOM_PAGE = "custom.html";
    private static final String H5_CUSTOM_PAGE2 = "scene.html";


    /**
     * navbar.json is looked for in the language folder; desc.json at the UI root is the fallback
     * in navBarDefaultConfig and also supplies default_lang and tag to other methods.
     */
    private static final String NABAR_CONFIG = "navbar.json";
    private static final String NABAR_CONFIG_2 = "desc.json";

    /**
     * Private constructor, because the class is only used through its static methods.
     */
    private EndpointResPathProvider() {

    }

    /**
     * Returns languageFolder/custom.html, or null when no language folder resolves; whether the
     * page file exists is not checked here.
     */
    public static String deviceParamPath(String productId) {
        String languageFolder = languageFolder(productId);
        if (languageFolder != null) {
            return languageFolder + File.separator + H5_CUSTOM_PAGE;
        }
        return null;
    }

    /**
     * Same rule as deviceParamPath, but for scene.html.
     */
    public static String deviceParamPath2(String productId) {
        String languageFolder = languageFolder(productId);
        if (languageFolder != null) {
            return languageFolder + File.separator + H5_CUSTOM_PAGE2;
        }
        return null;
    }

    /**
     * The app.html path is the one h5ResIsMissing checks on disk.
     */
    public static String h5IndexPath(String productId) {
        String languageFolder = languageFolder(productId);
        if (languageFolder != null) {
            return languageFolder + File.separator + H5_INDEX_PAGE;
        }
        return null;
    }

    /**
     * Reports true unless both the app.html path and the script file from scriptIndexPath exist on
     * disk.
     */
    public static boolean h5ResIsMissing(String productId) {

        String h5IndexPath = h5IndexPath(productId);
        String scriptIndexPath = scriptIndexPath(productId);

        // isEmpty is tested first so that no File is built from a null index path when no language
        // folder resolved.
        if (TextUtils.isEmpty(h5IndexPath) || !new File(h5IndexPath).exists() || !new File(scriptIndexPath).exists()
        ) {
            return true;
        }

        return false;
    }


    /**
     * Picks the language subfolder in this order: zh-cn, then the full system language, then its
     * part before the first hyphen, then desc.json's default_lang. For a system language of en-us
     * with only an en folder present, the zh-cn and en-us checks fail and uiFolder/en is returned.
     */
    public static String languageFolder(String productId) {

        String languageFolder = uiFolder(productId) + File.separator + "zh-cn";
        if (new File(languageFolder).exists()) {
            return languageFolder;
        } else {
            String systemLanguage = BLPhoneUtils.getSystemLanguage();
            languageFolder = uiFolder(productId) + File.separator + systemLanguage;
            if (new File(languageFolder).exists()) {
                return languageFolder;
            } else {
                // When the language has no hyphen, split[0] is the whole string, so this step
                // retries the same folder as the step before.
                String[] split = systemLanguage.split("-");
                languageFolder = uiFolder(productId) + File.separator + split[0];
                if (new File(languageFolder).exists()) {
                    return languageFolder;
                } else {
                    //使用默认的语言作为指定语言的字符串资源
                    String desc = BLFileIOUtils.readFile2String(uiFolder(productId) + "/" + "desc.json");
                    if (desc != null) {
                        try {
                            JSONObject descObj = new JSONObject(desc);
                            // This folder is returned without an existence check; null comes back
                            // only when desc.json cannot be read or is not valid JSON.
                            languageFolder = uiFolder(productId) + File.separator + descObj.optString("default_lang");
                            return languageFolder;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 获取页面默认的导航配置
     */
    public static NativeTitleInfo navBarDefaultConfig(String productId) {
        String languageFolder = languageFolder(productId);
        if (languageFolder != null) {
            // The language-specific navbar.json wins; when it is empty or missing, the UI-root
            // desc.json is read instead and parsed the same way.
            String navConfigContent = navConfigContent(languageFolder + File.separator + NABAR_CONFIG);
            if (TextUtils.isEmpty(navConfigContent)) {
                navConfigContent = navConfigContent(uiFolder(productId) + File.separator + NABAR_CONFIG_2);
            }
            if (!TextUtils.isEmpty(navConfigContent)) {
                try {
                    // A parse failure is logged and ends in null, the same outcome as when neither
                    // file has content.
                    return JSON.parseObject(navConfigContent, NativeTitleInfo.class);
                } catch (Exception e) {
                    BLLogUtils.e("navBarDefaultConfig", "JSON parsing error: " + e.getMessage());
                }
            }
        }

        return null;
    }

    /**
     * Returns the file's text, or null for an empty path without touching the disk.
     */
    private static String navConfigContent(String configPath) {

        if (!TextUtils.isEmpty(configPath)) {
            return BLFileIOUtils.readFile2String(configPath);
        }

        return null;
    }

    /**
     * script脚本页面路径
     */
    public static String scriptIndexPath(String productId) {
        // The path comes from the local file-storage default, not from the SDK controller used by
        // scriptPath.
        return BLFileStorageUtils.getDefaultLuaScriptPath(productId);
    }

    public static  String scriptPath(String productId) {
        // Asks the SDK controller for the product's script path.
        return BLLet.Controller.queryScriptPath(productId);
    }

    /**
     * Finds the strings script: strings-<lang>.js at the UI root, then strings-<base>.js, then
     * strings.js inside the default_lang folder from desc.json. For example, with zh-tw it tries
     * strings-zh-tw.js and then strings-zh.js. The desc.json step runs only when the UI folder
     * exists, and the path it builds is not checked on disk.
     */
    public static String uiStringJSPath(String productId) {
        String systemLanguage = BLPhoneUtils.getSystemLanguage();
        String languageFolder = uiFolder(productId) + File.separator + String.format(Locale.ENGLISH, "strings-%1$s.js", systemLanguage);
        if (new File(languageFolder).exists()) {
            return languageFolder;
        } else {
            //使用系统语言作为指定语言的字符串资源
            String[] split = systemLanguage.split("-");
            languageFolder = uiFolder(productId) + File.separator + String.format(Locale.ENGLISH, "strings-%1$s.js", split[0]);
            if (new File(languageFolder).exists()) {
                return languageFolder;
            } else {
                //使用默认的语言作为指定语言的字符串资源
                String uiFolder = uiFolder(productId);
                if (!TextUtils.isEmpty(uiFolder) && new File(uiFolder).exists()) {
                    String desc = BLFileUtils.readTextFileContent(uiFolder + "/" + "desc.json");
                    if (desc != null) {
                        try {
                            JSONObject descObj = new JSONObject(desc);
                            languageFolder = uiFolder(productId) + File.separator + descObj.optString("default_lang") + File.separator + "strings.js";
                            return languageFolder;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


        return null;
    }

    /**
     * Returns desc.json's tag field. A missing file gives null, and invalid JSON or a missing tag
     * raises JSONException, which is caught and also gives null.
     */
    public static String uiVersion(String productId) {
        String desc = BLFileIOUtils.readFile2String(uiFolder(productId) + "/" + "desc.json");
        if (desc != null) {
            try {
                JSONObject descObj = new JSONObject(desc);
                return descObj.getString("tag");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * UI root shared by all products, as reported by the SDK controller.
     */
    public static String uiBaseFolder() {
        return BLLet.Controller.queryUIPath();
    }

    /**
     * Per-product UI folder that every path in this class is built under.
     */
    public static String uiFolder(String productId) {
        return BLLet.Controller.queryUIPath(productId);
    }
}
