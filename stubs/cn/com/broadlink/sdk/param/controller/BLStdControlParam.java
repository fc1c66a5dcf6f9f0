// Stand-in for the device SDK's cn.com.broadlink.sdk.param.controller.BLStdControlParam: a
// control request, "get" or "set", for named attributes and their values.
package cn.com.broadlink.sdk.param.controller;

import cn.com.broadlink.sdk.data.controller.BLStdData;

import java.util.ArrayList;
import java.util.List;

public class BLStdControlParam {

    private String act;
    private List<String> params = new ArrayList<>();
    private List<List<BLStdData.Value>> vals = new ArrayList<>();

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public List<List<BLStdData.Value>> getVals() {
        return vals;
    }

    public void setVals(List<List<BLStdData.Value>> vals) {
        this.vals = vals;
    }

    /** Java callers build their values as nested ArrayLists. */
    public void setVals(ArrayList<ArrayList<BLStdData.Value>> vals) {
        this.vals = new ArrayList<List<BLStdData.Value>>(vals);
    }
}
