/*
 * Lazily created singleton wrapping the gateway sub-device calls of BLLet.Controller: starting and
 * stopping a sub-device scan, adding, deleting and listing. Adding is synchronous: it retries the
 * add command, then sleeps and polls the gateway until the sub device reports both added and
 * downloaded, stopping the scan on success. Listing fetches pages of five entries and appends them
 * into the first page's result object, so callers get one result holding the merged list. Because
 * addSubDevToGetway sleeps on the calling thread and the other calls block on the SDK, they are
 * meant for a worker thread.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.os.SystemClock;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.result.controller.BLSubDevAddResult;
import cn.com.broadlink.sdk.result.controller.BLSubDevListResult;

import java.util.List;

public class BLGetwayEndpointHelper {
    private static BLGetwayEndpointHelper mInstance;

    /**
     * The instance is created on first call inside a lock on the class.
     */
    public static BLGetwayEndpointHelper getInstance() {
        if (null == mInstance) {
            synchronized (BLGetwayEndpointHelper.class) {
                if (null == mInstance) {
                    mInstance = new BLGetwayEndpointHelper();
                }
            }
        }
        return mInstance;
    }

    private BLGetwayEndpointHelper() {
    }

    /**
     * Starts a sub-device scan on gateway did for product pid and returns the SDK result
     * unchanged.
     */
    public BLBaseResult intoAddSubDev(String did, String pid) {
        return BLLet.Controller.subDevScanStart(did, pid);
    }

    public BLBaseResult exitAddSubDev(String did) {
        return BLLet.Controller.subDevScanStop(did);
    }

    /**
     * Sends up to 5 add attempts and stops at the first non-null, succeeded result; if every
     * attempt fails, the last result, possibly null, is returned at the end without polling.
     */
    public BLBaseResult addSubDevToGetway(String did, BLDNADevice bldnaDevice) {
        BLBaseResult subDevAddResult = null;
        for (int i = 0; i < 5; i++) {
            subDevAddResult = BLLet.Controller.subDevAdd(did, bldnaDevice);
            if (null != subDevAddResult && subDevAddResult.succeed()) {
                break;
            }
        }
        // The poll runs 40 times, 800 ms apart, so it waits up to about 32 seconds. It succeeds
        // only when the query succeeded and both subdevStatus and download status are 0. If it
        // times out it returns null, and no scan-stop is sent on that path.
        if (subDevAddResult != null && subDevAddResult.succeed()) {
            // Poll until the sub device has been added and its download finished
            for (int i = 0; i < 40; i++) {
                SystemClock.sleep(800);
                BLSubDevAddResult devSubDevAddResultQuery = BLLet.Controller.devSubDevAddResultQuery(did, bldnaDevice.getDid());
                if (devSubDevAddResultQuery != null && devSubDevAddResultQuery.succeed() && devSubDevAddResultQuery.getSubdevStatus() == 0 && devSubDevAddResultQuery.getDownload_status() == 0) {
                    BLLet.Controller.subDevScanStop(did);
                    return devSubDevAddResultQuery;
                }
            }
            return null;
        }
        return subDevAddResult;
    }

    /**
     * The first request reads 5 entries from index 0. A failed, empty or data-less first page is
     * returned as is. A list already as long as total is also returned directly.
     */
    public BLSubDevListResult querySubDevList(String did) {
        BLSubDevListResult devSubDevListQuery = null;
        devSubDevListQuery = BLLet.Controller.devSubDevListQuery(did, 0, 5);
        if (devSubDevListQuery != null && devSubDevListQuery.succeed() && devSubDevListQuery.getData() != null && devSubDevListQuery.getData().getList() != null
                && !devSubDevListQuery.getData().getList().isEmpty()) {
            if (devSubDevListQuery.getData().getList().size() < devSubDevListQuery.getData().getTotal()) {
                //  分页查询结果
                do {
                    // The next page starts after the entries already merged. For example, with
                    // total 12, the first page gives 5, index 5 gives 5 more, index 10 gives 2,
                    // and the loop ends at 12.
                    int index = devSubDevListQuery.getData().getList().size();
                    BLSubDevListResult devSubDevListQuery1 = null;
                    // Each page gets up to 3 attempts; the loop breaks on the first non-null,
                    // succeeded result.
                    for (int i = 0; i < 3; i++) {
                        devSubDevListQuery1 = BLLet.Controller.devSubDevListQuery(did, index, 5);
                        if (devSubDevListQuery1 == null || !devSubDevListQuery1.succeed()) {

                        } else {
                            break;
                        }
                    }
                    // If a page stays null, fails, has no data or comes back empty, that page's
                    // result is returned instead of the merged one, and pages already collected
                    // are dropped.
                    if (devSubDevListQuery1 == null) {
                        return devSubDevListQuery1;
                    }
                    if (devSubDevListQuery1.succeed()) {
                        if (devSubDevListQuery1.getData() != null) {
                            if (devSubDevListQuery1.getData().getList() != null && !devSubDevListQuery1.getData().getList().isEmpty()) {
                                // The page is appended into the first response's list and its
                                // index is copied over, so the returned object is the first
                                // response, mutated.
                                devSubDevListQuery.getData().getList().addAll(devSubDevListQuery1.getData().getList());
                                devSubDevListQuery.getData().setIndex(devSubDevListQuery1.getData().getIndex());
                            } else {
                                return devSubDevListQuery1;
                            }
                        } else {
                            return devSubDevListQuery1;
                        }
                    } else {
                        return devSubDevListQuery1;
                    }
                } while (devSubDevListQuery.getData().getList() != null && devSubDevListQuery.getData().getList().size() < devSubDevListQuery.getData().getTotal());
            } else {
                return devSubDevListQuery;
            }
        }
        return devSubDevListQuery;
    }

    /**
     * Pages are counted from total rather than from the growing list, and each request also passes
     * lastKey. With total 12: remainder 2, pageNum 2, offsets 5 and 10. With total 10: remainder
     * 0, pageNum 1, offset 5. A failed page is skipped, so the merged list can be shorter than
     * total.
     */
    public BLSubDevListResult queryNewSubDevList(String did, String lastKey) {
        BLSubDevListResult devSubDevListQuery = BLLet.Controller.devSubDevNewListQuery(did, lastKey, 0, 5);
        int listNum = 5;
        if (devSubDevListQuery != null && devSubDevListQuery.succeed() && devSubDevListQuery.getData() != null && devSubDevListQuery.getData().getList() != null) {
            if (devSubDevListQuery.getData().getTotal() > listNum) {
                int total = devSubDevListQuery.getData().getTotal();
                int remainder = total % listNum;
                int pageNum = total / listNum;
                if (remainder == 0) {
                    pageNum -= 1;
                }
                for (int i = 0; i < pageNum; i++) {
                    BLSubDevListResult devSubDevListQuery1 = BLLet.Controller.devSubDevNewListQuery(did, lastKey, (i + 1) * listNum, listNum);
                    if (devSubDevListQuery1 != null && devSubDevListQuery1.succeed() && devSubDevListQuery1.getData() != null && devSubDevListQuery1.getData().getList() != null) {
                        devSubDevListQuery.getData().getList().addAll(devSubDevListQuery1.getData().getList());
                    }
                }
            }
        }
        return devSubDevListQuery;
    }

    /**
     * Returns the merged list from querySubDevList, or null when that query is null, failed or has
     * no data.
     */
    public List<BLDNADevice> subDevList(String getewayDid) {
        BLSubDevListResult blSubDevListResult = querySubDevList(getewayDid);
        if (blSubDevListResult != null && blSubDevListResult.succeed() && blSubDevListResult.getData() != null) {
            return blSubDevListResult.getData().getList();
        }
        return null;
    }

    /**
     * Removes sub device subdid from gateway did and returns the SDK result unchanged.
     */
    public BLBaseResult deleteSubDev(String did, String subdid) {
        return BLLet.Controller.subDevDel(did, subdid);
    }
}
