/*
 * Pairs a list of device control directives with one HTTP header object, as a plain holder read
 * and replaced only through getters and setters.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseHttpHeader;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.ParamDeviceControlDirective;

import java.util.ArrayList;
import java.util.List;

public class DataOpenControl {
    /**
     * Starts as an empty list so directives can be appended without a null check, while header has
     * no default and stays null until set.
     */
    private List<ParamDeviceControlDirective> bodyList = new ArrayList<>();
    private BaseHttpHeader                    header;

    public List<ParamDeviceControlDirective> getBodyList() {
        return bodyList;
    }

    public BaseHttpHeader getHeader() {
        return header;
    }

    public void setBodyList(List<ParamDeviceControlDirective> bodyList) {
        this.bodyList = bodyList;
    }

    public void setHeader(BaseHttpHeader header) {
        this.header = header;
    }
}
