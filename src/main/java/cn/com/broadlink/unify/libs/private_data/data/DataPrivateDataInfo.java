/*
 * A plain bean pairing a mkeyid string with its content string; both are stored exactly as given
 * and stay null until set.
 */
package cn.com.broadlink.unify.libs.private_data.data;

/**
 * One private data item of the family: its key (mkeyid) and content.
 */
public class DataPrivateDataInfo {

    private String mkeyid;
    private String content;

    public String getMkeyid() {
        return mkeyid;
    }

    public void setMkeyid(String mkeyid) {
        this.mkeyid = mkeyid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
