/*
 * Lets the bridge reach the activity that hosts it without depending on that activity's class: one
 * getter and one setter.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Implemented by the activity that hosts the Cordova pages: hands the native bridge its UI bridger
 * and takes the page's night-mode support flag.
 */
public interface IAppJsBridgeActivityProvider {

    IAppUIJSBridger appJsBridge();

    void setSupportNightMode(boolean supportNightMode);
}
