/*
 * Describes one timer job as the server sees it. The same shape is sent as the upsert payload and
 * received as each entry of TimerQueryResult's timerlist, so a field renamed here changes both the
 * request and how replies are read. The lowercase property names (jobid, familyid, pushurl) are
 * the JSON keys used on the wire, unlike the camel-case fields of the local SceneTimerDB row.
 * Nothing here checks values; type, enable and the timer block are sent as set, and unset int and
 * boolean fields go out as 0 and false.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.data;

public class PayloadInfo {

    /**
     * Free-form text sent with the job; this class neither builds nor reads it.
     */
    private String data;

    private String jobid;
    private String name;
    private String familyid;
    private String userid;
    private String donedeal;
    private int type;
    private String reqtype;
    private boolean enable;
    private String extern;
    private String pushurl;
    private TimeInfo timer;

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDonedeal() {
        return donedeal;
    }

    public void setDonedeal(String donedeal) {
        this.donedeal = donedeal;
    }

    public String getReqtype() {
        return reqtype;
    }

    public void setReqtype(String reqtype) {
        this.reqtype = reqtype;
    }

    public String getExtern() {
        return extern;
    }

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Boolean getter named getEnable rather than isEnable, so serialisers that derive property
     * names from getters still see it as "enable".
     */
    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public TimeInfo getTimer() {
        return timer;
    }

    public void setTimer(TimeInfo timer) {
        this.timer = timer;
    }

    public String getPushurl() {
        return pushurl;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }

}
