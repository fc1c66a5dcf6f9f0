/*
 * Shared constant keys and values for the scene screens: Intent extra names, edit-type codes and
 * extern type strings.
 */
package cn.com.broadlink.unify.app.scene2;

public interface ConstantScene {

    String MODE_EDIT = "MODE_EDIT";

    /**
     * For Intent Key.
     */
    String INTENT_KEY_SCENE_INFO      = "INTENT_KEY_SCENE_INFO";
    String INTENT_KEY_MODE            = "INTENT_KEY_MODE";
    String INTENT_KEY_LIST_SCENE      = "INTENT_KEY_LIST_SCENE";
    String INTENT_KEY_TIME            = "INTENT_KEY_TIME";
    String INTENT_KEY_WEEKS           = "INTENT_KEY_WEEKS";
    String INTENT_KEY_EDIT_TYPE       = "INTENT_KEY_EDIT_TYPE";
    /**
     * Values carried under INTENT_KEY_EDIT_TYPE: 0 means edit and 1 means delete.
     */
    int    INTENT_VALUE_EDIT_TYPE_EDIT   = 0;
    int    INTENT_VALUE_EDIT_TYPE_DELETE = 1;

    // For externType
     String SceneHeatPumpExternType ="heatPump";
     String SceneAirExternType ="airConditioner";

     String SELECT_BLE_ENDPOINT_INFO = "selectBlEndpointInfo";

     String SELECT_BLE_ENDPOINT_INFO_LIST = "selectBlEndpointInfoList";
}
