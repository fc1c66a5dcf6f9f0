/*
 * Holds the route path and extra-parameter keys for the language download screen, building the
 * path by joining the shared base path and the screen's segment.
 */
package cn.com.broadlink.unify.app.multi_language.common;

public class ActivityPathLanguage {

    private static final String PATH = "/config/i18n";

    public final class Download {

        /**
         * Resolves to "/config/i18n/download".
         */
        public static final String PATH = ActivityPathLanguage.PATH + "/download";

        public final class Param {
            public static final String language = "language";
            public static final String languageName = "languageName";
            public static final String isSwitchLanguage = "isSwitchLanguage";
        }
    }

}
