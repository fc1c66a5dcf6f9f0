/*
 * A plain bean with no logic: each field is read and written only through its getter and setter,
 * nothing is checked or defaulted, so a field that is never set stays null.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

import cn.com.broadlink.unify.libs.notification.model.ManageTypeInfo;

import java.util.List;

/**
 * Body of the push switch: the user, the language of the messages and the actions on tokens.
 */
public class ManagePushRequest {

    private String userid;
    private String language;
    private List<ManageTypeInfo> managetypeinfo;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<ManageTypeInfo> getManagetypeinfo() {
        return managetypeinfo;
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes to it later show in
     * this request.
     */
    public void setManagetypeinfo(List<ManageTypeInfo> managetypeinfo) {
        this.managetypeinfo = managetypeinfo;
    }
}
