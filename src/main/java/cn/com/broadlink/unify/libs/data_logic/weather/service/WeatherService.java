package cn.com.broadlink.unify.libs.data_logic.weather.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherParam;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;

import io.reactivex.Observable;

import j7.a_2;
import j7.o_2;

public interface WeatherService {
    @o_2("/base/weather/v1/query?tok=YOUR_API_TOKEN")
    Observable<GetWeatherResult> getWeather(@a_2 GetWeatherParam param);

    class Creater {
        /**
         * Each call builds a new Retrofit factory. Only the first flag is read: no flags or false
         * turn error toasts off. A null first element throws when it is unboxed.
         */
        public static WeatherService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory retrofitFactory = new AppServiceRetrofitFactory();
            retrofitFactory.showToastError(showToastError!=null && showToastError.length > 0 && showToastError[0] );
            return retrofitFactory.get().b(WeatherService.class);
        }
    }
}
