/*
 * Carries the place codes of a weather request. BLWeatherManager.getWeather fills all three fields
 * and sends the object as the request, so a null province or city reaches the service as null.
 */
package cn.com.broadlink.unify.libs.data_logic.weather.service.data;

public class GetWeatherParam {
    private String country;
    private String province;
    private String city;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
