/*
 * Holds the msgtype strings of the websocket protocol. init, ping, sub, subreset, unsub and
 * transit.opencontrol are sent by WBMessageHandler. subresetk, subk, push and transit.opencontrolk
 * are the incoming types that parseReciveData dispatches on.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

class WBMessgeType {

    public static final String TRANSIT_CONTROL        = "transit.opencontrol";
    public static final String TRANSIT_CONTROL_RT     = "transit.opencontrolk";
    public static final String INIT                   = "init";
    public static final String PING                   = "ping";
    public static final String SUBSCIBE               = "sub";
    public static final String SUBSCIBE_RESET         = "subreset";
    public static final String SUBSCIBE_RESET_RT      = "subresetk";
    public static final String SUBSCIBE_K             = "subk";
    public static final String UNSUBSCIBE             = "unsub";
    public static final String PUSH                   = "push";

    public WBMessgeType() {}

}
