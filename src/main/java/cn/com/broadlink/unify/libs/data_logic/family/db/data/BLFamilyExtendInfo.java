/*
 * Holds a weather location parsed from the family's extend JSON; weather is null when that JSON
 * has no weather object.
 */
package cn.com.broadlink.unify.libs.data_logic.family.db.data;

/** Parsed from BLFamilyInfo's extend JSON: where the family's weather is looked up. */
public class BLFamilyExtendInfo {
    private Weather weather;

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public static class Weather {
        /**
         * Country, province and city are plain strings with no checks; any of them may be null
         * when missing.
         */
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
}
