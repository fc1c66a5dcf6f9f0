// Stand-in for the account SDK's cn.com.broadlink.account.params.BLRegistParam: what a new
// account registers with.
package cn.com.broadlink.account.params;

public class BLRegistParam {

    private String phoneOrEmail;
    private String password;
    private String nickname;
    private String country;
    private String countrycode;
    private String code;

    public String getPhoneOrEmail() { return phoneOrEmail; }
    public void setPhoneOrEmail(String phoneOrEmail) { this.phoneOrEmail = phoneOrEmail; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCountrycode() { return countrycode; }
    public void setCountrycode(String countrycode) { this.countrycode = countrycode; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
