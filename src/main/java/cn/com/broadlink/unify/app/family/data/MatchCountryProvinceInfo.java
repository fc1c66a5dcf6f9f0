/*
 * Result holder that findContryInfoByCode fills. When an instance is returned the country is
 * always set, while the province and city are left null when their codes did not match.
 */
package cn.com.broadlink.unify.app.family.data;

/**
 * A family's address as found in the country data: the country, and the province and city when
 * they were matched (null otherwise).
 */
public class MatchCountryProvinceInfo {

    private CountryInfo countryInfo;

    private ProvincesInfo provincesInfo;

    private CityInfo cityInfo;

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public ProvincesInfo getProvincesInfo() {
        return provincesInfo;
    }

    public void setProvincesInfo(ProvincesInfo provincesInfo) {
        this.provincesInfo = provincesInfo;
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }
}
