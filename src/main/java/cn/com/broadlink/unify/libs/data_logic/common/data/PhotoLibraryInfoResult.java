/*
 * Adds an images list to BaseResult's fields; the list stays null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.common.data;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import java.util.List;

/** The pictures the cloud offers for device icons, as addresses. */
public class PhotoLibraryInfoResult extends BaseResult {
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
