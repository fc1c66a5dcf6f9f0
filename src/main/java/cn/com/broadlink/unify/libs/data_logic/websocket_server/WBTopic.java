/*
 * Holds the topic set on subscribe messages and required on device pushes.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

class WBTopic {

    public static final String PUSH_DEV = "devpush";

    public WBTopic() {}

}
