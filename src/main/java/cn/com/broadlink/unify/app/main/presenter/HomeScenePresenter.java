/*
 * Picks out lamp endpoints and their rooms for scene setup, and decides whether lamp on and off
 * scene suggestions apply. getLampEndpointInfos filters the cached endpoints by product category
 * against ConstantsMain.LAMPSRVS; getLampRoomInfos and isNeedAddLampOnAndOff both build on that
 * filtered list. Each call reads the room and endpoint caches again, and no state is kept between
 * calls.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.ConstantsMain;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomeScenePresenter extends IBasePresenter {

    private BLEndpointDataManager mEndpointDataManager;

    private BLRoomDataManager     mRoomDataManger;

    @Inject
    public HomeScenePresenter(BLEndpointDataManager mEndpointDataManager, BLRoomDataManager mRoomDataManger) {
        this.mEndpointDataManager = mEndpointDataManager;
        this.mRoomDataManger = mRoomDataManger;
    }

    /**
     * Keeps an endpoint when its product profile exists and the category derived from the
     * profile's srvs is non-empty and listed in LAMPSRVS; endpoints with an unknown product are
     * skipped. Returns an empty list, never null, when the cache is null or empty.
     */
    private List<BLEndpointInfo> getLampEndpointInfos() {

        String[] lampsSrvs = ConstantsMain.LAMPSRVS;

        List<String> lampsSrvList = Arrays.asList(lampsSrvs);

        List<BLEndpointInfo> endpointInfoList = mEndpointDataManager.endpointCacheList();

        List<BLEndpointInfo> resultList = new ArrayList<>();

        if(endpointInfoList!=null&&!endpointInfoList.isEmpty()){
            for (BLEndpointInfo info :
                    endpointInfoList) {
                BLProductProfileInfo productProfileInfo = EndpointProfileTools.profileInfoByPid(info.getProductId());
                if(productProfileInfo==null){
                    continue;
                }
                String deviceCommonType = EndpointProfileTools.getDevCategory(productProfileInfo.getSrvs());
                if(!TextUtils.isEmpty(deviceCommonType) && lampsSrvList.contains(deviceCommonType)){
                        //子设备不添加
                        if(info.getDevicetypeFlag() == 2){
                            continue;
                        }
                        resultList.add(info);

                }

            }
        }
        return resultList;
    }

    /**
     * Returns the rooms holding lamps, each once, in the order their first lamp appears, with an
     * all-rooms entry at index 0; with no lamps the list holds only that entry. Lamps whose room
     * the cache cannot resolve add no room.
     */
    public List<BLRoomInfo> getLampRoomInfos(){

        List<BLRoomInfo> resultList = new ArrayList<>();
        List<String> roomIdList = new ArrayList<>();

        List<BLEndpointInfo> lampEndpointInfos = getLampEndpointInfos();

        for (BLEndpointInfo info :
                lampEndpointInfos) {
            BLRoomInfo roomInfo = mRoomDataManger.roomInfo(info.getRoomId());
            if(roomInfo!=null && !roomIdList.contains(roomInfo.getRoomid())){
                resultList.add(roomInfo);
                roomIdList.add(roomInfo.getRoomid());
            }
        }

        BLRoomInfo myRoom = new BLRoomInfo();
        myRoom.setName(BLMultiResourceFactory.text(R.string.common_roomset_all_rooms));
        myRoom.setRoomid("ID_ALL_DEVICE");

        resultList.add(0, myRoom);

        return resultList;
    }

    //添加灯光开启和关闭场景条件，家庭：设备数量>=4个；房间：至少有两个房间，房间下设备数量>=2个。
    public boolean isNeedAddLampOnAndOff(){
        // E.g. lamps in rooms A, A, B, B, C give 3 rooms, two of them with at least 2 lamps, so
        // true; A, A, A, B gives only one such room, so false.
        Map<String,List<BLEndpointInfo>> map = new HashMap<>();
        List<BLEndpointInfo> endpointInfoList = getLampEndpointInfos();
        if(endpointInfoList.size()< 4){
            return false;
        }else {
            for (BLEndpointInfo endpointInfo:endpointInfoList) {
                // Groups lamps by room id; put stores the same list again for a known room and
                // registers a new one otherwise, and endpoints with a null room id share one
                // group.
                List<BLEndpointInfo> roomEndpointInfoList = map.get(endpointInfo.getRoomId());
                if(roomEndpointInfoList==null){
                    roomEndpointInfoList = new ArrayList<>();
                }
                roomEndpointInfoList.add(endpointInfo);
                map.put(endpointInfo.getRoomId(),roomEndpointInfoList);
            }
            //设备总数量不少于4的情况下，房间数量是否大于1个
            if(map.size()>=2){
                // Counts rooms with at least two lamps and returns as soon as two are found.
                int count = 0;
                for (Map.Entry<String ,List<BLEndpointInfo>> entry: map.entrySet()){
                    List<BLEndpointInfo> roomEndpointInfos = entry.getValue();
                        if(roomEndpointInfos.size()>=2){
                            count++;
                        }
                    if(count>=2){
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }
    }

}
