/*
 * Binds the views of the event time-setting layout to typed fields so callers skip repeated id
 * lookups. Either inflate overload creates the layout and hands its root to bind, or a caller with
 * an already inflated root calls bind directly. bind looks up the repeat item and the hour and
 * minute pickers, and the object it returns holds only those references.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.uiwidget.NumberPickerView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityEventSetTimeBinding {
    private final LinearLayout rootView;
    public final BLSingleItemView sivRepeat;
    public final NumberPickerView wheelHour;
    public final NumberPickerView wheelMin;

    /**
     * Private, so bind is the only caller, and every field it sets is non-null.
     */
    private ActivityEventSetTimeBinding(LinearLayout rootView,
                                        BLSingleItemView sivRepeat,
                                        NumberPickerView wheelHour,
                                        NumberPickerView wheelMin) {
        this.rootView = rootView;
        this.sivRepeat = sivRepeat;
        this.wheelHour = wheelHour;
        this.wheelMin = wheelMin;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from one and stays detached.
     */
    public static ActivityEventSetTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEventSetTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the root is added afterwards, so a
        // null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_event_set_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEventSetTimeBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // A break leaves id at the lookup that failed: with siv_repeat present and wheel_hour
        // absent, id equals R.id.wheel_hour on exit and wheel_min is never searched.
        missingId: {
            id = R.id.siv_repeat;
            BLSingleItemView sivRepeat = ViewBindings.findChildViewById(rootView, id);
            if (sivRepeat == null) {
                break missingId;
            }

            id = R.id.wheel_hour;
            NumberPickerView wheelHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelHour == null) {
                break missingId;
            }

            id = R.id.wheel_min;
            NumberPickerView wheelMin = ViewBindings.findChildViewById(rootView, id);
            if (wheelMin == null) {
                break missingId;
            }

            // Runs only when all three lookups succeed; a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new ActivityEventSetTimeBinding((LinearLayout) rootView, sivRepeat, wheelHour,
                    wheelMin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
