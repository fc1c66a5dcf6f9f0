package cn.com.broadlink.unify.libs.data_logic.device.data;

/** EventBus message: the device list has changed. */
public class MessageEndpointListInfo {
}
