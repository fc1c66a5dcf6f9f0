// Stand-in for the device SDK's cn.com.broadlink.base.BLBaseHttpAccessor: data-trace records are
// queued in memory (the stand-in has no trace server to send them to).
package cn.com.broadlink.base;

import cn.com.broadlink.base.bean.BLDataTraceBean;

import java.util.ArrayList;
import java.util.List;

public final class BLBaseHttpAccessor {

    private static final List<BLDataTraceBean.BLDataTraceItemBean> TRACES = new ArrayList<>();

    private BLBaseHttpAccessor() {
    }

    public static synchronized void insertDataTrace(BLDataTraceBean.BLDataTraceItemBean item) {
        if (item != null) {
            TRACES.add(item);
        }
    }
}
