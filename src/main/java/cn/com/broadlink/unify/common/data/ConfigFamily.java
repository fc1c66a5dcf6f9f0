package cn.com.broadlink.unify.common.data;

/**
 * Family feature switches of config/app_function.cfg; no family switch is read by the app.
 */
public class ConfigFamily {
}
