/*
 * Holds app-wide feature settings in static fields that default to built-in values. init reads the
 * JSON asset config/app_function.cfg, parses it with fastjson into FunctionConfigInfo, and copies
 * it into these fields through clone. Any exception raised while reading or parsing is caught and
 * ignored, which leaves the defaults in place. init has to run before other code reads the fields
 * for the file's values to apply.
 */
package cn.com.broadlink.unify.common;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.unify.common.data.ConfigAccount;
import cn.com.broadlink.unify.common.data.ConfigDevice;
import cn.com.broadlink.unify.common.data.ConfigDeviceAdd;
import cn.com.broadlink.unify.common.data.ConfigFamily;
import cn.com.broadlink.unify.common.data.ConfigPush;
import cn.com.broadlink.unify.common.data.ConfigScene;
import cn.com.broadlink.unify.common.data.ConfigSetting;
import cn.com.broadlink.unify.common.data.FunctionConfigInfo;
import cn.com.broadlink.unify.libs.logger.BLLogger;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class AppFunctionConfigs {

    /**
     * Not changed by init.
     */
    public static String                 GoogleProjectId      = "acfreedom-23315";

    /**
     * Used unless the config supplies a non-empty language; defaultLanguageName is never
     * overwritten by init.
     */
    public static String                 defaultLanguage      = "en";
    public static String                 defaultLanguageName  = "English";
    /**
     * Stays null until the config supplies a non-empty code.
     */
    public static String                 defaultCountryCode;
    /**
     * Each section starts as a default instance, and clone only ever replaces it with a non-null
     * one, so these fields are never null.
     */
    public static ConfigAccount          account              = new ConfigAccount();
    public static ConfigDevice           device               = new ConfigDevice();
    public static ConfigFamily           family               = new ConfigFamily();
    public static ConfigScene            scene                = new ConfigScene();
    public static ConfigSetting          setting              = new ConfigSetting();
    public static ConfigDeviceAdd        deviceAdd            = new ConfigDeviceAdd();
    public static ConfigPush             push                 = new ConfigPush();
    public static List<String>           virtualExperience    = new ArrayList<>();

    /**
     * These stay false until init parses a config; after that they hold the parsed values.
     */
    public static boolean                widgetEnable;
    public static boolean                androidIREnable;
    public static boolean                voiceServiceEnable;
    public static boolean                supportFae;
    public static boolean                weather;
    public static boolean                scanToActivate;
    public static boolean                autoUpdateRes;
    public static boolean                helpCenter;

    /**
     * Private constructor: all state is static.
     */
    private AppFunctionConfigs() {
    }

    public static void init() {

        try {

            String str = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "config/app_function.cfg");

            // clone ignores a null result, so a null parse leaves every field as it was.
            FunctionConfigInfo functionconfig = JSON.parseObject(str, FunctionConfigInfo.class);

            // Logs the raw configuration text.
            BLLogger.i("AppFunctionConfigs", str + "---");

            clone(functionconfig);

        } catch (Exception e) {

        }
    }

    /**
     * Copies only present values: empty strings and null sections leave the current field
     * untouched, while the boolean flags are always overwritten.
     */
    private static void clone(FunctionConfigInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.getDefaultLanguage())) {
                defaultLanguage = info.getDefaultLanguage();
            }
            if (!TextUtils.isEmpty(info.getDefaultCountryCode())) {
                defaultCountryCode = info.getDefaultCountryCode();
            }
            if (info.getAccount() != null) {
                account = info.getAccount();
            }
            if (info.getDevice() != null) {
                device = info.getDevice();
            }
            if (info.getFamily() != null) {
                family = info.getFamily();
            }
            if (info.getScene() != null) {
                scene = info.getScene();
            }
            if (info.getSetting() != null) {
                setting = info.getSetting();
            }
            if (info.getDeviceAdd() != null) {
                deviceAdd = info.getDeviceAdd();
            }
            // The boolean flags below always take the parsed value. push is replaced only when
            // present.
            if (info.getPush() != null) {
                push = info.getPush();
            }
            // Both the config flag and hardware support are needed. For example, a config flag of
            // true on a phone without an IR emitter yields false.
            androidIREnable = info.isAndroidIR() && hasIrEmitter();
            voiceServiceEnable = info.isVoiceService();
            widgetEnable = info.isWidget();
            supportFae = info.isFae();
            weather = info.isWeather();
            scanToActivate = info.isScanToActivate();
            autoUpdateRes = info.isAutoUpdateRes();
            helpCenter = info.isHelpCenter();
            // Takes the parsed list object itself, replacing the initial empty list.
            if (info.getVirtualExperience() != null) {
                virtualExperience = info.getVirtualExperience();
            }
        }
    }

    private static boolean hasIrEmitter() {
        // getSystemService can return null where the consumer IR service is absent, which is
        // checked before hasIrEmitter is called.
        ConsumerIrManager irManager = (ConsumerIrManager) BLAppUtils.getApp().getSystemService(Context.CONSUMER_IR_SERVICE);
        boolean hasIrEmitter = irManager != null && irManager.hasIrEmitter();
        return hasIrEmitter;
    }
}
