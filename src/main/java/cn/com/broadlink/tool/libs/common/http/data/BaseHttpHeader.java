/*
 * Holds the per-request identity values (family, user, license, session, login mode, language) as
 * a plain mutable bean that AppServiceFactory.getBaseHttpHeader fills from the account and family
 * caches. Every field starts null except language, which the constructor seeds from the system
 * language. So a header that is built here and never filled still carries a language.
 */
package cn.com.broadlink.tool.libs.common.http.data;

import cn.com.broadlink.unify.libs.multi_language.util.MultiLanguageWrapper;

public class BaseHttpHeader {
    private String familyId;
    private String userid;
    private String licenseid;
    private String loginsession;
    private String loginmode;
    private String language;

    public BaseHttpHeader() {
        super();
        // Captured once at construction, so later system-language changes reach this object only
        // through setLanguage.
        language = MultiLanguageWrapper.Companion.getSystemLanguage();
    }

    public String getFamilyId() {
        return this.familyId;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLicenseid() {
        return this.licenseid;
    }

    public String getLoginmode() {
        return this.loginmode;
    }

    public String getLoginsession() {
        return this.loginsession;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLicenseid(String licenseid) {
        this.licenseid = licenseid;
    }

    public void setLoginmode(String loginmode) {
        this.loginmode = loginmode;
    }

    public void setLoginsession(String loginsession) {
        this.loginsession = loginsession;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
