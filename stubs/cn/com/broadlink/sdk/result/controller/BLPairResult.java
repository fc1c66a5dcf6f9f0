// Stand-in for the device SDK's cn.com.broadlink.sdk.result.controller.BLPairResult: the terminal id and key a device hands out when paired.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLPairResult extends BLBaseResult {

    private int id;
    private String key;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
