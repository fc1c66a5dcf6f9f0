// Stand-in for cn.com.broadlink.broadlinkrfswitch.BLRFSwitch: makes a new random code for a
// self-learning RF switch, framed as [frequency band, repeat count, length, code bytes...].
package cn.com.broadlink.broadlinkrfswitch;

import java.security.SecureRandom;

public class BLRFSwitch {

    private static final int CODE_BYTES = 3;
    private final SecureRandom mRandom = new SecureRandom();

    /** Null for a repeat count outside 1..255 or a frequency other than 315 or 433 MHz. */
    public BLRFCustomSwitchLearningCode getBLRFCustomSwtichLearningCode(int repeat, int frequency) {
        if (repeat < 1 || repeat > 255 || (frequency != 315 && frequency != 433)) {
            return null;
        }
        byte[] frame = new byte[3 + CODE_BYTES];
        frame[0] = (byte) (frequency == 315 ? 0xb2 : 0xd7);
        frame[1] = (byte) repeat;
        frame[2] = (byte) CODE_BYTES;
        byte[] code = new byte[CODE_BYTES];
        mRandom.nextBytes(code);
        System.arraycopy(code, 0, frame, 3, CODE_BYTES);
        BLRFCustomSwitchLearningCode result = new BLRFCustomSwitchLearningCode();
        result.RFFrame = frame;
        return result;
    }
}
