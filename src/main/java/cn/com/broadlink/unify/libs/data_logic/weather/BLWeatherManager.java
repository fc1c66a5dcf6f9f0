/*
 * Turns three place codes into a GetWeatherParam and hands it to a weather service, returning that
 * service's Observable to the caller. The manager keeps no state, so one instance can serve any
 * number of lookups.
 */
package cn.com.broadlink.unify.libs.data_logic.weather;

import cn.com.broadlink.unify.libs.data_logic.weather.service.WeatherService;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherParam;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;

import io.reactivex.Observable;

/**
 * Looks up the weather of a place (country, province and city codes, the last two optional).
 */
public class BLWeatherManager {

    public BLWeatherManager() {
    }

    public Observable<GetWeatherResult> getWeather(String country, String province, String city) {
        GetWeatherParam param = new GetWeatherParam();
        param.setCountry(country);
        param.setProvince(province);
        param.setCity(city);
        // A new service object is created on every call rather than kept; a null province or city
        // is passed on unchanged.
        return WeatherService.Creater.newService().getWeather(param);
    }
}
