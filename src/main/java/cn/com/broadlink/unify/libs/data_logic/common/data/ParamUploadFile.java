/*
 * Plain holder for one mtag string with a getter and setter.
 */
package cn.com.broadlink.unify.libs.data_logic.common.data;

public class ParamUploadFile {
    public String getMtag() {
        return mtag;
    }

    public void setMtag(String mtag) {
        this.mtag = mtag;
    }

    private String mtag;
}
