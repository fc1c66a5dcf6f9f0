// Stand-in for the account SDK's cn.com.broadlink.base.BLLoginResult: the user and the session a
// login hands out.
package cn.com.broadlink.base;

import android.os.Parcel;

public class BLLoginResult extends BLBaseResult {

    private String userid;
    private String loginsession;
    private String nickname;
    private String iconpath;
    private String sex;
    private String birthday;
    private int pwdflag;
    private String countrycode;

    public BLLoginResult() {
    }

    protected BLLoginResult(Parcel in) {
        super(in);
        userid = in.readString();
        loginsession = in.readString();
        nickname = in.readString();
        iconpath = in.readString();
        sex = in.readString();
        birthday = in.readString();
        pwdflag = in.readInt();
        countrycode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userid);
        dest.writeString(loginsession);
        dest.writeString(nickname);
        dest.writeString(iconpath);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeInt(pwdflag);
        dest.writeString(countrycode);
    }

    public static final Creator<BLLoginResult> CREATOR = new Creator<BLLoginResult>() {
        @Override
        public BLLoginResult createFromParcel(Parcel in) {
            return new BLLoginResult(in);
        }

        @Override
        public BLLoginResult[] newArray(int size) {
            return new BLLoginResult[size];
        }
    };

    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getLoginsession() { return loginsession; }
    public void setLoginsession(String loginsession) { this.loginsession = loginsession; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getIconpath() { return iconpath; }
    public void setIconpath(String iconpath) { this.iconpath = iconpath; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public int getPwdflag() { return pwdflag; }
    public void setPwdflag(int pwdflag) { this.pwdflag = pwdflag; }
    public String getCountrycode() { return countrycode; }
    public void setCountrycode(String countrycode) { this.countrycode = countrycode; }
}
