/*
 * Reads and writes a temperature-unit setting in a cloud private space under one tag, and can also
 * work out a unit from a bundled country table. queryPrivateSpace posts the tag and passes the
 * parsed entries to the view's returnTempUnit, or null on any failure. upsertPrivateSpace posts
 * the tag with a value and reports through updateTempUnit. queryTempUnit matches the cached user
 * country against the asset table. When no country is cached, it first fetches account info, which
 * also caches the country. Network work runs on the io scheduler, and results are delivered on the
 * Android main thread.
 */
package cn.com.broadlink.unify.app.account.presenter

import android.text.TextUtils

import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.http.data.BaseResult
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.data.CountryTemp
import cn.com.broadlink.unify.app.account.view.IPrivateSpaceView
import cn.com.broadlink.unify.base.mvp.IBasePresenter
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpaceList
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.service.IPrivateSpaceService
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PrivateSpacePresenter : IBasePresenter<IPrivateSpaceView>() {

    /**
     * Both the query and the upsert send this tag, so changing it makes them address a different
     * private-space entry than values already stored.
     */
    private val mTag = "TemperatureUnit"

    /**
     * Fetches account phone and email info and writes its country into the user cache. It then
     * calls back with the temperatureUnit of the first list entry whose countryCode equals that
     * country. On a transport error or an unsuccessful result, it calls back with null.
     */
    private fun getUserPhoneAndEmail(countryList: MutableList<CountryTemp>, callBack: ((String?) -> Unit)? = null) {
        BLAccountService().userPhoneAndEmail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BLGetUserPhoneAndEmailResult> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    callBack?.invoke(null)
                }

                override fun onComplete() {
                }

                // The return inside the inline forEach leaves onNext itself at the first match, so
                // only the entries before the match get logged.
                override fun onNext(blLoginResult: BLGetUserPhoneAndEmailResult) {
                    if (blLoginResult.succeed()) {
                        BLAccountCacheHelper.userInfo().country = blLoginResult.country
                        countryList.forEach {
                            // The null check keeps a missing country from matching an entry whose
                            // countryCode is also null.
                            if (blLoginResult.country != null && blLoginResult.country == it.countryCode) {
                                callBack?.invoke(it.temperatureUnit)
                                return
                            }
                            BLLogUtils.d(
                                "AppUserTempUnit",
                                "CountryName: ${it.countryName} CountryCode: ${it.countryCode}, TemperatureUnit: ${it.temperatureUnit}"
                            )
                        }
                    } else {
                        callBack?.invoke(null)
                    }
                }
            })
    }

    /**
     * 查询数据云端隐私仓库
     */
    fun queryPrivateSpace() {
        // The request body becomes {"mtagList":["TemperatureUnit"]}, asking only for this
        // presenter's tag.
        val list = arrayListOf(mTag)
        JSONObject().let {
            try {
                it.put("mtagList", JSONArray(list))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val body = it.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            IPrivateSpaceService.Creater.newService(true).queryPrivateSpace(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseData<BlPrivateSpaceList>> {
                    override fun onSubscribe(d: Disposable) {
                        // Adding the subscription to mCompositeDisposable ties the request to the
                        // presenter's disposable set, so it can be cancelled along with the
                        // presenter's other requests.
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        mvpView?.returnTempUnit(null)
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(result: BaseData<BlPrivateSpaceList>) {
                        if (result.isSuccess) {
                            runCatching {
                                // result.data is serialised back to JSON and re-parsed as a list
                                // of BlPrivateSpace. Its shape must therefore be a JSON array, and
                                // any mismatch is caught by runCatching and reported to the view
                                // as null.
                                val json = Gson().toJson(result.data)
                                val list: MutableList<BlPrivateSpace> =
                                    Gson().fromJson(json, object : TypeToken<List<BlPrivateSpace>>() {}.type)
                                mvpView?.returnTempUnit(list)
                            }.onFailure {
                                BLLogUtils.d("error${it.message}")
                                mvpView?.returnTempUnit(null)
                            }
                        } else {
                            mvpView?.returnTempUnit(null)
                        }
                    }

                })
        }
    }

    /**
     * 根据用户所在国家从本地配置查询温度单位，国家为空时先获取用户信息
     */
    fun queryTempUnit(callBack: ((String?) -> Unit)) {
        // Any exception from reading the asset or parsing the country table is absorbed here
        // instead of reaching the caller.
        runCatching {
            val tempCountry = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "config/temp/tempCountry.json")
            val countryList: MutableList<CountryTemp> = Gson().fromJson(tempCountry, object : TypeToken<List<CountryTemp>>() {}.type)
            // TextUtils.isEmpty treats both a null and an empty cached country as absent, which
            // sends control to the network lookup in the else branch.
            if (!TextUtils.isEmpty(BLAccountCacheHelper.userInfo().country)) {
                // This loop does not stop at a match, so every entry is logged. If the table holds
                // duplicate country codes, callBack runs once for each matching entry.
                countryList.forEach {
                    if (BLAccountCacheHelper.userInfo().country == it.countryCode) {
                        callBack.invoke(it.temperatureUnit)
                    }
                    BLLogUtils.d(
                        "AppUserTempUnit",
                        "CountryName: ${it.countryName} CountryCode: ${it.countryCode}, TemperatureUnit: ${it.temperatureUnit}"
                    )
                }
            } else {
                getUserPhoneAndEmail(countryList) { callBack.invoke(it) }
            }
        }
    }

    /**
     * 更改数据云端隐私仓库
     */
    fun upsertPrivateSpace(tempUnit: String) {
        JSONObject().let {
            try {
                // The request body becomes {"mtag":"TemperatureUnit","data":tempUnit}, the same
                // tag that queryPrivateSpace asks for.
                it.put("mtag", mTag)
                it.put("data", tempUnit)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val body = it.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            IPrivateSpaceService.Creater.newService(true).upsertPrivateSpace(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResult> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)

                    }

                    override fun onError(e: Throwable) {
                        mvpView?.updateTempUnit(null)
                    }

                    override fun onComplete() {
                    }

                    // On success the view receives the value that was sent, not one read back from
                    // the server. A rejected request shows a localized failure toast and does not
                    // call the view, whereas a transport error passes null to updateTempUnit.
                    override fun onNext(result: BaseResult) {
                        if (result.isSuccess) {
                            mvpView?.updateTempUnit(tempUnit)
                        } else {
                            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_device_property_firup_updata_failed))
                        }
                    }

                })
        }
    }

}
