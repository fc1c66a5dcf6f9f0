/*
 * Request body that asks for all timers of one family, using command "query".
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.data;

public class ParamQueryTimer {

    public String version = "v3";

    public String command = "query";

    public String familyid;
}
