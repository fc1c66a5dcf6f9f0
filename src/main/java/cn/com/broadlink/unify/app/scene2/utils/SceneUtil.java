/*
 * Turns a device action JSON string into a short localized summary of air-conditioner and
 * hot-water state. The one static method reads one of two AC key sets, either ac_pwr with ac_mode
 * or pwr with ac_mode and ac_mark, and then appends a hot-water part. Text builds up in a
 * StringBuilder, and any failure returns an empty string.
 */
package cn.com.broadlink.unify.app.scene2.utils;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.util.TempUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SceneUtil {

    /**
     * ac_pwr and pwr select two AC encodings whose ac_mode numbers mean different modes.
     */
    private static final String AC_PWR          = "ac_pwr";
    private static final String AC_MODE         = "ac_mode";
    private static final String AC_MARK         = "ac_mark";
    private static final String PWR             = "pwr";
    private static final String HP_PWR          = "hp_pwr";
    private static final String HP_HOTWATER_TEMP = "hp_hotwater_temp";  // 热水温度

    /**
     * ac_pwr is checked first, so when both power keys are present the pwr branch, including
     * ac_mark, is skipped.
     */
    public static String actionSummary(String action) {
        StringBuilder undo = new StringBuilder();
        try {
            JSONObject actionObj = JSON.parseObject(action);
            if (actionObj.containsKey(AC_PWR)) {
                undo.append(BLMultiResourceFactory.text(R.string.common_panel_air_conditioner)).append(" ");
                // Only a power value of exactly 1 counts as on; any other number shows the off
                // text.
                if (actionObj.getIntValue(AC_PWR) == 1) {
                    if (actionObj.containsKey(AC_MODE)) {
                        int mode = actionObj.getIntValue(AC_MODE);
                        // In this encoding only 1 (cooling) and 4 (heating) have names; any other
                        // mode is appended as its raw number, so mode 2 gives the label followed
                        // by "2".
                        if (1 == mode) {
                            undo.append(BLMultiResourceFactory.text(R.string.common_ac_mode_cold));
                        } else if (4 == mode) {
                            undo.append(BLMultiResourceFactory.text(R.string.common_ac_mode_heat));
                        } else {
                            undo.append(mode);
                        }

                    }
                } else {
                    undo.append(BLMultiResourceFactory.text(R.string.common_scene_action_off));
                }
            } else if (actionObj.containsKey(PWR)) {
                undo.append(BLMultiResourceFactory.text(R.string.common_panel_air_conditioner)).append(" ");
                if (actionObj.getIntValue(PWR) == 1) {

                    if (actionObj.containsKey(AC_MODE)) {
                        int mode = actionObj.getIntValue(AC_MODE);
                        // In the pwr encoding, 0 is cooling, 1 heating, 2 dehumidify, 3 supply air
                        // and 4 automatic; an unknown mode adds a single space.
                        switch (mode) {
                            case 0:
                                undo.append(BLMultiResourceFactory.text(R.string.common_scene_mode_cooling));
                                break;
                            case 1:
                                undo.append(BLMultiResourceFactory.text(R.string.common_scene_mode_heating));
                                break;
                            case 2:
                                undo.append(BLMultiResourceFactory.text(R.string.common_ac_mode_dehum));
                                break;
                            case 3:
                                undo.append(BLMultiResourceFactory.text(R.string.common_scene_mode_supply_air));
                                break;
                            case 4:
                                undo.append(BLMultiResourceFactory.text(R.string.common_scene_mode_automatic));
                                break;
                            default:
                                undo.append(" ");
                                break;
                        }
                    }

                    if (actionObj.containsKey(AC_MODE)) {
                        // ac_mark values 0 to 7 map to a fan speed or mute; any other value leaves
                        // modeName empty, so only a trailing space is added.
                        int mark = actionObj.getIntValue(AC_MARK);
                        String modeName = "";
                        switch (mark) {
                            case 0:
                                modeName = BLMultiResourceFactory.text(R.string.common_scene_mode_automatic);
                                break;
                            case 1:
                                modeName = BLMultiResourceFactory.text(R.string.common_scene_mode_low_wind);
                                break;
                            case 2:
                                modeName = BLMultiResourceFactory.text(R.string.common_scene_mode_medium_wind);
                                break;
                            case 3:
                                modeName = BLMultiResourceFactory.text(R.string.common_scene_mode_high_wind);
                                break;
                            case 4:
                                modeName = BLMultiResourceFactory.text(R.string.common_scene_mode_strong_wind);
                                break;
                            case 5:
                                modeName = BLMultiResourceFactory.text(R.string.common_scene_mode_mute);
                                break;
                            case 6:
                                modeName = BLMultiResourceFactory.text(R.string.common_scene_mode_medium_low_wind);
                                break;
                            case 7:
                                modeName = BLMultiResourceFactory.text(R.string.common_scene_mode_medium_high_wind);
                                break;
                        }
                        undo.append(" ").append(modeName);
                    }

                } else {
                    undo.append(BLMultiResourceFactory.text(R.string.common_scene_action_off));
                }
            }

            if (actionObj.containsKey(HP_PWR)) {
                // The hot-water part comes after whatever AC text was built, always prefixed with
                // ", ", whichever AC branch ran or none.
                undo.append(", ").append(BLMultiResourceFactory.text(R.string.common_scene_heat_water)).append(" ");
                if (actionObj.getIntValue(HP_PWR) == 1) {
                    if (actionObj.containsKey(HP_HOTWATER_TEMP)) {
                        int hpTemp = actionObj.getIntValue(HP_HOTWATER_TEMP);
                        // Integer division by 10 drops the fraction before formatting, so a stored
                        // 455 becomes 45.
                        undo.append(TempUtil.format(hpTemp / 10));
                    }
                } else {
                    undo.append(BLMultiResourceFactory.text(R.string.common_scene_action_off));
                }
            }
            return undo.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
