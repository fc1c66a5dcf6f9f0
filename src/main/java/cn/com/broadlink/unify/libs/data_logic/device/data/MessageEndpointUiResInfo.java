/*
 * Response type holding only a private integer result, with no accessors.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

public class MessageEndpointUiResInfo {
    private int result;
}
