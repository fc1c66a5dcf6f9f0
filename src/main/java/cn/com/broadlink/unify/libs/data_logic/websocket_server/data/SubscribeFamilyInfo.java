package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/** A family whose scene runs are subscribed to. */
public class SubscribeFamilyInfo {
}
