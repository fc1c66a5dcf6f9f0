/*
 * Carries an event type string as a public, mutable message payload.
 */
package cn.com.broadlink.unify.libs.data_logic.device.message;

public class MessageEvent {
    public String type;

    public MessageEvent(String type) {
        this.type = type;
    }
}
