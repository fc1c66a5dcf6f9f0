/*
 * Pins down how PushMessageParser classifies raw push payloads, and when it extracts page data
 * from them.
 */
package cn.com.broadlink.unify.libs.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.libs.notification.model.message.PushMessageType;
import cn.com.broadlink.unify.libs.notification.tools.PushMessageParser;

/** A pushed message leads to a page only when its action names the web page host. */
public class PushMessageParserTest extends AppTestBase {

    @Test
    public void onlyAWebActionCarriesAPage() {
        assertEquals(PushMessageType.WEB_URL, PushMessageParser.messageType("{\"action\":\"bl://common/web/?url=x\"}"));
        assertEquals(PushMessageType.NOMARL, PushMessageParser.messageType("{\"msg\":\"hi\"}"));
        // Text that is not JSON yields NOMARL instead of throwing.
        assertEquals(PushMessageType.NOMARL, PushMessageParser.messageType("not json"));
        // An action on a host other than the web page one yields null, not empty data.
        assertNull(PushMessageParser.pushMsgDataInfo("{\"action\":\"bl://device/h5?url=x\"}"));
    }
}
