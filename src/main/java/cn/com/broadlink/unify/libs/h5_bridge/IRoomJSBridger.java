/*
 * A single synchronous lookup: a room id goes in and a JSON string comes out.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

/**
 * Room data for the H5 bridge, as the JSON string handed to the page.
 */
public interface IRoomJSBridger {

    String roomInfo(String roomId);
}
