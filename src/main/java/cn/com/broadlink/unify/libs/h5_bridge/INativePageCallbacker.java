/*
 * Has one abstract method, so a Java lambda can implement it.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Receives what a native page opened from H5 hands back (a JSON or plain string).
 */
public interface INativePageCallbacker {

    void onBack(String data);
}
