/*
 * Declares the weather query call: getWeather posts a GetWeatherParam body and emits the parsed
 * GetWeatherResult as an RxJava Observable.
 */
package cn.com.broadlink.unify.libs.data_logic.weather.service;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherParam;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeatherService {
    @POST("/base/weather/v1/query?tok=YOUR_API_TOKEN")
    Observable<GetWeatherResult> getWeather(@Body GetWeatherParam param);

    class Creater {
        public static WeatherService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory retrofitFactory = new AppServiceRetrofitFactory();
            // Error toasts are on only when the first argument is true. No argument, a null array
            // or false leaves them off. Each call builds a new factory and service.
            retrofitFactory.showToastError(showToastError!=null && showToastError.length > 0 && showToastError[0] );
            return retrofitFactory.get().create(WeatherService.class);
        }
    }
}
