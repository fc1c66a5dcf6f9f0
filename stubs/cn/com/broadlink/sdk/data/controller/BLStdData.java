// Stand-in for the device SDK's cn.com.broadlink.sdk.data.controller.BLStdData: named device
// attributes (params) with their values (vals, one list per param).
package cn.com.broadlink.sdk.data.controller;

import java.util.ArrayList;

public class BLStdData {

    private ArrayList<String> params = new ArrayList<>();
    private ArrayList<ArrayList<Value>> vals = new ArrayList<>();

    public ArrayList<String> getParams() {
        return params;
    }

    public void setParams(ArrayList<String> params) {
        this.params = params;
    }

    public ArrayList<ArrayList<Value>> getVals() {
        return vals;
    }

    public void setVals(ArrayList<ArrayList<Value>> vals) {
        this.vals = vals;
    }

    public static class Value<T> {
        private T val;

        public Value() {
        }

        public Value(T val) {
            this.val = val;
        }

        public T getVal() {
            return val;
        }

        public void setVal(T val) {
            this.val = val;
        }

        /** The same as setVal. */
        public void setValue(T val) {
            this.val = val;
        }
    }
}
