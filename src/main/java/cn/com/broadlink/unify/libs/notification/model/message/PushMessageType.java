package cn.com.broadlink.unify.libs.notification.model.message;

/**
 * Classifies push messages; NOMARL is the fallback for anything unrecognised.
 */
public enum PushMessageType {
    NOMARL, WEB_URL
}
