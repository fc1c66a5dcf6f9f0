/*
 * Parsed payload of an upsert reply, carrying the job id the server assigned.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.data;

public class TimerUpsertResult {

    public String jobid;
}
