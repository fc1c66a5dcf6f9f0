package cn.com.broadlink.unify.common;

import java.util.Locale;

public class BLStringUtils {

    /**
     * The fixed English locale keeps digits and separators ASCII whatever the device language is.
     */
    public static String format(String format,Object...args){
        return String.format(Locale.ENGLISH, format, args);
    }

}
