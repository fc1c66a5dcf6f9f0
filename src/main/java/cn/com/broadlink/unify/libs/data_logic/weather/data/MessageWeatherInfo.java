package cn.com.broadlink.unify.libs.data_logic.weather.data;

/** EventBus message: the weather of a family has changed and is to be shown again. */
public class MessageWeatherInfo {
}
