/*
 * Declares an empty final class with no fields or methods.
 */
package cn.com.broadlink.unify.libs.data_logic.family.data;

public final class RefreshAllFamily {
}
