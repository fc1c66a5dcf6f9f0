/*
 * Four int codes with plain accessors. Because they are primitives they start at 0, so a fresh
 * entry looks the same as one that really holds all-zero codes. What each number means is decided
 * by the code that writes the entry.
 */
package cn.com.broadlink.unify.libs.ircode.data;

/**
 * Last state sent to an IR air conditioner: power status, temperature, mode and wind speed.
 */
public class AcStatusCacheInfo {

    private int status;
    private int tem;
    private int mode;
    private int windSpeed;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTem() {
        return tem;
    }

    public void setTem(int tem) {
        this.tem = tem;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }
}
