/*
 * Shared constant values for scene rules: enable flags, notify targets, event and trend kinds,
 * weather keys and codes, weekday codes and action type names. They are plain ints and strings, so
 * values read from or sent to the server must match these literals exactly.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt;

public final class IFTTTConstants {

    /**
     * Int flags 1 and 0, unlike the boolean enable fields on the timer classes.
     */
    public static final int ENABLE = 1;
    public static final int UNABLE = 0;

    public static final String NOTIFY_MASTER = "master";
    public static final String NOTIFY_MEMBER = "member";

    public static class Version {
        public static final int V2 = 2;
    }

    /**
     * DEV_NOFIFY and NOTIFY end in an underscore, while TV_GUIDE and APP do not.
     */
    public static class Source {
        public static final String DEV_NOFIFY = "device_notify_";
        public static final String NOTIFY = "notify_";
        public static final String TV_GUIDE = "TVGuide";
        public static final String APP = "APP";
    }

    public static class EventType {
        public static final int DEVICE = 0;
        public static final int TIMER = 1;
        public static final int WEATHER = 2;
    }

    /**
     * Six trend kinds numbered 0 to 5.
     */
    public static class TrendType {
        public static final int EVENT_UP = 0;
        public static final int EVENT_DOWN = 1;
        public static final int CONDITION_GREATER = 2;
        public static final int CONDITION_LESS = 3;
        public static final int EQUAL = 4;
        public static final int TIMER = 5;
    }

    public static class WeatherKeys {
        public static final String WEATHER = "weather";
        public static final String SUNSTATE = "sunstate";
        public static final String TEMP = "temp";
        public static final String HUMIDITY = "humidity";
    }

    /**
     * Sunrise and sunset are 1 and 2; 0 is not used here.
     */
    public static class Sunstate {
        public static final int SUNRISE = 1;
        public static final int SUNSET = 2;
    }

    /**
     * Weather codes run from 0 to 130 in steps of 10, so CLOUDS is 30 and TORNADO is 130.
     */
    public static class Weathers {
        public static final int CLEAR = 0;
        public static final int RAIN = 10;
        public static final int THUNDERSTORM = 20;
        public static final int CLOUDS = 30;
        public static final int SNOW = 40;
        public static final int MIST = 50;
        public static final int SMOKE = 60;
        public static final int HAZE = 70;
        public static final int DUST = 80;
        public static final int FOG = 90;
        public static final int SAND = 100;
        public static final int ASH = 110;
        public static final int SQUALL = 120;
        public static final int TORNADO = 130;
    }

    /**
     * Weekday codes are strings rather than ints, running from "1" for Monday to "7" for Sunday.
     */
    public static class Weekdays {
        public static final String MON = "1";
        public static final String TUES = "2";
        public static final String WED = "3";
        public static final String THU = "4";
        public static final String FRI = "5";
        public static final String SAT = "6";
        public static final String SUN = "7";
    }

    /**
     * String values for IFTActionData's type field.
     */
    public static class ActionTypes {
        public static final String DEVICE = "devControl";
        public static final String SCENE = "sceneControl";
        public static final String NOTIFY = "notify";
        public static final String DELAY = "timeDelay";
    }
}
