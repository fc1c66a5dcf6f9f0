/*
 * Holds one file path string, null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.common.data;

public class DataUploadFile {
    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
