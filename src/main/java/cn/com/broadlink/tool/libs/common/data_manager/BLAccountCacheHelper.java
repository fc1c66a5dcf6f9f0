/*
 * Keeps the signed-in user's profile and session in one instance per process, mirrored in the
 * private SharedPreferences file "userInfo". The constructor loads every stored key into fields
 * once. After that, getters read only the fields, while login, loginOut and most setters write
 * each change to both the preferences and the fields, keeping the two in step. The instance is
 * built on the first userInfo() call, so BLAppUtils.getApp() must already return the application
 * by then.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;

public class BLAccountCacheHelper {
    private static final String USER_ID = "userid";
    private static final String USER_NAME = "user_name";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_SESSION = "loginsession";
    private static final String USER_PWD = "user_pwd";
    private static final String PHONE_CODE = "phone_code";
    private static final String ACCOUNT_COUNTRY = "country";
    private static final String ACCOUNT_MUTEX = "user_mutex";
    private static final String USER_SEX = "user_sex";
    private static final String USER_BIRTH = "user_birth";
    private static final String USER_ICON = "user_icon";

    private boolean mutex = false;
    private SharedPreferences mUserInfoPreferences;

    private String userId;
    private String account;
    private String session;
    private String sex;
    private String userIcon;// 用户头像路径
    private String userNickName;// 用户昵称
    private String birthday;

    private int pwdflag;
    private String countryCode;
    private String country;

    /**
     * Overwrites nine keys at once. The preference write is asynchronous through apply(), but the
     * fields are set right after it, so getters see the new user immediately in this process.
     */
    public void login(String id, String name, String nickname, String user_icon,String user_sex, String user_birth,
            String sessionId, int flag, String code) {
        Editor editor = mUserInfoPreferences.edit();
        editor.putString(USER_ID, id);
        editor.putString(USER_NAME, name);
        editor.putString(USER_NICKNAME, nickname);
        editor.putString(USER_ICON, user_icon);
        editor.putString(USER_SEX, user_sex);
        editor.putString(USER_BIRTH, user_birth);
        editor.putString(USER_SESSION, sessionId);
        editor.putInt(USER_PWD, flag);
        editor.putString(PHONE_CODE, code);
        editor.apply();

        userId = id;
        account = name;
        userNickName = nickname;
        userIcon = user_icon;
        sex = user_sex;
        birthday = user_birth;
        session = sessionId;
        pwdflag = flag;
        countryCode = code;
    }

    /**
     * Writes null strings and -1 with commit(), which finishes the disk write before returning,
     * unlike the other writers here, and then clears the fields. The USER_NAME, country and mutex
     * keys are not rewritten, so getAccount() still returns the last name after logout.
     */
    public void loginOut() {
        Editor editor = mUserInfoPreferences.edit();
        editor.putString(USER_ID, null);
        editor.putString(USER_NICKNAME, null);
        editor.putString(USER_ICON, null);
        editor.putString(USER_SEX, null);
        editor.putString(USER_BIRTH, null);
        editor.putString(USER_SESSION, null);
        editor.putInt(USER_PWD, -1);
        editor.putString(PHONE_CODE, null);
        editor.commit();

        userId = null;
        userNickName = null;
        userIcon = null;
        sex=null;
        birthday = null;
        session = null;
        pwdflag = -1;
        countryCode = null;
        country = null;
    }

    public void setBirthday(String birth) {
        birthday = birth;
        Editor editor = mUserInfoPreferences.edit();
        editor.putString(USER_BIRTH, birth);
        editor.apply();
    }

    public void setCountry(String countryName) {
        Editor editor = mUserInfoPreferences.edit();
        editor.putString(ACCOUNT_COUNTRY, countryName);
        editor.apply();
        country = countryName;
    }

    /**
     * Persists the flag and caches it for isMutex().
     */
    public void setLoginMode(boolean mmutex) {
        Editor editor = mUserInfoPreferences.edit();
        editor.putBoolean(ACCOUNT_MUTEX, mmutex);
        editor.apply();
        mutex = mmutex;
    }

    public void setSex(String usersex) {
        sex = usersex;
        Editor editor = mUserInfoPreferences.edit();
        editor.putString(USER_SEX, usersex);
        editor.apply();
    }

    public void setUserIconPath(String userIconPath) {
        userIcon = userIconPath;
        Editor editor = mUserInfoPreferences.edit();
        editor.putString(USER_ICON, userIconPath);
        editor.apply();
    }

    public void setUserNickName(String nickName) {
        userNickName = nickName;
        Editor editor = mUserInfoPreferences.edit();
        editor.putString(USER_NICKNAME, nickName);
        editor.apply();
    }

    /**
     * Private, so it runs only through the holder and the file is read once per process. Missing
     * keys load as null, as -1 for the password flag and as false for mutex.
     */
    private BLAccountCacheHelper() {
        mUserInfoPreferences =
                BLAppUtils.getApp().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = mUserInfoPreferences.getString(USER_ID, null);
        account = mUserInfoPreferences.getString(USER_NAME, null);
        userNickName = mUserInfoPreferences.getString(USER_NICKNAME, null);
        userIcon = mUserInfoPreferences.getString(USER_ICON, null);
        sex = mUserInfoPreferences.getString(USER_SEX, null);
        birthday = mUserInfoPreferences.getString(USER_BIRTH, null);
        session = mUserInfoPreferences.getString(USER_SESSION, null);
        pwdflag = mUserInfoPreferences.getInt(USER_PWD, -1);
        countryCode = mUserInfoPreferences.getString(PHONE_CODE, null);
        mutex = mUserInfoPreferences.getBoolean(ACCOUNT_MUTEX, false);
        country = mUserInfoPreferences.getString(ACCOUNT_COUNTRY, null);
    }

    /**
     * Holder idiom: the JVM initialises this class, and so builds the instance, once and
     * thread-safely, on the first access from userInfo().
     */
    public static final class BLAccountInstanceHolder {
        static final BLAccountCacheHelper mInstance = new BLAccountCacheHelper();
    }

    public static BLAccountCacheHelper userInfo() {
        return BLAccountInstanceHolder.mInstance;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Null, or any value starting with "0000", comes back as an empty string; for example
     * "0000-00-00" gives "" while "1990-05-01" is returned unchanged.
     */
    public String getBirthday() {
        if (birthday != null && !birthday.startsWith("0000")) {
            return birthday;
        }
        return "";
    }
    public String getCountry() {
        return country;
    }

    /**
     * Falls back to "+86" when no phone code is stored, including after loginOut.
     */
    public String getCountryCode() {
        return countryCode == null ? "+86" : countryCode;
    }

    public String getSession() {
        return session;
    }

    /**
     * Never null: a missing value becomes "".
     */
    public String getSex() {
        return sex==null ? "" : sex;
    }

    public String getUserIconPath() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public boolean isMutex() {
        return mutex;
    }

    /**
     * Changes only the cached flag; unlike setLoginMode, nothing is written to preferences, so the
     * stored value returns when the instance is next built.
     */
    public void setMutex(boolean mutex) {
        this.mutex = mutex;
    }

}
