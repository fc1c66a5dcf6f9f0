/*
 * Holds one family, room, device and scene bridge per container instance. Each bridge is created
 * on first request under a class-level lock and reused afterward. Keep and reuse one container,
 * since every new container creates its own bridge objects.
 */
package cn.com.broadlink.unify.libs.h5_bridge.tools;

import cn.com.broadlink.unify.libs.data_logic.device.jsbridger.DeviceJSBridger;
import cn.com.broadlink.unify.libs.data_logic.family.jsbridge.FamilyJSBridger;
import cn.com.broadlink.unify.libs.data_logic.room.jsbridge.RoomJSBridger;
import cn.com.broadlink.unify.libs.data_logic.scene.jsbridge.SceneJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.IDeviceJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.IFamilyJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.IRoomJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.ISceneJSBridger;

public class BLJSBridgeContainer {

    private volatile IFamilyJSBridger familyJsBridger;
    private volatile IRoomJSBridger mRoomBridger;
    private volatile IDeviceJSBridger mDeviceBridger;
    ISceneJSBridger mSceneJSBridger;

    /**
     * The device and family getters lock on the same class object, so their first creations wait
     * for each other. The room and scene getters each lock on their own class.
     */
    public IDeviceJSBridger getDeviceJSBridger(){
        synchronized (IFamilyJSBridger.class){
            if (mDeviceBridger == null){
                mDeviceBridger= new DeviceJSBridger();
            }
        }
        return mDeviceBridger;
    }
    public IFamilyJSBridger getFamilyJsBridger(){
        synchronized (IFamilyJSBridger.class){
            if (familyJsBridger == null){
                familyJsBridger= new FamilyJSBridger();
            }
        }
        return familyJsBridger;
    }

    public IRoomJSBridger getRoomBridger(){
        synchronized (RoomJSBridger.class){
            if (mRoomBridger == null){
              mRoomBridger=  new RoomJSBridger();
            }
        }
        return mRoomBridger;
    }

    public ISceneJSBridger getSceneJSBridger(){
        synchronized (ISceneJSBridger.class){
            if (mSceneJSBridger == null){
                mSceneJSBridger = new SceneJSBridger();
            }
        }
        return mSceneJSBridger;
    }

}
