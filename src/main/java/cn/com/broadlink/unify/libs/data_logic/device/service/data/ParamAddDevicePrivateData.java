/*
 * Request item for addDevicePrivateData: one device's did, pid and token plus a list of mtag and
 * data pairs to store.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import java.util.List;

public class ParamAddDevicePrivateData {
    public String              did;
    public String              pid;
    public String              token;
    public List<PrivateDataMTag> dataList;

    public static class PrivateDataMTag {
        public String mtag;
        public String data;
    }
}
