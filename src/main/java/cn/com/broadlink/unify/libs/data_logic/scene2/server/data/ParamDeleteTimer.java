/*
 * Request body for removing timers: version "v3", command "delete", and a payload listing the job
 * ids. payload starts as null and must be assigned before sending.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.data;

import java.util.ArrayList;
import java.util.List;

public class ParamDeleteTimer {

    public String version = "v3";

    public String command = "delete";

    public DeletePayload payload;

    public static class DeletePayload {
        public List<String> jobids = new ArrayList<>();
    }

}
