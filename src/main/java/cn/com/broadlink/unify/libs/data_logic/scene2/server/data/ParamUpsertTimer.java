/*
 * Request body for creating or updating a timer. version and command default to "v3" and "upsert",
 * so a caller usually only sets the payload. A fresh instance has a null payload.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.data;

public class ParamUpsertTimer {

    /**
     * version : v3
     * command : upsert
     * payload : {}
     */

    private String version = "v3";
    private String command = "upsert";
    private PayloadInfo payload;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public PayloadInfo getPayload() {
        return payload;
    }

    public void setPayload(PayloadInfo payload) {
        this.payload = payload;
    }

}
