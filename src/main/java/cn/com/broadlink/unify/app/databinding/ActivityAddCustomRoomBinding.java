/*
 * Wires the add-custom-room layout to typed view references. bind looks up the room-name input and
 * its error text inside a view that already exists. Both inflate overloads build the layout first
 * and then go through bind. A missing view stops binding with an exception naming its ID, so a
 * returned object holds two non-null views and a LinearLayout root.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddCustomRoomBinding {
    private final LinearLayout rootView;
    public final BLInputTextView inputRoomname;
    public final TextView tvErrorRoomname;

    private ActivityAddCustomRoomBinding(LinearLayout linearLayout, BLInputTextView bLInputTextView, TextView textView) {
        this.rootView = linearLayout;
        this.inputRoomname = bLInputTextView;
        this.tvErrorRoomname = textView;
    }

    /**
     * The variable i tracks the ID being looked up. If input_roomname is found but the second
     * lookup returns null, i is R.id.tv_error_roomname when the exception is built, so the message
     * names that view.
     */
    public static ActivityAddCustomRoomBinding bind(View view) {
        int i = R.id.input_roomname;
        BLInputTextView bLInputTextView = (BLInputTextView) ViewBindings.findChildViewById(view, i);
        if (bLInputTextView != null) {
            i = R.id.tv_error_roomname;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ActivityAddCustomRoomBinding((LinearLayout) view, bLInputTextView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAddCustomRoomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself when z is true, so viewGroup must
     * be non-null in that case.
     */
    public static ActivityAddCustomRoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_add_custom_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
