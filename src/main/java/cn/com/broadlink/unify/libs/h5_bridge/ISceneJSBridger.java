/*
 * Takes no argument, so the implementation decides which family's scenes it returns.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * The current family's scenes for the H5 bridge, as the JSON string handed to the page.
 */
public interface ISceneJSBridger {

    String sceneList();
}
