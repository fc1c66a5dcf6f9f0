/*
 * Classifies devices from their product profile and service domain strings. A domain is split on
 * dots, and when it has exactly three parts the middle part is read as the protocol code and the
 * last as the category code; the nested Protocol and Category constants are compared against these
 * codes. Profiles are fetched as text from the BLLet controller by did or pid and parsed with
 * BLProductProfileParser. Most category and protocol checks look only at the first srvs entry.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLProfileStringResult;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: Specification document processing
 */
public class EndpointProfileTools {

    /**
     * Input values of the interface on the first suid
     * @param baseProductProfileInfo
     * @param intf
     * @return
     */
    public static List<Integer> checkOutIn(BLProductProfileInfo baseProductProfileInfo, String intf) {
        // Requires at least one suid, since get(0) throws on an empty list; returns the first
        // InftsInfo's input list, or null when the interface has no entries.
        List<BLProductProfileInfo.SuidInfo.InftsInfo> inftsInfoList = baseProductProfileInfo.getSuids().get(0).getIntfValue(intf);
        if (inftsInfoList != null && !inftsInfoList.isEmpty()) {
            return inftsInfoList.get(0).getIn();
        }
        return null;
    }


    /**
     * Device protocol
     */
    public static class Protocol {


        /**
         * Codes are kept as strings because they are compared with parts split out of domain text.
         */
        public static final String WIFI = "1";
        public static final String VIRTUAL_UN_APPLY = "7";
        public static final String VIRTUAL_APPLY_DID = "8";
        public static final String IHG_VIRTUAL = "15";

        public static final String RM_IR = "10";
        public static final String RM_433 = "12";
        public static final String RM_315 = "11";
        public static final String RM_CLOUD_IRCODE_PRODUCT = "14";//Cloud infrared product protocol

        public static final String ETHRNET = "101";

    }


    /**
     * device category
     */

    public static class Category {
        /**
         * Compared against the third part of a service domain.
         */
        public static final String SMART_RM = "5";
        public static final String SMART_PLUG = "50";


        public static final String RM_CLOUD_AC = "40";
        public static final String RM_CLOUD_STB = "52";
        public static final String RM_CLOUD_TV = "53";

        public static final String RM_CLOUD_LAMP = "102";

        public static final String SMART_ELECTRICIAN = "305";

        public static final String SMART_MS1 = "136";

        public static final String RM_CLOUD_COUSTOM = "304";
    }


    /**
     * Get the device category
     *
     * @param devDomain
     * @return
     */
    public static String getDevCategory(String devDomain) {
        // Example: "a.1.5" splits into three parts and gives "5"; "a.b" or "a.b.c.d" give null,
        // and "a.1." also gives null because split drops the trailing empty part.
        String[] separate = devDomain.split("\\.");
        if (separate.length == 3) {
            return separate[2];
        }
        return null;
    }

    /**
     * Get the device protocol
     *
     * @param devDomain
     * @return
     */
    public static String getDevProtocol(String devDomain) {
        // Uses the same three-part split but returns the middle part, so "a.1.5" gives "1".
        String[] separate = devDomain.split("\\.");
        if (separate.length == 3) {
            return separate[1];
        }
        return null;
    }

    /**
     * Get Profile through DID
     *
     * @param did
     * @return
     */
    private static String profileStrByDid(String did) {
        // Null is returned when the controller gives no result or reports failure.
        BLProfileStringResult result = BLLet.Controller.queryProfile(did);
        if (result != null && result.succeed()) {
            return result.getProfile();
        }
        return null;
    }

    /**
     * Get Profile through PID
     *
     * @param pid
     * @return
     */
    public static String profileStrByPid(String pid) {
        BLProfileStringResult result = BLLet.Controller.queryProfileByPid(pid);
        if (result != null && result.succeed()) {
            return result.getProfile();
        }
        return null;
    }

