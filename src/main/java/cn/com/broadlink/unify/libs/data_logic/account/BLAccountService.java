/*
 * Wraps account operations for callers: login, registration, verification codes, profile edits and
 * account removal. Most methods return a lazy Observable built with fromCallable, which runs the
 * blocking BLAccount call on whatever thread subscribes. mBLAccountManager is the shared local
 * cache of the signed-in user. The login methods, the profile edits and loginOut keep it in step
 * with the server, and localLogin reads it back. accountExist and checkVerifyCode instead build an
 * encrypted request by hand, send it through AppCloudService and block for the reply. Phone
 * country codes pass through countryCodeFormat before they reach the SDK.
 */
package cn.com.broadlink.unify.libs.data_logic.account;

import android.text.TextUtils;
import android.util.Log;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.account.result.BLBindInfoResult;
import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.account.result.BLGetUserPhoneAndEmailResult;
import cn.com.broadlink.account.result.BLModifyUserIconResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.unify.libs.data_logic.account.data.ParamCheckVerifyCode;
import cn.com.broadlink.unify.libs.data_logic.account.data.ParamLogin;
import cn.com.broadlink.unify.libs.data_logic.common.AppCloudService;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

public class BLAccountService {

    /**
     * The URL templates below take the host as their single %s argument, always formatted with
     * Locale.ENGLISH so digits and case don't follow the device locale.
     */
    private static final String CHECK_VERIFY_CODE_URL  = "https://%s/account/checkverifycode";
    private static final String COUNTRY_CODE_URL       =
            "https://%s/openresource/v1/staticfile/download?tok=PLACEHOLDER_TOKEN&filepath=/appmanage/PLACEHOLDER_APP_ID/awssmslocate";
    /**
     * Mixed into the MD5 that yields the AES key for hand-built request bodies; the next constant
     * is mixed into the body's signature header.
     */
    public static final String ACCOUNT_TOKEN_ENCRYPT   = "PLACEHOLDER_TOKEN_KEY";
    public static final String ACCOUNT_BODY_ENCRYPT    = "PLACEHOLDER_BODY_KEY";
    public static final String GET_CAPTCHA_URL         = "https://%s/account/getcaptcha";
    private static final String LOGIN_URL              = "https://%s/account/login";
    /**
     * Cache of the signed-in user. saveLoginResult and the modify methods write it, localLogin
     * reads it, and loginOut clears it.
     */
    private BLAccountCacheHelper mBLAccountManager;

    public BLAccountService() {
        mBLAccountManager = BLAccountCacheHelper.userInfo();
    }

    /**
     * Adds a leading "+" unless the code already starts with "+" or "0": "86" becomes "+86", while
     * "+86" and "0086" are unchanged. An empty string becomes "+", and null throws, so callers
     * must pass a non-null code.
     */
    private String countryCodeFormat(String countrycode) {
        if (!countrycode.startsWith("+") && !countrycode.startsWith("0")) {
            countrycode = "+" + countrycode;
        }
        return countrycode;
    }

    /**
     * Sends a login request to the given host for the account, using a fixed SHA1 password hash
     * instead of a user password. It blocks until the reply arrives and returns it as a
     * BLBaseResult. The account is sent as email or phone, depending on BLRegexUtils.isEmail.
     */
    public BLBaseResult accountExist(String host, String companyid, String account) {
        String url = String.format(Locale.ENGLISH, LOGIN_URL, host);
        // Unix seconds as a string, for example 1700000000123 ms becomes "1700000000". The same
        // string is used for the header and for the key, so they always match.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The encryption key comes from this MD5 of the timestamp plus ACCOUNT_TOKEN_ENCRYPT;
        // parseStringToByte turns it into the key bytes used below.
        String token = BLCommonTools.md5(timestamp + ACCOUNT_TOKEN_ENCRYPT);

        ParamLogin paramLogin = new ParamLogin();
        paramLogin.setCompanyid(companyid);
        paramLogin.setPassword(BLCommonTools.SHA1("1234564969fj#k23#"));
        // Any account that fails the email check is treated as a phone number, with no country
        // code added.
        if (BLRegexUtils.isEmail(account)) {
            paramLogin.setEmail(account);
        } else {
            paramLogin.setPhone(account);
        }
        String body = JSON.toJSONString(paramLogin);
        Map<String, String> headers = new HashMap<>();
        headers.put("timestamp", timestamp);
        // This header is a signature over the plain JSON body, taken before encryption; the body
        // that is actually sent is the AES output below.
        headers.put("token", BLCommonTools.md5(body + ACCOUNT_BODY_ENCRYPT));
        byte[] contents = BLCommonTools.aesNoPadding(BLCommonTools.parseStringToByte(token), body);
        Observable<BLBaseResult> observable = AppCloudService.getInstance().request(url, headers, contents, BLBaseResult.class);
        // Blocks the calling thread until the request emits its single result, so this must not be
        // called on the main thread; a failed request surfaces here as an exception.
        return observable.blockingSingle();
    }

