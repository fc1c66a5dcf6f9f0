/*
 * A data-binding lookup table for two layouts. getDataBinder first maps the resource id to a local
 * constant, then checks the root view's tag and builds the matching binding class. getLayoutId
 * goes the other way, from tag string to resource id. The static block fills all three tables
 * before any call is made.
 */
package cn.com.broadlink.uiwidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import cn.com.broadlink.uiwidget.databinding.DialogCaptchaAlertBindingImpl;
import cn.com.broadlink.uiwidget.databinding.DialogInputPasswordBindingImpl;

/**
 * Maps this module's data-binding layouts (dialog_captcha_alert, dialog_input_password) to their
 * binding classes, by the "layout/<name>_0" tag on each root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DIALOGCAPTCHAALERT = 1;
    private static final int LAYOUT_DIALOGINPUTPASSWORD = 2;

    /**
     * Maps resource id to local constant. SparseIntArray returns 0 for an unknown id, and the
     * check in getDataBinder treats 0 as a layout this mapper does not know.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(2);
    private static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_captcha_alert, LAYOUT_DIALOGCAPTCHAALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_password, LAYOUT_DIALOGINPUTPASSWORD);
        LAYOUT_IDS.put("layout/dialog_captcha_alert_0", R.layout.dialog_captcha_alert);
        LAYOUT_IDS.put("layout/dialog_input_password_0", R.layout.dialog_input_password);
        BR_NAMES.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A known layout with an untagged root throws rather than returning null, because the tag
        // is what selects the binding.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_DIALOGCAPTCHAALERT:
                // The tag must match exactly, including the _0 suffix; any other value throws
                // IllegalArgumentException naming the tag received.
                if ("layout/dialog_captcha_alert_0".equals(tag)) {
                    return new DialogCaptchaAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_captcha_alert is invalid. Received: " + tag);
            case LAYOUT_DIALOGINPUTPASSWORD:
                if ("layout/dialog_input_password_0".equals(tag)) {
                    return new DialogInputPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_input_password is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: a layout with several root views gets no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag gives 0.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all"; any other id gives null.
        return BR_NAMES.get(localId);
    }
}
