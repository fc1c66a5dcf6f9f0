// Stand-in for cn.com.broadlink.broadlinkrfswitch.BLRFCustomSwitchLearningCode: a generated RF
// switch code, as the frame an RF remote sends.
package cn.com.broadlink.broadlinkrfswitch;

public class BLRFCustomSwitchLearningCode {

    public byte[] RFFrame;
}
