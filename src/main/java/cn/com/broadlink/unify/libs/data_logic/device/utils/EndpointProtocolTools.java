/*
 * Answers whether a product profile supports given protocol codes, in two ways. protocols()
 * collects the middle part of every three-part srvs domain, and containsProtocols checks the
 * requested codes against that list. gatewayContainsProtocols instead checks them against the
 * profile's own protocol list, and only when isGateway finds that list non-empty. The single-code
 * overloads test membership directly or wrap the code in a one-element list.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import java.util.ArrayList;
import java.util.List;

public class EndpointProtocolTools {


    public static class Protocol {
        /**
         * Names the profile key that holds the protocol list.
         */
        public static final String FIELD = "protocol";


        public static final String WIFI = "1";
        public static final String BLE = "2";
        public static final String ZIGBEE = "3";
        public static final String SC_433 = "4";
        public static final String DC_433 = "5";
        public static final String VIRTUAL_UN_APPLY = "7";
        public static final String VIRTUAL_APPLY_DID = "8";
        public static final String IHG_VIRTUAL = "15";
        public static final String IHG_SERVE = "17";


        public static final String RM_IR = "10";
        public static final String RM_433 = "12";
        public static final String RM_315 = "11";
        public static final String RM_CLOUD_IRCODE_PRODUCT = "14";




        public static final String GROUP_DEVICE = "18";

        /**
         * 0x65
         */
        public static final String ETHRNET = "101";

        /**
         * 0x10
         */
        public static final String FASTCON = "16";
    }

    /**
     * 判断 protocol 是否支持当前设备
     */
    public static boolean containsProtocols(BLProductProfileInfo profileInfo, String protocol){
        // A null profile yields an empty list, so the answer is false.
        List<String> protocols = protocols(profileInfo);
        return protocols.contains(protocol);
    }

    /**
     * 网关控制，判断目标是否 protocol 设备是否存在列表中
     */
    public static boolean gatewayContainsProtocols(BLProductProfileInfo profileInfo, String protocol){
        List<String> protocols = new ArrayList<>();
        protocols.add(protocol);
        return gatewayContainsProtocols(profileInfo, protocols);
    }


    /**
     * 获取依次 protocol
     */
    public static List<String> protocols(BLProductProfileInfo profileInfo){
        // Every service is scanned and domains without exactly three parts are skipped; the result
        // is never null, and it is empty for a null profile.
        List<String> protocols = new ArrayList<>();
        if (profileInfo != null){
            for (String domain : profileInfo.getSrvs()){
                String[] strings = domain.split("\\.");
                if (strings.length == 3) {
                    String protocol = strings[1];
                    protocols.add(protocol);
                }
            }
        }

        return protocols;
    }

    /**
     * 判断 protocols 是否支持当前设备
     */
    public static boolean containsProtocols(BLProductProfileInfo profileInfo, List<String> controllerProtocols){
        List<String> protocols = EndpointProtocolTools.protocols(profileInfo);
        if (protocols == null && controllerProtocols == null){
            return false;
        }
        // An empty controllerProtocols list returns true, because containsAll on an empty
        // collection is true.
        return protocols.containsAll(controllerProtocols);
    }

    /**
     * 网关控制，判断目标是否 protocols 设备是否存在列表中
     */
    public static boolean gatewayContainsProtocols(BLProductProfileInfo profileInfo, List<String> controllerProtocols){
        // isGateway short-circuits, so a null profile or an empty protocol list gives false before
        // containsAll is reached.
        return isGateway(profileInfo) && profileInfo.getProtocol().containsAll(controllerProtocols);
    }

    /**
     * 判断是否为网关
     */
    public static boolean isGateway(BLProductProfileInfo profileInfo){
        return profileInfo != null && profileInfo.getProtocol() != null && !profileInfo.getProtocol().isEmpty() ;
    }
}
