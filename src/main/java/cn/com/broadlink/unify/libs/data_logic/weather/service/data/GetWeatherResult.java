/*
 * Models the weather reply: BaseResult's status fields plus one WeatherInfo, which holds a list of
 * Condition entries and one Main block of readings. The nested classes are plain holders filled by
 * whatever deserializes the reply, so any part missing from it stays null, and the two doubles
 * stay 0.0. The name weather is used twice: the outer field is the WeatherInfo and the inner field
 * is the condition list.
 */
package cn.com.broadlink.unify.libs.data_logic.weather.service.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import java.util.List;

public class GetWeatherResult extends BaseResult {
    private WeatherInfo weather;

    public WeatherInfo getWeather() {
        return weather;
    }

    public void setWeather(WeatherInfo weather) {
        this.weather = weather;
    }

    public static class WeatherInfo {
        /**
         * This is a list, so a reply may carry no conditions, one, or several, and the field is
         * null when it was never set.
         */
        private List<Condition> weather;
        private Main main;

        public List<Condition> getWeather() {
            return weather;
        }

        public void setWeather(List<Condition> weather) {
            this.weather = weather;
        }

        public Main getMain() {
            return main;
        }

        public void setMain(Main main) {
            this.main = main;
        }
    }

    public static class Condition {
        private String id;
        private String main;
        private String description;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMain() {
            return main;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    public static class Main {
        /**
         * These are primitive doubles, so an unset reading is 0.0 and looks the same as a real
         * zero.
         */
        private double temp;
        private double humidity;

        public double getTemp() {
            return temp;
        }

        public void setTemp(double temp) {
            this.temp = temp;
        }

        public double getHumidity() {
            return humidity;
        }

        public void setHumidity(double humidity) {
            this.humidity = humidity;
        }
    }
}
