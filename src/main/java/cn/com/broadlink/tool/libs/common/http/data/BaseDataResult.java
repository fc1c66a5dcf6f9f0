package cn.com.broadlink.tool.libs.common.http.data;

import com.alibaba.fastjson.JSON;

/**
 * A cloud answer with a data part.
 */
public class BaseDataResult<T> extends BaseResult {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The data part as the given class; data parsed untyped (JSON) is converted. */
    public T dataInfo(Class<T> clazz) {
        if (data == null || clazz.isInstance(data)) {
            return data;
        }
        String json = data instanceof String ? (String) data : JSON.toJSONString(data);
        return JSON.parseObject(json, clazz);
    }
}