    /**
     * Same encrypted request layout as accountExist, but the host comes from AppServiceFactory and
     * the company id from BLLet. The type field is "email" or "phone", matching how the account
     * was classified.
     */
    public BLBaseResult checkVerifyCode(String account, String vcode) {
        String url = String.format(Locale.ENGLISH, CHECK_VERIFY_CODE_URL, AppServiceFactory.getHost());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String token = BLCommonTools.md5(timestamp + ACCOUNT_TOKEN_ENCRYPT);

        ParamCheckVerifyCode paramCheckVerifyCode = new ParamCheckVerifyCode();
        if (BLRegexUtils.isEmail(account)) {
            paramCheckVerifyCode.setEmail(account);
            paramCheckVerifyCode.setType("email");
        } else {
            paramCheckVerifyCode.setPhone(account);
            paramCheckVerifyCode.setType("phone");
        }
        paramCheckVerifyCode.setCode(vcode);
        paramCheckVerifyCode.setCompanyid(BLLet.getCompanyid());
        // Marks the code as a destroy code, so this checks codes sent by sendDestroyVCode or
        // sendDestroyCodeWithCaptcha.
        paramCheckVerifyCode.setCodetype("destroycode");
        String body = JSON.toJSONString(paramCheckVerifyCode);
        Map<String, String> headers = new HashMap<>();
        headers.put("timestamp", timestamp);
        headers.put("token", BLCommonTools.md5(body + ACCOUNT_BODY_ENCRYPT));
        byte[] contents = BLCommonTools.aesNoPadding(BLCommonTools.parseStringToByte(token), body);

        Observable<BLBaseResult> observable = AppCloudService.getInstance().request(url, headers, contents, BLBaseResult.class);
        return observable.blockingSingle();
    }

    /**
     * Nothing runs until subscription, and each new subscription repeats the SDK call; this holds
     * for every Observable method here.
     */
    public Observable<BLGetUserPhoneAndEmailResult> getUserPhoneAndEmail() {
        return Observable.fromCallable(new Callable<BLGetUserPhoneAndEmailResult>() {
            @Override
            public BLGetUserPhoneAndEmailResult call() throws Exception {
                return BLAccount.getUserPhoneAndEmail();
            }
        });
    }

    /**
     * Restores a session from the cache without a network call shown here. It returns false when
     * no session is stored (null or empty), and otherwise passes the cached session and user id to
     * BLAccount.localLogin.
     */
    public boolean localLogin() {
        if (TextUtils.isEmpty(mBLAccountManager.getSession())) {
            return false;
        }
        BLLoginResult info = new BLLoginResult();
        info.setLoginsession(mBLAccountManager.getSession());
        info.setUserid(mBLAccountManager.getUserId());
        BLAccount.localLogin(info);
        return true;
    }

    /**
     * Copies every profile field from the login result into the cache, together with the account
     * string the caller used. That string is the typed account, the phone or email from
     * registration, or the third-party id.
     */
    public void saveLoginResult(String account, BLLoginResult loginResult) {
        Log.e("mBLUserInfoManager", mBLAccountManager.toString());
        mBLAccountManager.login(loginResult.getUserid(), account, loginResult.getNickname(), loginResult.getIconpath(), loginResult.getSex(),
                loginResult.getBirthday(), loginResult.getLoginsession(), loginResult.getPwdflag(), loginResult.getCountrycode());
    }

