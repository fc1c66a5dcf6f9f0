/*
 * Holds a module name and its version. Both are set once in the constructor and read through the
 * two getters, and either one is null if null was passed.
 */
package cn.com.broadlink.unify.app.device.data;

/**
 * One software module of a device as the upgrade list shows it: its name and version.
 */
public class DeviceModule {

    private String name;

    private String version;

    public DeviceModule(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