    /**
     * Get the profile object based on the DID
     *
     * @param did
     * @return
     */
    public static BLProductProfileInfo profileInfoByDid(String did) {
        // An empty or missing profile skips parsing; the parser itself can also return null for
        // text it cannot read.
        String profile = profileStrByDid(did);
        if (!TextUtils.isEmpty(profile)) {
            BLProductProfileInfo wBDevProduct = BLProductProfileParser.parseObject(profile);
            return wBDevProduct;
        }
        return null;
    }


    /**
     * Obtain the device profile based on the PID
     *
     * @param pid
     * @return
     */
    public static BLProductProfileInfo profileInfoByPid(String pid) {
        String profile = profileStrByPid(pid);
        if (!TextUtils.isEmpty(profile)) {
            BLProductProfileInfo wBDevProduct = BLProductProfileParser.parseObject(profile);
            return wBDevProduct;
        }
        return null;
    }

    /**
     * Parsing profile objects
     *
     * @param base
     * @return
     */
    public static BLProductProfileInfo parsePileToObject(String base) {
        // Passes straight to the parser, so empty input or text that is not a JSON object gives
        // null.
        BLProductProfileInfo wBDevProduct = BLProductProfileParser.parseObject(base);
        return wBDevProduct;

    }

    /**
     * device category
     *
     * @return
     */
    public static String getDevCategory(List<String> srvs) {
        // Only the first service decides the category; later entries are ignored.
        if (srvs == null || srvs.isEmpty()) {
            return null;
        }
        return getDevCategory(srvs.get(0));
    }

    /**
     * Get device protocol
     *
     * @param srvs
     * @return
     */
    public static String getDevProtocol(List<String> srvs) {
        // Unlike the category overload, srvs must be non-null here, since only emptiness is
        // checked.
        if (srvs.isEmpty()) {
            return null;
        }
        return getDevProtocol(srvs.get(0));
    }


    /**
     * Obtain device protocols
     *
     * @param srvs
     * @return
     */
    public static List<String> getDevProtocols(List<String> srvs) {
        if (srvs.isEmpty()) {
            return null;
        }
        // One entry is added per service, with null for a domain that lacks three parts, so the
        // result has the same size as srvs.
        List<String> proctol = new ArrayList<>();
        for (String srv : srvs) {
            String devProtocol = getDevProtocol(srv);
            proctol.add(devProtocol);
        }

        return proctol;
    }


    public static class ParamType {
        public static final int ENUM = 1;
        public static final int CONTINUOUS = 2;
        public static final int SIMPLE = 3;
    }

    /**
     * Is it a smart RM device
     *
     * @return
     */
    public static boolean isRMCategory(List<String> srvs) {
        // Example: srvs ["x.1.5"] gives category "5", which equals SMART_RM, so the result is
        // true.
        if (srvs == null || srvs.isEmpty()) {
            return false;
        }
        String category = getDevCategory(srvs.get(0));
        if (category != null && category.equals(Category.SMART_RM)) {
            return true;
        }
        return false;
    }

    /**
     * Is it a smart socket device
     *
     * @return
     */
    public static boolean isSPCategory(List<String> srvs) {
        if (srvs.isEmpty()) {
            return false;
        }
        String category = getDevCategory(srvs.get(0));
        if (category != null && category.equals(Category.SMART_PLUG)) {
            return true;
        }
        return false;
    }

    /**
     * Is it a smart MS1 device
     *
     * @return
     */
    public static boolean isMS1Category(List<String> srvs) {
        if (srvs.isEmpty()) {
            return false;
        }
        String category = getDevCategory(srvs.get(0));
        if (category != null && category.equals(Category.SMART_MS1)) {
            return true;
        }
        return false;
    }


    /**
     * Is it a gateway
     *
     * @param pid
     * @return
     */
    public static boolean isGetway(String pid) {
        return isGetway(profileInfoByPid(pid));
    }


