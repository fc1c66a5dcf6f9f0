/*
 * Holds the source string parsed from a scene's extend JSON and answers whether it names this app.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.db.data;

/**
 * Parsed from a scene's extend JSON: which app made the scene.
 */
public class BLSceneExtendInfo {
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Whether the scene was made in this app.
     */
    public boolean sourceApp() {
        // Calling equals on the literal makes a null source give false instead of throwing.
        return "app".equals(source);
    }
}
