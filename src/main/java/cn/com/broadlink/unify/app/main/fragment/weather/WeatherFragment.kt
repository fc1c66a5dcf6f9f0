/*
 * Shows a weather card for the currently selected family. It starts with a welcome placeholder
 * that leads to address setup; when the family has a weather location, it fetches weather on an IO
 * thread and fills in the icon, description, temperature and humidity on the main thread. Each
 * time the card is shown or hidden by a result, isWeatherVisibleCallback is told. Posting a
 * MessageWeatherInfo on EventBus reloads the card, and a per-family map of successful loads keeps
 * a later fetch error from hiding a card that already showed data.
 */
package cn.com.broadlink.unify.app.main.fragment.weather

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit
import cn.com.broadlink.unify.app.family.activity.FamilyAddressModifyActivity
import cn.com.broadlink.unify.app.main.activity.weather.WeatherInfoActivity
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment

import androidx.core.content.res.ResourcesCompat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class WeatherFragment : BaseFragment() {

    @BLViewInject(id = R.id.tv_weather)
    private var mTVWeather: TextView? = null

    @BLViewInject(id = R.id.iv_weather)
    private var mIVWeather: ImageView? = null

    @BLViewInject(id = R.id.tv_area)
    private var mTVArea: TextView? = null

    @BLViewInject(id = R.id.rl_weather)
    private var mRLWeather: RelativeLayout? = null

    /**
     * Invoked with true after a successful result and with false whenever a result or error hides
     * the card; it is not invoked while the placeholder is showing.
     */
    var isWeatherVisibleCallback: ((Boolean) -> Unit)? = null

    /**
     * Maps familyId to the family's cityCode from its last successful fetch. Only its null-ness is
     * checked, in onError; the stored city value itself is never read.
     */
    private val mCacheWeatherMap = HashMap<String?, String?>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each new view registers once and the
        // fragment gets no events while it has no view.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        // The first load uses whichever family is current when the view is created.
        getWeatherInfo(BLFamilySwitchHelper.familyInfo())
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_weather
    }

    private fun initView() {
        mIVWeather?.setImageResource(R.mipmap.icon_sunnyday)
        // The placeholder text and the right arrow signal that the card can be tapped to set an
        // address; weatherDataShow later removes the arrow.
        mTVWeather?.text = BLMultiResourceFactory.text(R.string.common_general_guide_welcome_home)
        mTVArea?.text = BLMultiResourceFactory.text(R.string.common_general_set_weather)
        mTVArea?.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ResourcesCompat.getDrawable(resources, R.mipmap.icon_arrow_right, null), null)
        // Until weather data arrives, a tap opens the address editor for the family that is
        // current at click time, not at view creation. activity?.run skips the tap if the fragment
        // is detached.
        mRLWeather?.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                activity?.run {
                    this@WeatherFragment.startActivity(Intent().apply {
                        putExtra("INTENT_FAMILY", BLFamilySwitchHelper.familyInfo())
                        setClass(this@run, FamilyAddressModifyActivity::class.java)
                    })
                }
            }
        })
    }

    /**
     * Does nothing when the family or its weather location is null, so the card keeps whatever
     * state it already has. Called on creation, on each MessageWeatherInfo event, and possibly
     * from outside since it is public.
     */
    fun getWeatherInfo(familyInfo: BLFamilyInfo?) {
        if (familyInfo?.extendInfo?.weather != null) {
            BLWeatherManager().run {
                getWeather(familyInfo.extendInfo?.weather?.country, familyInfo.extendInfo?.weather?.province,
                    familyInfo.extendInfo.weather.city).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<GetWeatherResult>() {
                    override fun onComplete() {
                    }

                    // A failed request hides the card only if this family has never loaded
                    // successfully (or its entry was dropped). Otherwise the last shown data stays
                    // visible.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        val highCacheWeather = getCacheCity(familyInfo.familyId)
                        if (highCacheWeather == null) {
                            mRLWeather?.visibility = View.GONE
                            isWeatherVisibleCallback?.run {
                                this.invoke(false)
                            }
                        }
                    }

                    override fun onNext(result: GetWeatherResult) {
                        // A success shows the data and records the family. An unsuccessful result
                        // hides the card and drops the cache entry, so a later error will also
                        // keep it hidden.
                        if (result.isSuccess) {
                            weatherDataShow(result.weather)
                            mRLWeather?.visibility = View.VISIBLE
                            cacheWeather(familyInfo.familyId, familyInfo.cityCode)
                            isWeatherVisibleCallback?.invoke(true)
                        } else {
                            mRLWeather?.visibility = View.GONE
                            isWeatherVisibleCallback?.invoke(false)
                            mCacheWeatherMap.remove(familyInfo.familyId)
                        }
                    }
                })
            }
        }
    }

    /**
     * Only the first entry of item.weather is used for the icon and the name, and temperature and
     * humidity are truncated to whole numbers.
     */
    private fun weatherDataShow(item: GetWeatherResult.WeatherInfo) {
        val weatherId = item.weather[0].id
        val main = item.main
        val temp = main.temp.toInt()
        val hum = main.humidity.toInt()
        mIVWeather?.setImageResource(getWeatherIconIdByWeatherId(weatherId.toInt()))
        mTVWeather?.text = getWeatherNameByWeatherId(weatherId.toInt())
        // If neither unit check matches, mTVArea keeps its earlier text, but the arrow is still
        // cleared below.
        if (AppUserTempUnit.tempUnitIsC()) {
            mTVArea?.text = BLMultiResourceFactory.text(R.string.common_weather_show, temp, hum)
        } else if (AppUserTempUnit.tempUnitIsF()) {
            // Uses integer arithmetic on the already truncated Celsius value: 23 gives 23*9 = 207,
            // then 207/5 = 41, then 41+32 = 73.
            val celsius2Fahrenheit = temp * 9 / 5 + 32
            mTVArea?.text = BLMultiResourceFactory.text(R.string.common_weather_show_fahrenheit, celsius2Fahrenheit, hum)
        }
        mTVArea?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        // Replaces the address-setup listener from initView, so after a successful load a tap
        // opens the weather detail screen instead.
        mRLWeather?.setOnClickListener(object : OnSingleClickListener() {
            override fun doOnClick(v: View) {
                // The extras carry the same truncated temp and hum shown on the card, and temp is
                // always passed in Celsius whatever the unit setting.
                startActivity(Intent(activity, WeatherInfoActivity::class.java).apply {
                    putExtra("INTENT_WEATHER_ICON", getWeatherIconIdByWeatherId(weatherId.toInt()))
                    putExtra("INTENT_WEATHER_NAME", getWeatherNameByWeatherId(weatherId.toInt()))
                    putExtra("INTENT_TEMP", temp)
                    putExtra("INTENT_HUM", hum)
                })
            }
        })
    }

    /**
     * Any id not listed, 800 included, falls back to the sunny icon. The groups match those in
     * getWeatherNameByWeatherId, so each icon agrees with its name.
     */
    private fun getWeatherIconIdByWeatherId(weatherId: Int): Int {
        var iconId = R.mipmap.icon_sunnyday
        when (weatherId) {
            200, 201, 202, 210, 211, 212, 221, 230, 231, 232 -> {
                iconId = R.mipmap.icon_thundershower
            }
            500 -> {
                iconId = R.mipmap.icon_lightrain
            }
            511, 600, 601, 602, 611, 612, 613, 615, 616, 620, 621, 622 -> {
                iconId = R.mipmap.icon_snowing
            }
            804 -> {
                iconId = R.mipmap.icon_scatteredcloudy
            }
            801, 802 -> {
                iconId = R.mipmap.icon_fewcloudy
            }
            501, 520, 521, 522, 531 -> {
                iconId = R.mipmap.icon_moderaterain
            }
            502, 503, 504 -> {
                iconId = R.mipmap.icon_heavyrainy
            }
            803 -> {
                iconId = R.mipmap.icon_moderatecloudy
            }
            701, 711, 721, 741 -> {
                iconId = R.mipmap.icon_foggy
            }
            731, 751, 761, 762 -> {
                iconId = R.mipmap.icon_sandstorm
            }
            771, 781 -> {
                iconId = R.mipmap.icon_tornado
            }
        }
        return iconId
    }

    /**
     * Any id not listed gets the sunny name. The 800 branch returns the same text as this default.
     */
    private fun getWeatherNameByWeatherId(weatherId: Int): String {
        var weatherName = BLMultiResourceFactory.text(R.string.common_weather_sunny)
        when (weatherId) {
            200, 201, 202, 210, 211, 212, 221, 230, 231, 232 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_thunder_shower)
            }
            500 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_light_rain)
            }
            511, 600, 601, 602, 611, 612, 613, 615, 616, 620, 621, 622 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_snow)
            }
            803 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_cloudy_cloudy)
            }
            804 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_cloudy)
            }
            501, 520, 521, 522, 531 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_rain)
            }
            502, 503, 504 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_heavy_rain)
            }
            701, 711, 721, 741 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_fog)
            }
            800 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_sunny)
            }
            801, 802 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_sunny_to_cloudy)
            }
            771, 781 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_tornado)
            }
            731, 751, 761, 762 -> {
                weatherName = BLMultiResourceFactory.text(R.string.common_weather_sand_storm)
            }
        }
        return weatherName
    }

    /**
     * HashMap accepts a null key, so every family with a null familyId shares one entry.
     */
    fun cacheWeather(familyId: String?, city: String?) {
        mCacheWeatherMap[familyId] = city
    }

    /**
     * Returns null when this family has no successful load recorded or its entry was removed after
     * an unsuccessful result.
     */
    fun getCacheCity(familyId: String?) : String? {
        return mCacheWeatherMap[familyId]
    }

    /**
     * The event's content is not read; every post triggers a fresh fetch for the current family,
     * whose result is delivered on the main thread.
     */
    @Subscribe
    fun onEvent(weatherInfo: MessageWeatherInfo?) {
        getWeatherInfo(BLFamilySwitchHelper.familyInfo())
    }
}