    /**
     * The phone variant; the country code is normalized inside the callable, so a null code fails
     * only when subscribed.
     */
    public Observable<BLBaseResult> sendModifyVCode(final String phone, final String countrycode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendModifyVCode(phone, countryCodeFormat(countrycode));
            }
        });
    }

    /**
     * Calls unbindOauthAccount for the given type and id, passing null as its third argument.
     */
    public Observable<BLBaseResult> getUserPhoneAndEmail(final String type, final String id) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.unbindOauthAccount(type, id, null);
            }
        });
    }

    public Observable<BLBaseResult> sendModifyVCode(final String email) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendModifyVCode(email);
            }
        });
    }

    public Observable<BLBaseResult> checkUserPassword(final String password) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.checkUserPassword(password);
            }
        });
    }

    /**
     * Calls destroyAccount with a null second argument; the vcode is expected to come from
     * sendDestroyVCode.
     */
    public Observable<BLBaseResult> deleteAccount(final String account, final String vcode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.destroyAccount(account, null, vcode);
            }
        });
    }

    /**
     * The account is cached only when the result is non-null and succeed() is true. A failed
     * result is still emitted, so callers must check succeed() themselves.
     */
    public Observable<BLLoginResult> fastLogin(final String account, final String countrycode, final String vcode) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() throws Exception {
                BLLoginResult loginResult = BLAccount.fastLogin(account, countryCodeFormat(countrycode), vcode);
                if (loginResult != null && loginResult.succeed()) {
                    saveLoginResult(account, loginResult);
                }
                return loginResult;
            }
        });
    }

    /**
     * Appends "_cn" or "_en" to the file path, so isZh picks which list to download. The request
     * is sent with no headers and no body, and the raw text is returned, blocking inside the
     * callable.
     */
    public Observable<String> getCountryZipCode(boolean isZh) {
        return Observable.fromCallable(new Callable<String>() {

            @Override
            public String call() throws Exception {
                String url = String.format(Locale.ENGLISH, COUNTRY_CODE_URL, AppServiceFactory.getHost());
                Map<String, String> params = new HashMap<>();
                params.put("licenseid", BLLet.getLicenseId());
                params.put("messageid", "android-" + System.currentTimeMillis());
                url = url + (isZh ? "_cn" : "_en");
                Observable<String> observable = AppCloudService.getInstance().request(url, null, null, String.class);
                return observable.blockingSingle();
            }
        });
    }

    public Observable<BLGetUserInfoResult> getUserInfo(final List<String> useridList) {
        return Observable.fromCallable(new Callable<BLGetUserInfoResult>() {

            @Override
            public BLGetUserInfoResult call() throws Exception {
                return BLAccount.getUserInfo(useridList);
            }
        });
    }

    /**
     * Password login that caches the session on success, following the same rule as fastLogin.
     */
    public Observable<BLLoginResult> login(final String account, final String password) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() throws Exception {
                BLLoginResult loginResult = BLAccount.login(account, password);
                if (loginResult != null && loginResult.succeed()) {
                    saveLoginResult(account, loginResult);
                }
                return loginResult;
            }
        });
    }

    /**
     * Clears only the local cache; no server call is made here.
     */
    public void loginOut() {
        mBLAccountManager.loginOut();
    }

    public Observable<BLBaseResult> modifyEmail(final String email, final String vcode, final String password) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {

            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.modifyEmail(email, vcode, password, null);
            }
        });
    }

    public Observable<BLBaseResult> modifyPassword(final String oldPassword, final String newPassword) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.modifyPassword(oldPassword, newPassword);
            }
        });
    }

    public Observable<BLBaseResult> modifyPhone(final String phone, final String countrycode, final String vcode, final String password) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {

            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.modifyPhone(phone, countryCodeFormat(countrycode), vcode, password, null);
            }
        });
    }

    /**
     * The cache is updated only after the server accepts the change, so a failed edit leaves the
     * cached gender and birthday unchanged.
     */
    public Observable<BLBaseResult> modifyUserGenderBirthday(final String gender, final String birthday) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                BLBaseResult baseResult = BLAccount.modifyUserGenderBirthday(gender, birthday);
                if (baseResult != null && baseResult.succeed()) {
                    mBLAccountManager.setBirthday(birthday);
                    mBLAccountManager.setSex(gender);
                }
                return baseResult;
            }
        });
    }

    /**
     * Caches the icon path the server returns, not the local file's path.
     */
    public Observable<BLModifyUserIconResult> modifyUserIcon(final File picFile) {
        return Observable.fromCallable(new Callable<BLModifyUserIconResult>() {
            @Override
            public BLModifyUserIconResult call() throws Exception {
                BLModifyUserIconResult iconResult = BLAccount.modifyUserIcon(picFile);
                if (iconResult != null && iconResult.succeed()) {
                    mBLAccountManager.setUserIconPath(iconResult.getIcon());
                }
                return iconResult;
            }
        });
    }

    /**
     * On success, stores the requested nickname in the cache.
     */
    public Observable<BLBaseResult> modifyUserNickname(final String nickName) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                BLBaseResult baseResult = BLAccount.modifyUserNickname(nickName);
                if (baseResult != null && baseResult.succeed()) {
                    mBLAccountManager.setUserNickName(nickName);
                }
                return baseResult;
            }
        });
    }

    public Observable<BLLoginResult> oauthLogin(final String thirdType, final String thirdID, final String accesstoken, final String topsign,
                                                final String nickname, final String iconUrl) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() throws Exception {
                BLLoginResult loginResult = BLAccount.oauthLogin(thirdType, thirdID, accesstoken, topsign, nickname, iconUrl);
                saveLoginResult(thirdID, loginResult);
                return loginResult;
            }
        });
    }

    public Observable<BLBindInfoResult> queryOauthBindInfo() {
        return Observable.fromCallable(new Callable<BLBindInfoResult>() {
            @Override
            public BLBindInfoResult call() throws Exception {

                return BLAccount.queryOauthBindInfo();
            }
        });
    }

    /**
     * Rewrites the country code in the caller's registParam object when one is set, so email
     * registrations with no code skip normalization. On success, the cache is keyed by
     * getPhoneOrEmail().
     */
    public Observable<BLLoginResult> regist(final BLRegistParam registParam, final File fileIcon) {
        return Observable.fromCallable(new Callable<BLLoginResult>() {
            @Override
            public BLLoginResult call() throws Exception {
                if (registParam.getCountrycode() != null) {
                    registParam.setCountrycode(countryCodeFormat(registParam.getCountrycode()));
                }
                BLLoginResult loginResult = BLAccount.regist(registParam, fileIcon);
                if (loginResult != null && loginResult.succeed()) {
                    saveLoginResult(registParam.getPhoneOrEmail(), loginResult);
                }
                return loginResult;
            }
        });
    }

    public Observable<BLBaseResult> retrievePassword(final String account, final String vcode, final String newPassword) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {

                return BLAccount.retrievePassword(account, vcode, newPassword);
            }
        });
    }

    /**
     * Sends a destroy code after a captcha check, passing null as the second argument as
     * sendDestroyVCode does.
     */
    public Observable<BLBaseResult> sendDestroyCodeWithCaptcha(final String account, final String captchaId, final String captchaCode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {

                return BLAccount.sendDestroyCodeWithCaptcha(account, null, captchaId, captchaCode);
            }
        });
    }

    public Observable<BLBaseResult> sendDestroyVCode(final String account) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendDestroyCode(account, null);
            }
        });
    }

    /**
     * The country code is normalized first; it must be non-null here because there is no guard
     * like the one in regist.
     */
    public Observable<BLBaseResult> sendFastLoginPasswordVCode(final String account, final String countrycode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {

                return BLAccount.sendFastLoginPasswordVCode(account, countryCodeFormat(countrycode));
            }
        });
    }

    public Observable<BLBaseResult> sendFastLoginVCode(final String account, final String countrycode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendFastLoginVCode(account, countryCodeFormat(countrycode));
            }
        });
    }

    /**
     * Requests a phone-change code with a captcha; the country code is normalized the same way as
     * in the other phone calls.
     */
    public Observable<BLBaseResult> sendModifyVCodeWithCaptcha(final String phone, final String countrycode, final String captchaId,
                                                               final String captchaCode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendModifyVCodeWithCaptcha(phone, countryCodeFormat(countrycode), captchaId, captchaCode);
            }
        });
    }

    public Observable<BLBaseResult> sendRegVCode(final String email) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendRegVCode(email);
            }
        });
    }

    /**
     * Requests a registration code by phone with a captcha, normalizing the country code first.
     */
    public Observable<BLBaseResult> sendRegVCodeWithCaptcha(final String phone, final String countrycode, final String captchaid,
                                                            final String captchacode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendRegVCodeWithCaptcha(phone, countryCodeFormat(countrycode), captchaid, captchacode);
            }
        });
    }

    public Observable<BLBaseResult> sendRetrieveVCode(final String account) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendRetrieveVCode(account);
            }
        });
    }

    public Observable<BLBaseResult> sendRetrieveVCodeWithCaptcha(final String account, final String captchaid, final String captchacode) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.sendRetrieveVCodeWithCaptcha(account, captchaid, captchacode);
            }
        });
    }

    /**
     * Sets a password for a fast-login account using a vcode from sendFastLoginPasswordVCode; the
     * country code is normalized first.
     */
    public Observable<BLBaseResult> setFastLoginPassword(final String account, final String countrycode, final String vcode,
                                                         final String password) {
        return Observable.fromCallable(new Callable<BLBaseResult>() {
            @Override
            public BLBaseResult call() throws Exception {
                return BLAccount.setFastLoginPassword(account, countryCodeFormat(countrycode), vcode, password);
            }
        });
    }
}
