/*
 * Keeps a local room cache in step with a remote room service. Read methods query the local
 * database through DBRoomHelper. Write methods build a ParamEditRoom batch of add, modify or del
 * entries and send it through RoomService. Only when the response is non-null and successful do
 * they apply the same change to the cache, then pass the result on unchanged. Because the cache
 * writes run inside concatMap, they finish before subscribers see the result. Several methods fall
 * back to the current family from BLFamilyCacheHelper when given an empty family id.
 */
package cn.com.broadlink.unify.libs.data_logic.room;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.room.db.DBRoomHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.RoomService;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.ParamEditRoom;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BLRoomDataManager {
    /**
     * The single helper used for every cache read and write in this manager, bound to the app
     * database helper class.
     */
    private final DBRoomHelper mRoomDBHelper = new DBRoomHelper(AppDBHelper.class);

    /**
     * Action strings set on each EditRoomInfo, telling the service whether that entry adds,
     * modifies or deletes a room.
     */
    public interface RoomAction {
        String ADD = "add";
        String MODIFY = "modify";
        String DEL = "del";
    }

    //    ------------------------------------------------- local logic ---------------------------------- start
    public BLRoomInfo roomInfo(String roomId) {
        // DBRoomHelper returns null both when no row has this id and when the query fails.
        return mRoomDBHelper.roomInfo(roomId);
    }

    public List<BLRoomInfo> roomCacheList() {
        return roomCacheList(BLFamilyCacheHelper.curtFamilyID());
    }

    public List<BLRoomInfo> roomCacheListOrderByCreatTime(String familyId) {
        // A null or empty id falls back to the current family, so callers may pass null to mean
        // the current family.
        familyId = TextUtils.isEmpty(familyId) ? BLFamilyCacheHelper.curtFamilyID() : familyId;
        return mRoomDBHelper.familyRoomListOrderByCreatTime(familyId);
    }

    public List<BLRoomInfo> roomCacheList(String familyId) {
        // Same fallback as above; only the ordering of the returned list differs.
        familyId = TextUtils.isEmpty(familyId) ? BLFamilyCacheHelper.curtFamilyID() : familyId;
        return mRoomDBHelper.familyRoomList(familyId);
    }

    // Replaces the cached rooms of the family with the fetched list on success
    private ObservableSource handleRoomListResult(String familyId, BaseDataResult result) {
        // A null or failed result leaves the cache untouched. The family's rows are deleted before
        // the fetched list is written so rooms removed on the server also vanish locally; cached
        // A, B, C with a response of A, C leaves A, C.
        if (result != null && result.isSuccess()) {
            mRoomDBHelper.deleteFamilyRooms(familyId);
            // If the response holds no room list, updateAllRoom does nothing, so after the delete
            // above the family's cache ends up empty.
            mRoomDBHelper.updateAllRoom(((DataFamilyRoom) result.dataInfo(DataFamilyRoom.class)).getRoomList(), familyId);
        }
        // The result is always forwarded, failures included, so callers check isSuccess
        // themselves.
        return Observable.just(result);
    }
    //    ------------------------------------------------- local logic ---------------------------------- end


    //    ------------------------------------------------- remote logic ---------------------------------- start
    public Observable<BaseDataResult<DataFamilyRoom>> roomList(boolean needRefresh) {
        return roomList(BLFamilyCacheHelper.curtFamilyID(), needRefresh);
    }

    public Observable<BaseDataResult<DataFamilyRoom>> roomList(String familyId, boolean needRefresh) {
        // needRefresh goes to the service factory, and familyId is used as given with no fallback
        // to the current family.
        return RoomService.Creater.newService(needRefresh).roomList(familyId)
                .concatMap(result -> handleRoomListResult(familyId, result));
    }

    public Observable<BaseDataResult<DataEditRoom>> addRoom(BLRoomInfo info) {
        return addRoom(BLFamilyCacheHelper.curtFamilyID(), info);
    }

    /**
     * The caller's info object is changed: its family id is set before the request is built.
     */
    public Observable<BaseDataResult<DataEditRoom>> addRoom(String familyId, final BLRoomInfo info) {
        familyId = TextUtils.isEmpty(familyId) ? BLFamilyCacheHelper.curtFamilyID() : familyId;
        // A copy is needed because familyId is reassigned above, and the anonymous class below can
        // capture only a final variable.
        final String finalFamilyId = familyId;
        info.setFamilyId(familyId);

        ParamEditRoom room = new ParamEditRoom();
        ArrayList<ParamEditRoom.EditRoomInfo> list = new ArrayList<ParamEditRoom.EditRoomInfo>();
        ParamEditRoom.EditRoomInfo r = new ParamEditRoom.EditRoomInfo(info);
        r.setAction(RoomAction.ADD);
        list.add(r);
        room.setManageinfo(list);
        // Write calls always create the service with TRUE, unlike roomList, which passes the
        // caller's refresh flag.
        return RoomService.Creater.newService(Boolean.TRUE).editRoom(familyId, room)
                .concatMap(new Function<BaseDataResult<DataEditRoom>, ObservableSource<? extends BaseDataResult<DataEditRoom>>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult<DataEditRoom>> apply(BaseDataResult<DataEditRoom> result) throws Exception {
                        if (null != result && result.isSuccess()) {
                            // Caches the first room from the response's added list, the server's
                            // copy, rather than the info object that was sent.
                            mRoomDBHelper.createRoom(result.dataInfo(DataEditRoom.class).getAddroom().get(0), finalFamilyId);
                        }
                        return Observable.just(result);
                    }
                });
    }

    public Observable<BaseDataResult> deleteRoom(String roomId) {
        return deleteRoom(BLFamilyCacheHelper.curtFamilyID(), roomId);
    }

    /**
     * familyId is used as given, with no fallback. The single entry carries only the action and
     * the room id.
     */
    public Observable<BaseDataResult> deleteRoom(String familyId, final String roomId) {
        ParamEditRoom room = new ParamEditRoom();
        ArrayList<ParamEditRoom.EditRoomInfo> list = new ArrayList<ParamEditRoom.EditRoomInfo>();
        ParamEditRoom.EditRoomInfo r = new ParamEditRoom.EditRoomInfo();
        r.setAction(RoomAction.DEL);
        r.setRoomid(roomId);
        list.add(r);
        room.setManageinfo(list);
        return RoomService.Creater.newService(Boolean.TRUE).editRoom(familyId, room)
                .concatMap(new Function<BaseDataResult<DataEditRoom>, ObservableSource<? extends BaseDataResult>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult> apply(BaseDataResult<DataEditRoom> result) throws Exception {
                        if (null != result && result.isSuccess()) {
                            mRoomDBHelper.deleteRoom(roomId);
                        }
                        return Observable.just(result);
                    }
                });
    }

    public Observable<BaseDataResult> editRoomName(final BLRoomInfo roomInfo, final String name) {
        ParamEditRoom room = new ParamEditRoom();
        ArrayList<ParamEditRoom.EditRoomInfo> list = new ArrayList<ParamEditRoom.EditRoomInfo>();
        // The entry copies roomInfo and then overrides the name. roomInfo itself is renamed only
        // after success, so a failed call leaves it as it was.
        ParamEditRoom.EditRoomInfo r = new ParamEditRoom.EditRoomInfo(roomInfo);
        r.setName(name);
        r.setAction(RoomAction.MODIFY);

        list.add(r);
        room.setManageinfo(list);

        String familyId = roomInfo.getFamilyId();
        // A room with no family id is sent under the current family.
        familyId = TextUtils.isEmpty(familyId) ? BLFamilyCacheHelper.curtFamilyID() : familyId;
        return RoomService.Creater.newService(Boolean.TRUE).editRoom(familyId, room)
                .concatMap(new Function<BaseDataResult<DataEditRoom>, ObservableSource<? extends BaseDataResult>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult> apply(BaseDataResult<DataEditRoom> result) throws Exception {
                        if (null != result && result.isSuccess()) {
                            roomInfo.setName(name);
                            mRoomDBHelper.updateRoomInfo(roomInfo);
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Passing null for deletions makes the batch hold only modify entries.
     */
    public Observable<BaseDataResult> editRoomOrder(final List<BLRoomInfo> orderRoomList) {
        return editRoom(orderRoomList, null);
    }

    /**
     * orderRoomList must not be null because it is iterated directly; deleteRoomList may be null.
     * Deletions go first in one batch, so delete [R3] with order [R1, R2] sends [del R3, modify
     * R1, modify R2].
     */
    public Observable<BaseDataResult> editRoom(final List<BLRoomInfo> orderRoomList, final List<BLRoomInfo> deleteRoomList) {
        ParamEditRoom room = new ParamEditRoom();
        ArrayList<ParamEditRoom.EditRoomInfo> list = new ArrayList<ParamEditRoom.EditRoomInfo>();

        if (null != deleteRoomList) {
            for (BLRoomInfo info : deleteRoomList) {
                ParamEditRoom.EditRoomInfo r = new ParamEditRoom.EditRoomInfo();
                r.setAction(RoomAction.DEL);
                r.setRoomid(info.getRoomid());
                list.add(r);
            }
        }

        for (BLRoomInfo info : orderRoomList) {
            ParamEditRoom.EditRoomInfo r = new ParamEditRoom.EditRoomInfo(info);
            r.setAction(RoomAction.MODIFY);
            list.add(r);
        }

        room.setManageinfo(list);
        // The family id is read at send time here and read again when the response arrives.
        return RoomService.Creater.newService(Boolean.TRUE).editRoom(BLFamilyCacheHelper.curtFamilyID(), room)
                .concatMap(new Function<BaseDataResult<DataEditRoom>, ObservableSource<? extends BaseDataResult>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult> apply(BaseDataResult<DataEditRoom> result) throws Exception {
                        if (null != result && result.isSuccess()) {
                            // A null delete list is ignored by the helper.
                            mRoomDBHelper.deleteRoom(deleteRoomList);
                            // Unlike a list refresh, the family's rows are not cleared first, so
                            // cached rooms named in neither list stay in place.
                            mRoomDBHelper.updateAllRoom(orderRoomList, BLFamilyCacheHelper.curtFamilyID());
                        }
                        return Observable.just(result);
                    }
                });
    }

    //    ------------------------------------------------- remote logic ---------------------------------- end
}
