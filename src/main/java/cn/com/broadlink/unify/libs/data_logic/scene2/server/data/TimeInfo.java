/*
 * Holds a timer scene's schedule as three plain strings behind simple accessors. The class neither
 * parses nor validates the time, zone or weekday text, so any format is accepted and each field
 * stays null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.data;

/** When a timer scene runs: time of day, time zone and weekdays. */
public class TimeInfo {
    private String time;
    private String zoneinfo;
    private String weekdays;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getZoneinfo() {
        return zoneinfo;
    }

    public void setZoneinfo(String zoneinfo) {
        this.zoneinfo = zoneinfo;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }
}
