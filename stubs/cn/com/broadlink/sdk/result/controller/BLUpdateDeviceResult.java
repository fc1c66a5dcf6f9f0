// Stand-in for the device SDK's cn.com.broadlink.sdk.result.controller.BLUpdateDeviceResult: the name and lock a device now holds.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLUpdateDeviceResult extends BLBaseResult {

    private String name;
    private boolean lock;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isLock() { return lock; }
    public void setLock(boolean lock) { this.lock = lock; }
}
