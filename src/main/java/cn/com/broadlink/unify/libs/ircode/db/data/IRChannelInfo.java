/*
 * ORMLite maps this class to the IRChannelInfo table, one column per annotated field. Rows belong
 * to a device only through the plain deviceId string; there is no foreign key. ORMLite builds rows
 * through the implicit no-argument constructor.
 */
package cn.com.broadlink.unify.libs.ircode.db.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A channel of an IR device: its name and serial number, kept per device.
 */
@DatabaseTable(tableName = "IRChannelInfo")
public class IRChannelInfo {

    /**
     * ORMLite assigns the id when the row is inserted. The boxed Long lets an unsaved object show
     * null here instead of 0.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private String deviceId;

    @DatabaseField
    private String name;

    @DatabaseField
    private int serialnum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSerialnum() {
        return serialnum;
    }

    public void setSerialnum(int serialnum) {
        this.serialnum = serialnum;
    }
}
