/*
 * One step of a scene action list, identified by a type string such as the values in
 * IFTTTConstants.ActionTypes. Its settings are kept as a JSON string in data, which dataInfo
 * parses into a caller-chosen class and setDataInfo fills from any object. delay and order travel
 * with the step. The generic type is not written to a Parcel, so a rebuilt object is raw and the
 * caller supplies the class again when reading data.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

public class IFTActionData<T> implements Parcelable {

    /**
     * type : notify/devControl/sceneControl/timeDelay
     * data : {}
     * delay : 0
     * order : 0
     */

    private String type;
    private String data;
    private int delay;
    private int order;

    /**
     * Returns null when data or clazz is absent, and also when fastjson cannot parse the text, so
     * a null result does not tell a missing value from a malformed one.
     */
    public T dataInfo(Class<T> clazz) {
        if (getData() != null && clazz != null) {
            try {
                return JSON.parseObject(getData(), clazz);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * A null argument leaves the existing data unchanged instead of clearing it.
     */
    public void setDataInfo(Object obj) {
        if (obj != null) {
            setData(JSON.toJSONString(obj));
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, data, delay and order in this order; the Parcel constructor reads them back in
     * the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.data);
        dest.writeInt(this.delay);
        dest.writeInt(this.order);
    }

    public IFTActionData() {
    }

    public IFTActionData(Parcel in) {
        this.type = in.readString();
        this.data = in.readString();
        this.delay = in.readInt();
        this.order = in.readInt();
    }

    /**
     * Raw-typed creator, since the type argument does not survive parcelling.
     */
    public static final Creator<IFTActionData> CREATOR = new Creator<IFTActionData>() {
        @Override
        public IFTActionData createFromParcel(Parcel source) {
            return new IFTActionData(source);
        }

        @Override
        public IFTActionData[] newArray(int size) {
            return new IFTActionData[size];
        }
    };
}
