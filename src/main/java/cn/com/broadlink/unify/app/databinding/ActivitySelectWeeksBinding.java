/*
 * Binds the activity_select_weeks layout: seven day-of-week item views laid out in a LinearLayout
 * root, one field per day. Both inflate overloads create the tree and call bind, which can also be
 * used on an existing tree. bind looks up all seven ids and either builds an instance whose fields
 * never change, or throws a NullPointerException naming the first missing id. Callers read and set
 * the state of each day item through these fields and show the tree via getRoot.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ActivitySelectWeeksBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLSingleItemView sivFriday;

    @NonNull
    public final BLSingleItemView sivMonday;

    @NonNull
    public final BLSingleItemView sivSaturday;

    @NonNull
    public final BLSingleItemView sivSunday;

    @NonNull
    public final BLSingleItemView sivThursday;

    @NonNull
    public final BLSingleItemView sivTuesday;

    @NonNull
    public final BLSingleItemView sivWednesday;

    /**
     * All seven day parameters share the type BLSingleItemView, so their position alone decides
     * which field each view lands in; the order is Friday, Monday, Saturday, Sunday, Thursday,
     * Tuesday, Wednesday. A reordered argument in bind would still compile but put a day's view in
     * another day's field.
     */
    private ActivitySelectWeeksBinding(@NonNull LinearLayout rootView,
      @NonNull BLSingleItemView sivFriday, @NonNull BLSingleItemView sivMonday,
      @NonNull BLSingleItemView sivSaturday, @NonNull BLSingleItemView sivSunday,
      @NonNull BLSingleItemView sivThursday, @NonNull BLSingleItemView sivTuesday,
      @NonNull BLSingleItemView sivWednesday) {
        this.rootView = rootView;
        this.sivFriday = sivFriday;
        this.sivMonday = sivMonday;
        this.sivSaturday = sivSaturday;
        this.sivSunday = sivSunday;
        this.sivThursday = sivThursday;
        this.sivTuesday = sivTuesday;
        this.sivWednesday = sivWednesday;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectWeeksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectWeeksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation; attaching is handled by the check
        // that follows.
        View root = inflater.inflate(R.layout.activity_select_weeks, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectWeeksBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run in alphabetical order of the day names rather than calendar order. If a
        // layout lacked both siv_monday and siv_friday, the error would report siv_friday, since
        // it is checked first.
        missingId: {
            id = R.id.siv_friday;
            BLSingleItemView sivFriday = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivFriday == null) {
                break missingId;
            }

            id = R.id.siv_monday;
            BLSingleItemView sivMonday = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivMonday == null) {
                break missingId;
            }

            id = R.id.siv_saturday;
            BLSingleItemView sivSaturday = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivSaturday == null) {
                break missingId;
            }

            id = R.id.siv_sunday;
            BLSingleItemView sivSunday = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivSunday == null) {
                break missingId;
            }

            id = R.id.siv_thursday;
            BLSingleItemView sivThursday = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivThursday == null) {
                break missingId;
            }

            id = R.id.siv_tuesday;
            BLSingleItemView sivTuesday = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivTuesday == null) {
                break missingId;
            }

            id = R.id.siv_wednesday;
            BLSingleItemView sivWednesday = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivWednesday == null) {
                break missingId;
            }

            // The arguments follow the same alphabetical order as the constructor; the root must
            // be a LinearLayout, or this cast throws ClassCastException.
            return new ActivitySelectWeeksBinding((LinearLayout) rootView, sivFriday, sivMonday,
                sivSaturday, sivSunday, sivThursday, sivTuesday, sivWednesday);
        }
        // id still holds the lookup that failed, so the message carries that view's full resource
        // name, for example one ending in id/siv_tuesday.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
