/*
 * Declares a type with no fields or methods.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

public class BLSubmoduleVersionInfo {
}
