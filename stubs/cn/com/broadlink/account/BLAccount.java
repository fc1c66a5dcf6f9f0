// Stand-in for the account SDK's cn.com.broadlink.account.BLAccount (not served by any registry).
// Accounts live in memory: a verification code is issued per account by the send*Code calls and
// checked by the call that uses it; an account that registers (or logs in) gets a new session,
// which becomes the SDK's current login and is handed to the login listeners.
package cn.com.broadlink.account;

import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.account.result.BLBindInfoResult;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.base.BLAccountLoginListener;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLLoginResult;

import standin.cloud.CloudServer;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BLAccount {

    public static final int ERR_VCODE = -1002;
    public static final int ERR_ACCOUNT_EXISTS = -1003;
    public static final int ERR_NO_ACCOUNT = -1008;
    public static final int ERR_NOT_LOGGED_IN = -1009;
    public static final int ERR_PASSWORD = -1006;
    public static final int ERR_CAPTCHA = -1057;

    private static final class Account {
        String userid;
        String phone;
        String email;
        String countrycode;
        String country;
        String password;
        String nickname;
        String iconpath;
        String sex;
        String birthday;
        final Map<String, String> oauth = new HashMap<>();
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    /**
     * In this stub a verification code is drawn locally and kept in this map, keyed by the phone
     * number or address, so that sentVerifyCode can read it back. The SDK instead has the cloud
     * send the code to that phone or mailbox, and the app never receives it.
     */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final List<BLAccountLoginListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static String sCompanyId;
    private static String sLicenseId;
    private static String sUserId;
    private static String sSession;

    private BLAccount() {
    }

    public static void init(String companyId, String licenseId) {
        sCompanyId = companyId;
        sLicenseId = licenseId;
    }

    public static void addLoginListener(BLAccountLoginListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    /**
     * Takes a session kept from an earlier login as the current one; a result without a session
     * logs out.
     */
    public static synchronized void localLogin(BLLoginResult result) {
        if (result == null || result.getLoginsession() == null || result.getLoginsession().isEmpty()) {
            sUserId = null;
            sSession = null;
            for (BLAccountLoginListener l : LISTENERS) {
                l.onLogout();
            }
            return;
        }
        sUserId = result.getUserid();
        sSession = result.getLoginsession();
        for (BLAccountLoginListener l : LISTENERS) {
            l.onLogin(result);
        }
    }

    /** Test hook: the last verification code issued for this phone number or email address. */
    public static synchronized String sentVerifyCode(String account) {
        return CODES.get(account);
    }

    // ---- verification codes ----

    private static synchronized BLBaseResult issueCode(String account, boolean mustExist, boolean mustBeNew) {
        if (account == null || account.isEmpty()) {
            return status(new BLBaseResult(), -1, "no account given");
        }
        if (mustExist && !ACCOUNTS.containsKey(account)) {
            return status(new BLBaseResult(), ERR_NO_ACCOUNT, "account does not exist");
        }
        if (mustBeNew && ACCOUNTS.containsKey(account)) {
            return status(new BLBaseResult(), ERR_ACCOUNT_EXISTS, "account already exists");
        }
        CODES.put(account, String.format("%06d", RANDOM.nextInt(1000000)));
        CloudServer cloud = CloudServer.current();
        if (cloud != null) {
            cloud.store().putVerifyCode(account, CODES.get(account));
        }
        return status(new BLBaseResult(), 0, "ok");
    }

    /** A captcha answer is checked against the one the cloud drew, when the cloud runs. */
    private static BLBaseResult issueCodeWithCaptcha(String account, boolean mustExist, boolean mustBeNew,
            String captchaId, String captchaCode) {
        // When no cloud server runs, this stub skips the captcha check and issues the code anyway.
        // The SDK always hands the captcha answer to the cloud, which refuses a wrong one.
        CloudServer cloud = CloudServer.current();
        if (cloud != null && !cloud.store().checkCaptcha(captchaId, captchaCode)) {
            return status(new BLBaseResult(), ERR_CAPTCHA, "wrong captcha");
        }
        return issueCode(account, mustExist, mustBeNew);
    }

    /** Tells the cloud who this account is, so that its own account probes know it. */
    private static void publish(String account, Account a) {
        CloudServer cloud = CloudServer.current();
        if (cloud != null) {
            cloud.store().registerAccount(account, a.userid, a.password);
        }
    }

    private static boolean useCode(String account, String code) {
        String sent = CODES.get(account);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        CODES.remove(account);
        return true;
    }

    public static BLBaseResult sendRegVCode(String email) {
        return issueCode(email, false, true);
    }

    public static BLBaseResult sendRegVCodeWithCaptcha(String phone, String countrycode, String captchaId, String captchaCode) {
        return issueCodeWithCaptcha(phone, false, true, captchaId, captchaCode);
    }

    public static BLBaseResult sendFastLoginVCode(String account, String countrycode) {
        return issueCode(account, false, false);
    }

    public static BLBaseResult sendFastLoginPasswordVCode(String account, String countrycode) {
        return issueCode(account, true, false);
    }

    public static BLBaseResult sendRetrieveVCode(String account) {
        return issueCode(account, true, false);
    }

    public static BLBaseResult sendRetrieveVCodeWithCaptcha(String account, String captchaId, String captchaCode) {
        return issueCodeWithCaptcha(account, true, false, captchaId, captchaCode);
    }

    public static BLBaseResult sendModifyVCode(String phone, String countrycode) {
        return issueCode(phone, false, true);
    }

    public static BLBaseResult sendModifyVCode(String email) {
        return issueCode(email, false, true);
    }

    public static BLBaseResult sendModifyVCodeWithCaptcha(String phone, String countrycode, String captchaId, String captchaCode) {
        return issueCodeWithCaptcha(phone, false, true, captchaId, captchaCode);
    }

    public static BLBaseResult sendDestroyCode(String account, String countrycode) {
        return issueCode(account, true, false);
    }

    public static BLBaseResult sendDestroyCodeWithCaptcha(String account, String countrycode, String captchaId, String captchaCode) {
        return issueCodeWithCaptcha(account, true, false, captchaId, captchaCode);
    }

    // ---- register and log in ----

    public static synchronized BLLoginResult regist(BLRegistParam param, File icon) {
        String account = param.getPhoneOrEmail();
        if (ACCOUNTS.containsKey(account)) {
            return status(new BLLoginResult(), ERR_ACCOUNT_EXISTS, "account already exists");
        }
        if (!useCode(account, param.getCode())) {
            return status(new BLLoginResult(), ERR_VCODE, "wrong verification code");
        }
        Account a = newAccount(account);
        a.countrycode = param.getCountrycode();
        a.country = param.getCountry();
        a.password = param.getPassword();
        a.nickname = param.getNickname();
        a.iconpath = icon != null ? icon.getAbsolutePath() : null;
        publish(account, a);
        return loginAs(a);
    }

    /**
     * This stub checks the password against the account held in memory. The SDK sends the account
     * name and password to the cloud account server and takes its answer.
     */
    public static synchronized BLLoginResult login(String account, String password) {
        Account a = ACCOUNTS.get(account);
        if (a == null) {
            return status(new BLLoginResult(), ERR_NO_ACCOUNT, "account does not exist");
        }
        if (a.password == null || !a.password.equals(password)) {
            return status(new BLLoginResult(), ERR_PASSWORD, "wrong password");
        }
        return loginAs(a);
    }

    /** Logs in with a code; an unknown phone number or address becomes a new account. */
    public static synchronized BLLoginResult fastLogin(String account, String countrycode, String vcode) {
        if (!useCode(account, vcode)) {
            return status(new BLLoginResult(), ERR_VCODE, "wrong verification code");
        }
        Account a = ACCOUNTS.get(account);
        if (a == null) {
            a = newAccount(account);
            a.countrycode = countrycode;
            publish(account, a);
        }
        return loginAs(a);
    }

    /** Logs in with a third-party account; the first time, it becomes a new account. */
    public static synchronized BLLoginResult oauthLogin(String thirdType, String thirdID, String accessToken, String topsign,
            String nickname, String iconUrl) {
        String key = "oauth:" + thirdType + ":" + thirdID;
        Account a = ACCOUNTS.get(key);
        if (a == null) {
            a = new Account();
            a.userid = UUID.randomUUID().toString().replace("-", "");
            a.nickname = nickname;
            a.iconpath = iconUrl;
            a.oauth.put(thirdType, thirdID);
            ACCOUNTS.put(key, a);
        }
        return loginAs(a);
    }

    private static Account newAccount(String account) {
        Account a = new Account();
        a.userid = UUID.randomUUID().toString().replace("-", "");
        if (account.contains("@")) {
            a.email = account;
        } else {
            a.phone = account;
        }
        ACCOUNTS.put(account, a);
        return a;
    }

    private static BLLoginResult loginAs(Account a) {
        BLLoginResult r = loginResult(a);
        r.setLoginsession(UUID.randomUUID().toString().replace("-", ""));
        CloudServer cloud = CloudServer.current();
        if (cloud != null) {
            cloud.store().putSession(a.userid, r.getLoginsession());
        }
        localLogin(r);
        return r;
    }

    private static BLLoginResult loginResult(Account a) {
        BLLoginResult r = new BLLoginResult();
        r.setStatus(0);
        r.setMsg("ok");
        r.setUserid(a.userid);
        r.setNickname(a.nickname);
        r.setIconpath(a.iconpath);
        r.setSex(a.sex);
        r.setBirthday(a.birthday);
        r.setCountrycode(a.countrycode);
        r.setPwdflag(a.password != null ? 1 : 0);
        return r;
    }

    // ---- the logged-in user ----

    private static Account current() {
        if (sSession == null) {
            return null;
        }
        for (Account a : ACCOUNTS.values()) {
            if (a.userid.equals(sUserId)) {
                return a;
            }
        }
        return null;
    }


    public static synchronized BLGetUserInfoResult getUserInfo(List<String> userids) {
        BLGetUserInfoResult r = new BLGetUserInfoResult();
        if (current() == null) {
            return status(r, ERR_NOT_LOGGED_IN, "not logged in");
        }
        List<BLGetUserInfoResult.UserInfo> infos = new ArrayList<>();
        if (userids != null) {
            for (String id : userids) {
                for (Account a : ACCOUNTS.values()) {
                    if (a.userid.equals(id)) {
                        BLGetUserInfoResult.UserInfo info = new BLGetUserInfoResult.UserInfo();
                        info.setUserid(a.userid);
                        info.setNickname(a.nickname);
                        info.setIcon(a.iconpath);
                        infos.add(info);
                        break;
                    }
                }
            }
        }
        r.setInfo(infos);
        return status(r, 0, "ok");
    }

    public static synchronized BLGetUserPhoneAndEmailResult getUserPhoneAndEmail() {
        BLGetUserPhoneAndEmailResult r = new BLGetUserPhoneAndEmailResult();
        Account a = current();
        if (a == null) {
            return status(r, ERR_NOT_LOGGED_IN, "not logged in");
        }
        r.setPhone(a.phone);
        r.setEmail(a.email);
        r.setCountry(a.country);
        return status(r, 0, "ok");
    }

    public static synchronized BLBindInfoResult queryOauthBindInfo() {
        BLBindInfoResult r = new BLBindInfoResult();
        Account a = current();
        if (a == null) {
            return status(r, ERR_NOT_LOGGED_IN, "not logged in");
        }
        for (Map.Entry<String, String> e : a.oauth.entrySet()) {
            r.getBindinfo().add(new BLBindInfoResult.BindInfo(e.getKey(), e.getValue()));
        }
        return status(r, 0, "ok");
    }

    public static synchronized BLBaseResult unbindOauthAccount(String thirdType, String thirdID, String topsign) {
        Account a = current();
        if (a == null) {
            return status(new BLBaseResult(), ERR_NOT_LOGGED_IN, "not logged in");
        }
        if (thirdID == null || !thirdID.equals(a.oauth.get(thirdType))) {
            return status(new BLBaseResult(), -1, "not bound");
        }
        a.oauth.remove(thirdType);
        return status(new BLBaseResult(), 0, "ok");
    }

    public static synchronized BLBaseResult checkUserPassword(String password) {
        Account a = current();
        if (a == null) {
            return status(new BLBaseResult(), ERR_NOT_LOGGED_IN, "not logged in");
        }
        return a.password != null && a.password.equals(password)
                ? status(new BLBaseResult(), 0, "ok") : status(new BLBaseResult(), ERR_PASSWORD, "wrong password");
    }

    public static synchronized BLBaseResult modifyPassword(String oldPassword, String newPassword) {
        BLBaseResult check = checkUserPassword(oldPassword);
        if (check.succeed()) {
            current().password = newPassword;
            for (Map.Entry<String, Account> e : ACCOUNTS.entrySet()) {
                if (e.getValue() == current()) {
                    publish(e.getKey(), e.getValue());
                }
            }
        }
        return check;
    }

    public static synchronized BLBaseResult setFastLoginPassword(String account, String countrycode, String vcode, String password) {
        Account a = ACCOUNTS.get(account);
        if (a == null) {
            return status(new BLBaseResult(), ERR_NO_ACCOUNT, "account does not exist");
        }
        if (!useCode(account, vcode)) {
            return status(new BLBaseResult(), ERR_VCODE, "wrong verification code");
        }
        a.password = password;
        publish(account, a);
        return status(new BLBaseResult(), 0, "ok");
    }

    public static synchronized BLBaseResult retrievePassword(String account, String vcode, String newPassword) {
        return setFastLoginPassword(account, null, vcode, newPassword);
    }

    public static synchronized BLBaseResult modifyEmail(String email, String vcode, String password, String topsign) {
        return rename(email, vcode, password, null);
    }

    public static synchronized BLBaseResult modifyPhone(String phone, String countrycode, String vcode, String password, String topsign) {
        return rename(phone, vcode, password, countrycode);
    }

    private static BLBaseResult rename(String newName, String vcode, String password, String countrycode) {
        Account a = current();
        if (a == null) {
            return status(new BLBaseResult(), ERR_NOT_LOGGED_IN, "not logged in");
        }
        if (ACCOUNTS.containsKey(newName)) {
            return status(new BLBaseResult(), ERR_ACCOUNT_EXISTS, "account already exists");
        }
        if (password != null && a.password != null && !a.password.equals(password)) {
            return status(new BLBaseResult(), ERR_PASSWORD, "wrong password");
        }
        if (!useCode(newName, vcode)) {
            return status(new BLBaseResult(), ERR_VCODE, "wrong verification code");
        }
        if (password != null && a.password == null) {
            a.password = password;
        }
        ACCOUNTS.remove(countrycode == null ? a.email : a.phone); // the name of this kind it replaces; the other stays
        if (countrycode == null) {
            a.email = newName;
        } else {
            a.phone = newName;
            a.countrycode = countrycode;
        }
        ACCOUNTS.put(newName, a);
        publish(newName, a);
        return status(new BLBaseResult(), 0, "ok");
    }

    public static synchronized BLBaseResult destroyAccount(String account, String countrycode, String vcode) {
        Account a = ACCOUNTS.get(account);
        if (a == null) {
            return status(new BLBaseResult(), ERR_NO_ACCOUNT, "account does not exist");
        }
        if (!useCode(account, vcode)) {
            return status(new BLBaseResult(), ERR_VCODE, "wrong verification code");
        }
        ACCOUNTS.values().removeIf(held -> held == a); // every name it has bound
        if (a.userid.equals(sUserId)) {
            localLogin(null);
        }
        return status(new BLBaseResult(), 0, "ok");
    }

    public static synchronized BLBaseResult modifyUserNickname(String nickname) {
        Account a = current();
        if (a == null) {
            return status(new BLBaseResult(), ERR_NOT_LOGGED_IN, "not logged in");
        }
        a.nickname = nickname;
        return status(new BLBaseResult(), 0, "ok");
    }

    public static synchronized BLBaseResult modifyUserGenderBirthday(String gender, String birthday) {
        Account a = current();
        if (a == null) {
            return status(new BLBaseResult(), ERR_NOT_LOGGED_IN, "not logged in");
        }
        a.sex = gender;
        a.birthday = birthday;
        return status(new BLBaseResult(), 0, "ok");
    }

    public static synchronized BLModifyUserIconResult modifyUserIcon(File icon) {
        BLModifyUserIconResult r = new BLModifyUserIconResult();
        Account a = current();
        if (a == null) {
            return status(r, ERR_NOT_LOGGED_IN, "not logged in");
        }
        CloudServer cloud = CloudServer.current();
        if (icon == null || !icon.isFile() || cloud == null) {
            return status(r, -1, "no icon file, or no cloud to upload it to");
        }
        try {
            a.iconpath = cloud.store().putFile(java.nio.file.Files.readAllBytes(icon.toPath()));
        } catch (java.io.IOException e) {
            return status(r, -1, "icon unreadable: " + e.getMessage());
        }
        r.setIcon(a.iconpath);
        return status(r, 0, "ok");
    }

    private static <T extends BLBaseResult> T status(T result, int status, String msg) {
        result.setStatus(status);
        result.setMsg(msg);
        return result;
    }
}
