/*
 * Builds JSON request bodies for a private-space service, so the user's "user_conf" privacy record
 * can be written and read back, and so electricity report data for a list of device ids can be
 * deleted. It also gathers the endpoint ids of families whose master is the current user. Every
 * request is subscribed on the io scheduler, and its result reaches the view on the main thread
 * through one of the view's return callbacks. Each subscription is added to mCompositeDisposable.
 * Both switch methods write both limit keys on every upsert, so callers must pass the current
 * value of the key they are not changing.
 */
package cn.com.broadlink.unify.app.main.presenter

import android.app.Activity
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.http.data.BaseResult
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.uiwidget.dialog.LoadingDialogUtil
import cn.com.broadlink.unify.app.main.view.IPrivacySettingView
import cn.com.broadlink.unify.base.mvp.IBasePresenter
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpaceList
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.service.IPrivateSpaceService
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class PrivacySettingPresenter(
    private val mEndpointDataManager: BLEndpointDataManager,
    private var mFamilyDataManager: BLFamilyDataManager
) : IBasePresenter<IPrivacySettingView>() {

    /**
     * The same tag is sent as "mtag" when writing and inside "mtagList" when querying, so reads
     * and writes address one record; changing it here changes both.
     */
    private val mTag = "user_conf"

    /**
     * Sends an upsert in which isLimit sets "sensitiveinfolimit" and status sets "sharelimit". A
     * true flag writes "noeleccal" and a false flag writes an empty string. For example, (true,
     * false, x) stores sensitiveinfolimit "noeleccal" and sharelimit "". The view receives
     * returnUserSensitiveInfoSwitch with a success flag plus the unchanged isLimit and
     * targetState, so it can settle its switch.
     */
    fun controlSensitiveInfoSwitch(isLimit: Boolean,status:Boolean,targetState:Boolean){
        var jsonObject = JSONObject()
        try {
            jsonObject.put("mtag",mTag)
            var mData = JSONObject()
            if (isLimit){
                mData.put("sensitiveinfolimit","noeleccal")
            }else{
                mData.put("sensitiveinfolimit","")
            }
            if (status){
                mData.put("sharelimit","noeleccal")
            }else{
                mData.put("sharelimit","")
            }
            // The inner object is stored as its string form, not as a nested JSON object, so
            // "data" travels as an escaped JSON string.
            jsonObject.put("data",mData.toString())
        }catch (e: JSONException) {
            e.printStackTrace()
        }

        val requestBody: RequestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        IPrivateSpaceService.Creater.newService(true).upsertPrivateSpace(requestBody)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe( object : Observer<BaseResult>{
                // A network failure and an unsuccessful result both report false, so the view
                // cannot tell the two apart.
                override fun onError(e: Throwable) {
                    getMvpView()?.returnUserSensitiveInfoSwitch(false,isLimit,targetState)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: BaseResult) {
                    if (t.isSuccess()){
                        getMvpView()?.returnUserSensitiveInfoSwitch(true,isLimit,targetState)
                    }else{
                        getMvpView()?.returnUserSensitiveInfoSwitch(false,isLimit,targetState)
                    }
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Mirror of controlSensitiveInfoSwitch with the roles swapped: isNotShare drives "sharelimit"
     * and limit drives "sensitiveinfolimit". The result goes to returnUserShareSwitch, echoing
     * isNotShare and targetState.
     */
    fun controlShareSwitch(isNotShare: Boolean, limit: Boolean, targetState: Boolean) {
        var jsonObject = JSONObject()
        try {
            jsonObject.put("mtag",mTag)
            var mData = JSONObject()
            if (isNotShare){
                mData.put("sharelimit","noeleccal")
            }else{
                mData.put("sharelimit","")
            }
            if (limit){
                mData.put("sensitiveinfolimit","noeleccal")
            }else{
                mData.put("sensitiveinfolimit","")
            }
            jsonObject.put("data",mData.toString())
        }catch (e: JSONException) {
            e.printStackTrace()
        }

        val requestBody: RequestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        IPrivateSpaceService.Creater.newService(true).upsertPrivateSpace(requestBody)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe( object : Observer<BaseResult>{
                override fun onError(e: Throwable) {
                    // Here getMvpView() is called without a null check, unlike the other callbacks
                    // in this presenter.
                    getMvpView().returnUserShareSwitch(false,isNotShare,targetState)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: BaseResult) {
                    if (t.isSuccess()){
                        getMvpView().returnUserShareSwitch(true,isNotShare,targetState)
                    }else{
                        getMvpView().returnUserShareSwitch(false,isNotShare,targetState)
                    }
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Posts a deletion covering every given id in "dids", against the "reportform" db, for the six
     * datatypes listed below. An empty list still sends a request, with an empty "dids" array.
     */
    fun deletePrivateElectric(didList: List<String>) {
        var jsonObject = JSONObject()
        try {
            jsonObject.put("dids", JSONArray(didList))
            jsonObject.put("db","reportform")
            var mDatatypes = JSONArray()
            mDatatypes.put("serv_auxhourelec_v1")
            mDatatypes.put("serv_auxdayelec_v1")
            mDatatypes.put("serv_auxmonthelec_v1")
            mDatatypes.put("fw_auxoverseadayconsum_v1")
            mDatatypes.put("fw_auxoverseamonthconsum_v1")
            mDatatypes.put("fw_auxoverseayearconsum_v1")
            jsonObject.put("datatypes",mDatatypes)
        }catch (e: JSONException) {
            e.printStackTrace()
        }

        val requestBody: RequestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        // This request builds its service with newService(false), while every other request here
        // uses newService(true).
        IPrivateSpaceService.Creater.newService(false).deletePrivateElectric(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResult>{
                override fun onError(e: Throwable) {
                    getMvpView()?.returnDeleteUserElectric(false)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // Only a successful result notifies the view; an unsuccessful result produces no
                // callback.
                override fun onNext(t: BaseResult) {
                    if (t.isSuccess()){
                        getMvpView()?.returnDeleteUserElectric(true)
                    }
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Filters the cached family list down to families whose master equals the logged-in user id.
     * For the currently switched family, ids come synchronously from the endpoint cache and are
     * emitted as one list. Every other owned family is fetched asynchronously by
     * getFamilyEndpointList, which calls the same view method on its own. If the user masters
     * three families including the current one, the view gets three separate callbacks in no fixed
     * order. If the current family is not among them, an empty list is emitted first.
     */
    fun getDidList(){
        Observable.create<List<String>> { emitter ->
            val mAllDids = ArrayList<String>()
            val mFamilyList = mFamilyDataManager.familyDBHelper.familyList.filter {
                it.master.equals(BLAccountCacheHelper.userInfo().userId)
            }

            mFamilyList.forEach {
                // This branch decides between the cached path and the network path for each
                // family.
                if (BLFamilySwitchHelper.familyInfo().familyId.equals(it.familyId)) {

                    val mDids = java.util.ArrayList<String>()
                    val endpoints =
                        mEndpointDataManager.endpointCacheList(it.familyId)
                    endpoints.forEach { info ->

                        if (BLFamilySwitchHelper.familyInfo().familyId
                                .equals(it.familyId)
                        ) {
                            val did = info.endpointId
                            mDids.add(did)
                        }
                    }
                    mAllDids.addAll(mDids)
                } else {
                    getFamilyEndpointList(it)
                }

            }
            // Runs after the loop has only started the other families' requests, so this list
            // never includes their ids.
            emitter.onNext(mAllDids)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ didList ->
                mvpView?.returnAllDeviceListExceptShareDevice(didList)
            }
            )
            .also { mCompositeDisposable.add(it) }

    }

    /**
     * Shows a loading dialog when asked, then queries the record stored under mTag. Every path
     * through onNext and onError hides the dialog again when isShowLoading is true.
     */
    fun selectPrivacySetting(context: Activity, isShowLoading: Boolean) {
        if (isShowLoading){
            LoadingDialogUtil.showLoading(context)
        }
        var jsonObject = JSONObject()
        val tags = arrayListOf(mTag)
        try {
            jsonObject.put("mtagList", JSONArray(tags))
        }catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestBody: RequestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        IPrivateSpaceService.Creater.newService(true).queryPrivateSpace(requestBody)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<BaseData<BlPrivateSpaceList>>{
                override fun onError(e: Throwable) {
                    getMvpView()?.returnUserPrivacy(null)
                    if (isShowLoading){
                        LoadingDialogUtil.hideLoading()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // An unsuccessful result sends no returnUserPrivacy call; only the dialog is
                // hidden.
                override fun onNext(tData: BaseData<BlPrivateSpaceList>) {
                    if (tData.isSuccess()){
                        kotlin.runCatching {
                            // The data is round-tripped through Gson and read as a list of
                            // BlPrivateSpace. If the serialized data is not a JSON array, fromJson
                            // throws, and onFailure reports null to the view.
                            val json = Gson().toJson(tData.data)
                            val type: Type = object : TypeToken<List<BlPrivateSpace?>?>() {}.type
                            val curCategory: List<BlPrivateSpace> = Gson().fromJson<List<BlPrivateSpace>>(json, type)
                            getMvpView()?.returnUserPrivacy(curCategory)
                        }.onFailure {
                            BLLogUtils.d("error${it.message}")
                            getMvpView()?.returnUserPrivacy(null)
                        }
                    }
                    if (isShowLoading){
                        LoadingDialogUtil.hideLoading()
                    }
                }

                override fun onComplete() {
                }

            })

    }

    /**
     * 获取家庭下所有设备
     */
    private fun getFamilyEndpointList(family: BLFamilyInfo) {
        mEndpointDataManager.supportEndpointList(family, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // An unsuccessful response is dropped silently, and errors are only logged, so the
                // view gets no callback for that family in either case.
                if (it.isSuccess) {
                    val endpointList =
                        it.dataInfo(DataEndpointList::class.java) as DataEndpointList
                    val dids = endpointList.endpoints.map { info -> info.endpointId }
                    getMvpView()?.returnAllDeviceListExceptShareDevice(dids)
                }

            }, {
                BLLogUtils.e("NetworkError", "getFamilyEndpointList" + it.toString())
            })
            .also { mCompositeDisposable.add(it) }

    }
}
