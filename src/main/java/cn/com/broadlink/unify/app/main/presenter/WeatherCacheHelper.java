/*
 * Keeps a process-wide, in-memory weather cache keyed by family ID and refreshes it from the
 * network. updateWeatherInfo requests the weather for the family's saved country, province and
 * city on an IO thread. On the main thread it stores a successful result under the family ID and
 * posts an empty MessageWeatherInfo on the default EventBus. Subscribers then read the new value
 * back through getCacheWeatherInfo.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;
import cn.com.broadlink.unify.libs.data_logic.weather.data.MessageWeatherInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class WeatherCacheHelper {

    /**
     * A plain HashMap shared by all the static methods. Later writes for the same family ID
     * overwrite earlier ones, and entries are never removed here.
     */
    public static Map<String, GetWeatherResult.WeatherInfo> mCacheWeatherMap = new HashMap<>();

    public static void cacheWeather(String familyId, GetWeatherResult.WeatherInfo weather) {
        mCacheWeatherMap.put(familyId, weather);
    }

    public static GetWeatherResult.WeatherInfo getCacheWeatherInfo(String familyId) {
        return mCacheWeatherMap.get(familyId);
    }

    /**
     * 从网络获取天气信息
     */
    public static void updateWeatherInfo(final BLFamilyInfo familyInfo) {
        // When the family has no weather location, no request is made and any cached entry stays
        // as it is.
        final BLWeatherManager blWeatherManager = new BLWeatherManager();
        // 获取天气信息
        if (familyInfo.getExtendInfo().getWeather() != null) {
            blWeatherManager.getWeather(familyInfo.getExtendInfo().getWeather().getCountry(),
                    familyInfo.getExtendInfo().getWeather().getProvince(),
                    familyInfo.getExtendInfo().getWeather().getCity())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<GetWeatherResult>() {
                        @Override
                        public void onNext(GetWeatherResult result) {
                            // Unsuccessful or null results leave the cache unchanged and post no
                            // event.
                            if (result != null && result.isSuccess()) {
                                mCacheWeatherMap.put(familyInfo.getFamilyId(), result.getWeather());
                                MessageWeatherInfo messageWeatherInfo = new MessageWeatherInfo();
                                // The event carries no data; listeners must pull the new value
                                // from the cache.
                                EventBus.getDefault().post(messageWeatherInfo);
                            }
                        }

                        // Errors are swallowed, so a failed request keeps the previous cached
                        // value and posts no event.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
