/*
 * Keeps a static set of the endpoints that the periodic status query covers. Every write and the
 * copy in endpointInfoSet lock on the set, so the clear-then-add in registerEndpoint(list) happens
 * as one step. Readers get a copy, so they can iterate without seeing later changes.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 订阅本地控制设备列表
 */
public class EndpointInfosContainer {

    /**
     * Membership follows BLEndpointInfo's equals and hashCode. The ConcurrentHashMap backing
     * rejects null entries.
     */
    private static final Set<BLEndpointInfo> mEndpointInfoSetCache =
            Collections.newSetFromMap(new ConcurrentHashMap<>());//订阅本地控制设备列表


    public static Set<BLEndpointInfo> endpointInfoSet(){
        synchronized (mEndpointInfoSetCache){
            return new HashSet<>(mEndpointInfoSetCache);
        }
    }

    /**
     * Replaces the whole set with this list rather than adding to it.
     */
    public static void registerEndpoint(List<BLEndpointInfo> endPointInfoList){
        synchronized (mEndpointInfoSetCache){
            mEndpointInfoSetCache.clear();
            mEndpointInfoSetCache.addAll(endPointInfoList);
        }
    }

    public static void unregisterEndpoint(List<BLEndpointInfo> endPointInfoList){
        synchronized (mEndpointInfoSetCache){
            for(BLEndpointInfo blEndpointInfo : endPointInfoList){
                mEndpointInfoSetCache.remove(blEndpointInfo);
            }
        }
    }

    public static void registerEndpoint(BLEndpointInfo endPointInfo){
        synchronized (mEndpointInfoSetCache){
            mEndpointInfoSetCache.add(endPointInfo);
        }
    }

    public static void unregisterEndpoint(BLEndpointInfo endPointInfo){
        synchronized (mEndpointInfoSetCache){
            mEndpointInfoSetCache.remove(endPointInfo);
        }
    }
}
