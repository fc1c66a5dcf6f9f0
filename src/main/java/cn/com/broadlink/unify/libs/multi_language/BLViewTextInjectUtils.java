/*
 * Fills fields marked with BLViewInject in an Activity or Fragment. For each marked field it finds
 * the view by id and stores it in the field. It then sets the view's text and hint from
 * BLMultiResourceFactory. Activities pass no content view, so their findViewById is called by
 * reflection; fragments search the inflated root view.
 */
package cn.com.broadlink.unify.libs.multi_language;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BLViewTextInjectUtils {

    public void injectViews(Activity activity) {
        injectAcivityViews(activity);
    }

    public void injectViews(Fragment fragment, View contentView) {
        injectObjectViews(fragment, contentView);
    }

    public void onDestory() {

    }

    public void setViewText(View view, int textId) {
        setViewText(view, textId, 0);
    }

    /**
     * Passes 0 as the text id, so only the hint is looked up and set.
     */
    public void setViewHint(View view, int textId) {
        setViewText(view, 0, textId);
    }

    private void injectObjectViews(Object o, View contentView) {

        Class<?> clazz = o.getClass();
        // getDeclaredFields covers only the runtime class's own fields, so marked fields in a
        // superclass are not injected.
        Field[] fields = clazz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            BLViewInject viewInject = field.getAnnotation(BLViewInject.class);
            if (viewInject != null) {
                int viewId = viewInject.id();
                Object viewObject = null;
                try {

                    if (contentView != null) {
                        // 使用fragment
                        viewObject = contentView.findViewById(viewId);
                    } else {
                        // 使用activity
                        Method method = clazz.getMethod("findViewById", int.class);
                        viewObject = method.invoke(o, viewId);
                    }

                    field.setAccessible(true);
                    // The field is set even when no view matched the id, which leaves it null. A
                    // view whose type doesn't fit the field raises IllegalArgumentException, and
                    // the catches below don't handle it.
                    field.set(o, viewObject);

                    int textId = viewInject.textKey();
                    int hintId = viewInject.hintKey();
                    if (viewObject != null) {
                        // Both keys default to 0, and 0 means "don't touch"; text() also returns
                        // null for 0.
                        if (textId != 0 || hintId != 0) {
                            setViewText((View) viewObject, textId, hintId);
                        }
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置view的文字
     */
    public void setViewText(View view, int textId, int hintId) {
        String text = BLMultiResourceFactory.text(textId);
        String hint = BLMultiResourceFactory.text(hintId);
        // Null results leave the existing text or hint as it is. That happens for id 0 or a failed
        // lookup.
        if (view instanceof TextView) {
            if (text != null) {
                ((TextView) view).setText(text);
            }
            if (hint != null) {
                ((TextView) view).setHint(hint);
            }
        } else {
            try {
                if (text != null) {
                    // Views that aren't TextViews need a public setText or setHint taking exactly
                    // String. If none exists, NoSuchMethodException is printed and nothing
                    // changes.
                    Method setTextMethod = view.getClass().getMethod("setText", String.class);
                    setTextMethod.invoke(view, text);
                }
                if (hint != null) {
                    Method setHintMethod = view.getClass().getMethod("setHint", String.class);
                    setHintMethod.invoke(view, hint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void injectAcivityViews(Activity o) {
        injectObjectViews(o, null);
    }

}
