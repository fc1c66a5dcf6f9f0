/*
 * Binds the repeat-type choice layout, four single-item rows, to typed fields. inflate builds the
 * layout and delegates to bind, which resolves the rows in the order customize, everyday, weekday,
 * weekends and constructs the binding only when all four exist; the binding holds the references
 * and no other state.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityEventTimeRepeateTypeBinding {
    /**
     * Same object returned by getRoot and getRootLayout; only the declared type differs.
     */
    private final LinearLayout rootView;
    public final BLSingleItemView sivCustomize;
    public final BLSingleItemView sivEveryday;
    public final BLSingleItemView sivWeekday;
    public final BLSingleItemView sivWeekends;

    /**
     * Only bind calls this, after every lookup has returned non-null, so all four row fields are
     * set.
     */
    private ActivityEventTimeRepeateTypeBinding(LinearLayout rootView,
                                                BLSingleItemView sivCustomize,
                                                BLSingleItemView sivEveryday,
                                                BLSingleItemView sivWeekday,
                                                BLSingleItemView sivWeekends) {
        this.rootView = rootView;
        this.sivCustomize = sivCustomize;
        this.sivEveryday = sivEveryday;
        this.sivWeekday = sivWeekday;
        this.sivWeekends = sivWeekends;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Same as inflating into a null parent without attaching; the root is detached and gets no
     * parent layout params.
     */
    public static ActivityEventTimeRepeateTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEventTimeRepeateTypeBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent,
                                                              boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it, while
        // attaching stays a separate addView step that needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_event_time_repeate_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEventTimeRepeateTypeBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so after a break it names the missing row; if
        // siv_everyday is absent the error names siv_everyday, and the weekday and weekends rows
        // are never searched.
        missingId: {
            id = R.id.siv_customize;
            BLSingleItemView sivCustomize = ViewBindings.findChildViewById(rootView, id);
            if (sivCustomize == null) {
                break missingId;
            }

            id = R.id.siv_everyday;
            BLSingleItemView sivEveryday = ViewBindings.findChildViewById(rootView, id);
            if (sivEveryday == null) {
                break missingId;
            }

            id = R.id.siv_weekday;
            BLSingleItemView sivWeekday = ViewBindings.findChildViewById(rootView, id);
            if (sivWeekday == null) {
                break missingId;
            }

            id = R.id.siv_weekends;
            BLSingleItemView sivWeekends = ViewBindings.findChildViewById(rootView, id);
            if (sivWeekends == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new ActivityEventTimeRepeateTypeBinding((LinearLayout) rootView, sivCustomize,
                    sivEveryday, sivWeekday, sivWeekends);
        }
        // The resource name has the form package:id/entry, so the message shows the layout id
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
