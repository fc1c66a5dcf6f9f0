/*
 * A single synchronous lookup: a family id goes in and a JSON string comes out.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Family data for the H5 bridge, as the JSON string handed to the page.
 */
public interface IFamilyJSBridger {

    String familyInfo(String familyId);
}
