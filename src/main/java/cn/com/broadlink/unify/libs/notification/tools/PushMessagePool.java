/*
 * Process-wide store of push messages keyed by ID, plus the ID of the message currently opened.
 * getInstance builds the single instance lazily with double-checked locking. The map is static, so
 * its contents are shared whatever instance holds it. getOpenMessageInfo joins the two: it looks
 * up the stored open ID in the map at call time. That means the message must be present in the map
 * when it is queried, not only when setOpenMessage ran.
 */
package cn.com.broadlink.unify.libs.notification.tools;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.notification.interfaces.IPushMessagePool;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageInfo;

import java.util.LinkedHashMap;

public class PushMessagePool implements IPushMessagePool {

    /**
     * volatile is what makes double-checked locking publish a fully constructed instance to other
     * threads.
     */
    volatile private static PushMessagePool mInstance = null;

    /**
     * A LinkedHashMap keeps messages in insertion order. Putting an existing ID again replaces the
     * value but keeps its original position.
     */
    private static final LinkedHashMap<String, PushMessageInfo> mPushMessageList = new LinkedHashMap<String, PushMessageInfo>();

    private String                                              mOpenMessageID;

    public static PushMessagePool getInstance() {
        if (mInstance == null) {
            synchronized (PushMessagePool.class) {
                if (mInstance == null) {
                    mInstance = new PushMessagePool();
                }
            }
        }

        return mInstance;
    }

    @Override
    public void cleanMessageList() {
        // Leaves mOpenMessageID untouched. getOpenMessageInfo then returns null until a message
        // with that ID is put again.
        mPushMessageList.clear();
    }

    @Override
    public void clearOpenMessage() {
        // Only forgets which message is open; the message itself stays in the map.
        mOpenMessageID = null;
    }

    @Override
    public PushMessageInfo getMessage(String id) {
        return mPushMessageList.get(id);
    }

    @Override
    public PushMessageInfo getOpenMessageInfo() {
        // A null or empty open ID returns null without a map lookup.
        if (!TextUtils.isEmpty(mOpenMessageID)) {
            return mPushMessageList.get(mOpenMessageID);
        }
        return null;
    }

    private PushMessagePool() {
    }

    @Override
    public void putMessage(String id, PushMessageInfo message) {
        mPushMessageList.put(id, message);
    }

    @Override
    public void removeMessage(String id) {
        mPushMessageList.remove(id);
    }

    @Override
    public void setOpenMessage(String id) {
        mOpenMessageID = id;
    }



}
