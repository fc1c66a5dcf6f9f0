package cn.com.broadlink.unify.libs.data_logic.family.data;

/** EventBus message: the families of the user have changed. */
public class MessageFamilyInfo {
}
