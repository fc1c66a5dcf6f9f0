/*
 * Parsed payload of a query reply; timerlist starts empty rather than null.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.data;

import java.util.ArrayList;
import java.util.List;

public class TimerQueryResult {

    public List<PayloadInfo> timerlist = new ArrayList<>();
}
