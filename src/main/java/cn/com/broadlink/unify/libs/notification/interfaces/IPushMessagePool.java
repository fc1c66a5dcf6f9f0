/*
 * Messages are keyed by an id string. The open message is chosen by id and read back as a full
 * PushMessageInfo. Clearing the list and clearing the open choice are separate calls.
 */
package cn.com.broadlink.unify.libs.notification.interfaces;

import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;

/**
 * Received push messages by id, and the one the user chose to open.
 */
public interface IPushMessagePool {

    void cleanMessageList();

    void clearOpenMessage();

    PushMessageInfo getMessage(String id);

    PushMessageInfo getOpenMessageInfo();

    void putMessage(String id, PushMessageInfo message);

    void removeMessage(String id);

    void setOpenMessage(String id);
}
