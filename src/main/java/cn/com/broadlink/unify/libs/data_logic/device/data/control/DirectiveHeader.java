/*
 * Six header strings with plain accessors and no parsing or checks; the time is kept as text, not
 * as a number.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data.control;

/** Header of a cloud directive: namespace and name of the interface, time and message id. */
public class DirectiveHeader {
    private String namespace;
    private String name;
    /**
     * Spelled timstamp, and its getter and setter keep that spelling, so libraries that map JSON
     * by bean property names use timstamp as the key.
     */
    private String timstamp;
    private String senderId;
    private String interfaceVersion;
    /**
     * Kept as given; nothing here generates or checks a message id.
     */
    private String messageId;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimstamp() {
        return timstamp;
    }

    public void setTimstamp(String timstamp) {
        this.timstamp = timstamp;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
