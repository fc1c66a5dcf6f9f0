/*
 * Declares the Retrofit HTTP API for families: creating, editing, listing and deleting them,
 * managing members and the master, changing the icon, and joining through QR codes. Every endpoint
 * is a POST that returns an RxJava Observable. The family is usually named by a familyId query
 * parameter, and richer input is sent as a request body, or as a multipart part for the icon.
 * Creater.newService builds a new AppServiceRetrofitFactory on each call and returns a proxy from
 * it.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataCreatFamily;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyImg;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataQrCode;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamDeleteFamilyMember;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.ParamFamilyAdminTransfer;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

public interface FamilyService {

    @POST("/appsync/group/family/del")
    Observable<BaseDataResult> deleteFamily(@Query("familyId") String familyId);

    /**
     * The reply wraps DataCreatFamily, the same type returned when joining by QR code.
     */
    @POST("/appsync/group/family/add")
    Observable<BaseDataResult<DataCreatFamily>> createFamily(@Body BLFamilyInfo blFamilyInfo);

    @POST("/appsync/group/member/getfamilylist")
    Observable<BaseDataResult<DataFamilyList>> familyList();

    @POST("/appsync/group/family/modifyinfo")
    Observable<BaseDataResult> modifyFamily(@Query("familyId") String familyId, @Body BLFamilyInfo BLFamilyInfo);

    @POST("/appsync/group/family/getfamilyinfo")
    Observable<BaseDataResult<DataFamilyInfo>> getFamilyInfo(@Query("familyId") String familyId);

    @POST("/appsync/group/member/getfamilymember")
    Observable<BaseDataResult<DataFamilyMemberList>> getFamilyMember(@Query("familyId") String familyId);

    @POST("/appsync/group/member/delfamilymember")
    Observable<BaseDataResult> deleteFamilyMember(@Query("familyId") String familyId, @Body ParamDeleteFamilyMember memberList);

    /**
     * Returns a plain BaseResult with no typed data, unlike most calls here.
     */
    @POST("/appsync/group/member/transfermaster")
    Observable<BaseResult> adminTransfer(@Query("familyId") String familyId, @Body ParamFamilyAdminTransfer paramFamilyAdminTransfer);

    @POST("/appsync/group/member/quitfamily")
    Observable<BaseDataResult> quitFamily(@Query("familyId") String familyId);

    /**
     * Takes no familyId; the request carries a verifyCode and a messageId as query parameters.
     */
    @POST("/appsync/group/member/destoryfamily")
    Observable<BaseResult> deleteAllFamilyData(@Query("verifyCode") String verifyCode, @Query("messageId") String messageId);

    @Multipart
    @POST("/appsync/group/family/modifyicon")
    Observable<BaseDataResult<DataFamilyImg>> modifyFamilyIcon(@Query("familyId") String familyId, @Part MultipartBody.Part icon);

    /**
     * The DataQrCode returned here is the same type that scanqrcode and joinfamily take as their
     * body.
     */
    @POST("/appsync/group/member/invited/reqqrcode")
    Observable<BaseDataResult<DataQrCode>> getFamilyQrCode(@Query("familyId") String familyId);

    @POST("/appsync/group/member/invited/scanqrcode")
    Observable<BaseDataResult<BLFamilyInfo>> getFamilyInfoByQrCode(@Body DataQrCode dataQrCode);

    @POST("/appsync/group/member/invited/joinfamily")
    Observable<BaseDataResult<DataCreatFamily>> joinFamilyByQrCode(@Body DataQrCode dataQrCode);

    class Creater {
        public static FamilyService newService(Boolean... toastError) {
            AppServiceRetrofitFactory appServiceRetrofitFactory = new AppServiceRetrofitFactory();
            // Toasts are shown only when the first argument is true; no arguments or a null array
            // leave them off, and later arguments are ignored.
            boolean show = toastError != null && toastError.length > 0 && toastError[0];
            appServiceRetrofitFactory.showToastError(show);
            return appServiceRetrofitFactory.get().create(FamilyService.class);
        }
    }

}