    /**
     * A profile counts as a gateway here only when its protocol list is non-empty; the pid
     * overload fetches and parses the profile first, so a failed lookup gives false.
     */
    public static boolean isGetway(BLProductProfileInfo wBDevProduct) {
        if (wBDevProduct == null) {
            return false;
        }
        if (wBDevProduct.getProtocol() == null || wBDevProduct.getProtocol().isEmpty()) {
            return false;
        }

        return true;
    }


    /**
     * Is IFTTT
     *
     * @return
     */
    public static boolean isIFTTTCategory(List<String> srvs) {
        if (srvs.isEmpty()) {
            return false;
        }
        for (String srv : srvs) {
            // Unlike the category checks, every service is scanned for the substring.
            if (srv.contains("ifttt")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRMDevice(BLProductProfileInfo homeMagicDevResult) {
        if (homeMagicDevResult == null){
            return false;
        }
        // A device outside the RM category is rejected first. An RM device with no protocol list
        // then counts as an RM device on its own. Otherwise its protocol list must include the IR,
        // 315 or 433 code; isGetway is always true at that point, since the list was just shown
        // non-empty.
        if (!isRMCategory(homeMagicDevResult.getSrvs())) {
            return false;
        }
        if (homeMagicDevResult.getProtocol() == null || homeMagicDevResult.getProtocol().isEmpty()){
            return true;
        }

        return (isGetway(homeMagicDevResult) && (homeMagicDevResult.getProtocol().contains(Protocol.RM_IR)
                || homeMagicDevResult.getProtocol().contains(Protocol.RM_315)
                || homeMagicDevResult.getProtocol().contains(Protocol.RM_433)));


    }

    /**
     * Whether the device is a virtual device
     *
     * @param deviceInfo
     * @return
     */
    public static boolean isVT(BLProductProfileInfo deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        // Only the first service's protocol is checked, and only codes "7" and "8" count as
        // virtual.
        String devProtocol = EndpointProfileTools.getDevProtocol(deviceInfo.getSrvs());
        if (devProtocol != null && (devProtocol.equals(EndpointProfileTools.Protocol.VIRTUAL_UN_APPLY)
                || (devProtocol.equals(EndpointProfileTools.Protocol.VIRTUAL_APPLY_DID)))) {
            return true;
        }
        return false;
    }

    /**
     * judge WIFI
     *
     * @param deviceInfo
     * @return
     */
    public static boolean isWiFi(BLProductProfileInfo deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        String devProtocol = EndpointProfileTools.getDevProtocol(deviceInfo.getSrvs());
        if (devProtocol != null && devProtocol.equals(EndpointProfileTools.Protocol.WIFI)) {
            return true;
        }
        return false;
    }


    /**
     * Determine if Cloud IR devices are available.
     * @param deviceInfo
     * @return
     */
    public static boolean isRMColudIRCodeDeviceCategory(BLProductProfileInfo deviceInfo) {
        if (deviceInfo == null){
            return false;
        }

        String devProtocol = EndpointProfileTools.getDevProtocol(deviceInfo.getSrvs());
        // Requires srvs to be non-empty. Example: "x.14.40" has protocol "14" and category "40",
        // which is a cloud AC, so the result is true.
        String category = getDevCategory(deviceInfo.getSrvs().get(0));

        if (devProtocol != null && devProtocol.equals(EndpointProfileTools.Protocol.RM_CLOUD_IRCODE_PRODUCT)
                && isRMSubCategory(category)) {
            return true;
        }
        return false;
    }


    /**
     * Is it a smart RM sub device
     * @param category
     * @return
     */
    private static boolean isRMSubCategory(String category) {
        // A null category, which comes from a domain without three parts, gives false.
        return category != null && (category.equals(Category.RM_CLOUD_AC)
                || category.equals(Category.RM_CLOUD_STB)
                || category.equals(Category.RM_CLOUD_TV)
                || category.equals(Category.RM_CLOUD_COUSTOM)
                || category.equals(Category.RM_CLOUD_LAMP));

    }



}
