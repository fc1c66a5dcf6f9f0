/*
 * Wraps the remote family service and keeps the local family database in step with it. Each method
 * returns the service Observable. The state-changing calls (list, admin transfer, modify, create,
 * icon, quit/delete) chain a concatMap that writes to the database only when the response reports
 * success. That concatMap then passes the response on, except in createFamily, which rebuilds a
 * result around the local family record. All these writes go through the one helper instance held
 * in mDBFamilyHelper.
 */
package cn.com.broadlink.unify.libs.data_logic.family;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.unify.libs.data_logic.family.db.DBFamilyHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.FamilyService;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataCreatFamily;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyImg;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataQrCode;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamDeleteFamilyMember;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamFamilyAdminTransfer;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class BLFamilyDataManager {

    /**
     * The single database helper; getFamilyDBHelper and dbHelperOf both return it, so every chain
     * writes to the same instance.
     */
    private final DBFamilyHelper mDBFamilyHelper = new DBFamilyHelper(AppDBHelper.class);

    public BLFamilyDataManager() {
    }

    public Observable<BaseDataResult<DataFamilyInfo>> familyInfo(String familyId) {
        return FamilyService.Creater.newService(true).getFamilyInfo(familyId);
    }

    /**
     * 返回当前用户所在的所有家庭
     */
    public Observable<BaseDataResult<DataFamilyList>> familyList() {

        // Each successful list response replaces the stored family list through saveFamilyList
        // before it reaches the subscriber.
        return FamilyService.Creater.newService().familyList().concatMap(dataFamilyListBaseDataResult -> saveFamilyList(dataFamilyListBaseDataResult));
    }

    /**
     * Only a query by QR code; nothing is written to the local database.
     */
    public Observable<BaseDataResult<BLFamilyInfo>> getFamilyInfoByQrCode(String qrCode) {

        DataQrCode qrCodeReq = new DataQrCode();
        qrCodeReq.setQrcode(qrCode);
        return FamilyService.Creater.newService(false).getFamilyInfoByQrCode(qrCodeReq);
    }

    public Observable<BaseDataResult<DataFamilyMemberList>> getFamilyMember(String familyId) {
        return FamilyService.Creater.newService(true).getFamilyMember(familyId);
    }

    public Observable<BaseDataResult<DataQrCode>> getFamilyQrCode(String familyId) {
        return FamilyService.Creater.newService(true).getFamilyQrCode(familyId);
    }

    /**
     * Joining writes nothing locally; the reply is passed straight through.
     */
    public Observable<BaseDataResult<DataCreatFamily>> joinFamilyByQrCode(String qrCode) {

        DataQrCode qrCodeReq = new DataQrCode();
        qrCodeReq.setQrcode(qrCode);
        return FamilyService.Creater.newService(true).joinFamilyByQrCode(qrCodeReq);
    }

    /**
     * After a successful transfer, the stored family's master is set to newAdminId and saved, so
     * the local master check in quitFamily sees the new admin.
     */
    public Observable<BaseResult> adminTransfer(String familyId, String newAdminId) {
        ParamFamilyAdminTransfer paramFamilyAdminTransfer = new ParamFamilyAdminTransfer();
        paramFamilyAdminTransfer.setNewmaster(newAdminId);
        return FamilyService.Creater.newService(true).adminTransfer(familyId, paramFamilyAdminTransfer)
                .concatMap(new Function<BaseResult, ObservableSource<? extends BaseResult>>() {
                    @Override
                    public ObservableSource<? extends BaseResult> apply(BaseResult baseResult) {

                        // A null or failed result skips the database update but is still passed on
                        // unchanged.
                        if (baseResult != null && baseResult.isSuccess()) {
                            BLFamilyInfo family = dbHelperOf(BLFamilyDataManager.this).getFamily(familyId);
                            family.setMaster(newAdminId);
                            dbHelperOf(BLFamilyDataManager.this).createOrUpdateFamily(family);
                        }
                        return Observable.just(baseResult);
                    }
                });
    }

    /**
     * On success, the caller's familyInfo object itself is saved, replacing the stored record; on
     * failure the database is left as it was.
     */
    public Observable<BaseDataResult> modifyFamily(BLFamilyInfo familyInfo) {
        return FamilyService.Creater.newService(true).modifyFamily(familyInfo.getFamilyId(), familyInfo).concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
            @Override
            public ObservableSource<? extends BaseDataResult> apply(BaseDataResult baseDataResult) {

                if (baseDataResult != null && baseDataResult.isSuccess()) {
                    dbHelperOf(BLFamilyDataManager.this).createOrUpdateFamily(familyInfo);
                }
                return Observable.just(baseDataResult);
            }
        });
    }

    /**
     * Builds a BLFamilyInfo result that copies msg and status from the server reply. On success,
     * the caller's familyInfo gets the new id and create time and has the current user set as
     * master and creator. It is then saved and placed in the result as data.
     */
    public Observable<BaseDataResult<BLFamilyInfo>> createFamily(final BLFamilyInfo familyInfo) {

        return FamilyService.Creater.newService(true).createFamily(familyInfo).concatMap(new Function<BaseDataResult<DataCreatFamily>, ObservableSource<? extends BaseDataResult<BLFamilyInfo>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<BLFamilyInfo>> apply(BaseDataResult<DataCreatFamily> dataCreatFamilyBaseDataResult) {

                BaseDataResult<BLFamilyInfo> result = null;
                if (dataCreatFamilyBaseDataResult != null) {
                    result = new BaseDataResult<>();
                    result.setMsg(dataCreatFamilyBaseDataResult.getMsg());
                    result.setStatus(dataCreatFamilyBaseDataResult.getStatus());
                }

                if (dataCreatFamilyBaseDataResult != null && dataCreatFamilyBaseDataResult.isSuccess()) {
                    DataCreatFamily dataCreatFamily = dataCreatFamilyBaseDataResult.dataInfo(DataCreatFamily.class);
                    familyInfo.setFamilyId(dataCreatFamily.getFamilyId());
                    familyInfo.setCreateTime(dataCreatFamily.getCreateTime());
                    familyInfo.setMaster(BLAccountCacheHelper.userInfo().getUserId());
                    familyInfo.setCreateuser(BLAccountCacheHelper.userInfo().getUserId());
                    dbHelperOf(BLFamilyDataManager.this).createOrUpdateFamily(familyInfo);

                    ((BaseDataResult) result).setData(JSON.parseObject(JSON.toJSONString(familyInfo)));
                }
                return result != null ? Observable.just(result) : null;
            }
        });
    }

    public Observable<BaseDataResult> deleteFamilyMember(String familyId, ParamDeleteFamilyMember paramDeleteFamilyMember) {

        return FamilyService.Creater.newService(true).deleteFamilyMember(familyId, paramDeleteFamilyMember);
    }

    public Observable<BaseResult> deleteAllFamilyData(String phoneOrEail, String code) {
        // The request id is "android-" followed by the current time in milliseconds.
        String requestId = "android-" + System.currentTimeMillis();

        try {
            JSONObject jsonObject = new JSONObject();
            // The account is sent under email when it matches the email pattern and under phone
            // otherwise; apart from the code and company id, the remaining fields are constant.
            if (BLRegexUtils.isEmail(phoneOrEail)) {
                jsonObject.put("email", phoneOrEail);
            } else {
                jsonObject.put("phone", phoneOrEail);
            }
            jsonObject.put("type", "phone");
            jsonObject.put("code", code);
            jsonObject.put("companyid", BLLet.getCompanyid());
            jsonObject.put("codetype", "destroycode");
            // The whole JSON payload is Base64-encoded and sent as one string; a JSONException
            // while building it leads to the null return below.
            String base64Data = BLEncryptUtils.base64Encode(jsonObject.toString());
            return FamilyService.Creater.newService(false).deleteAllFamilyData(base64Data, requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uploads the file at path as the multipart field picdata with type image/png; on success, the
     * returned icon path is stored on the cached family.
     */
    public Observable<BaseDataResult<DataFamilyImg>> modifyFaimlyIcon(String familyId, String path) {

        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("picdata", file.getName(), requestBody);
        return FamilyService.Creater.newService(false).modifyFamilyIcon(familyId, imgBody)
                .concatMap(new Function<BaseDataResult<DataFamilyImg>, ObservableSource<? extends BaseDataResult<DataFamilyImg>>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult<DataFamilyImg>> apply(BaseDataResult<DataFamilyImg> dataFamilyImgBaseDataResult) {

                        if (dataFamilyImgBaseDataResult != null && dataFamilyImgBaseDataResult.isSuccess()) {
                            BLFamilyInfo family = dbHelperOf(BLFamilyDataManager.this).getFamily(familyId);
                            DataFamilyImg dataFamilyImg = dataFamilyImgBaseDataResult.dataInfo(DataFamilyImg.class);
                            family.setIcon(dataFamilyImg.getIconPath());
                            dbHelperOf(BLFamilyDataManager.this).createOrUpdateFamily(family);
                        }
                        return Observable.just(dataFamilyImgBaseDataResult);
                    }
                });
    }

    /**
     * When the current user is the family's master, the family is deleted on the server; otherwise
     * the user quits it. In both cases a success removes the family from the local database. A
     * null master always takes the quit path.
     */
    public Observable<BaseDataResult> quitFamily(final BLFamilyInfo familyInfo) {
        final String familyId = familyInfo.getFamilyId();
        if (familyInfo.getMaster() != null && familyInfo.getMaster().equals(BLAccountCacheHelper.userInfo().getUserId())) {
            return FamilyService.Creater.newService(true).deleteFamily(familyId).concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                @Override
                public ObservableSource<? extends BaseDataResult> apply(BaseDataResult dataResult) {
                    if (dataResult != null && dataResult.isSuccess()) {
                        dbHelperOf(BLFamilyDataManager.this).deleteFamily(familyId);
                    }
                    return Observable.just(dataResult);
                }
            });
        } else {
            return FamilyService.Creater.newService(true).quitFamily(familyId).concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                @Override
                public ObservableSource<? extends BaseDataResult> apply(BaseDataResult dataResult) {
                    if (dataResult != null && dataResult.isSuccess()) {
                        dbHelperOf(BLFamilyDataManager.this).deleteFamily(familyId);
                    }
                    return Observable.just(dataResult);
                }
            });
        }
    }

    /**
     * Replaces all stored families with the list from a successful response; the response is
     * passed on whatever its status.
     */
    private ObservableSource<BaseDataResult<DataFamilyList>> saveFamilyList(BaseDataResult<DataFamilyList> dataFamilyListBaseDataResult) {
        if (dataFamilyListBaseDataResult != null && dataFamilyListBaseDataResult.isSuccess()) {
            List<BLFamilyInfo> familyList = dataFamilyListBaseDataResult.dataInfo(DataFamilyList.class).getFamilyList();
            getFamilyDBHelper().updateAllFamilyList(familyList);
        }
        return Observable.just(dataFamilyListBaseDataResult);
    }

    public DBFamilyHelper getFamilyDBHelper(){
        return mDBFamilyHelper;
    }
    /**
     * Reads the helper through an explicit reference, which the anonymous Function classes pass in
     * as BLFamilyDataManager.this.
     */
    private DBFamilyHelper dbHelperOf(BLFamilyDataManager thisRef) {
        return thisRef.mDBFamilyHelper;
    }
}
