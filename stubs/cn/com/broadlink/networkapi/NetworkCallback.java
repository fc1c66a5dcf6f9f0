// Stand-in for the device SDK's cn.com.broadlink.networkapi.NetworkCallback: how the SDK reads and
// writes a device's private data through the app.
package cn.com.broadlink.networkapi;

public interface NetworkCallback {

    String readPrivateData(int deviceType, String dataKey);

    String writePrivateData(int deviceType, String dataKey, String data);
}
