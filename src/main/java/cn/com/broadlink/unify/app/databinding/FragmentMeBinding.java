/*
 * Holds typed references to the views of the fragment_me layout: a LinearLayout root with two
 * images, a list, a notification row with an unread marker, and two text views. Callers either
 * inflate the layout or pass an existing root to bind, which looks up every required child by id.
 * The binding is built only once all seven children are found, and it keeps no state beyond those
 * references.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class FragmentMeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMe;

    @NonNull
    public final RecyclerView meRecyclerView;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView txtMe;

    /**
     * Typed as plain View, so any widget class carrying this id in the layout is accepted.
     */
    @NonNull
    public final View vNotificationUnread;

    private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivMe, @NonNull RecyclerView meRecyclerView,
            @NonNull RelativeLayout rlNotification, @NonNull TextView tvName,
            @NonNull TextView txtMe, @NonNull View vNotificationUnread) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivMe = ivMe;
        this.meRecyclerView = meRecyclerView;
        this.rlNotification = rlNotification;
        this.tvName = tvName;
        this.txtMe = txtMe;
        this.vNotificationUnread = vNotificationUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root afterwards, so layout params still come
        // from parent when one is given. attachToParent true with a null parent fails with a
        // NullPointerException on addView.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labelled block
        // leaves id on the first view not found; a missing tv_name, for example, leaves id equal
        // to R.id.tv_name.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_me;
            ImageView ivMe = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMe == null) {
                break missingId;
            }

            id = R.id.me_recyclerView;
            RecyclerView meRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (meRecyclerView == null) {
                break missingId;
            }

            id = R.id.rl_notification;
            RelativeLayout rlNotification = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.txt_me;
            TextView txtMe = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMe == null) {
                break missingId;
            }

            id = R.id.v_notification_unread;
            View vNotificationUnread = ViewBindings.findChildViewById(rootView, id);
            if (vNotificationUnread == null) {
                break missingId;
            }

            // The cast assumes the passed view is the layout's LinearLayout root; any other view
            // type throws ClassCastException.
            return new FragmentMeBinding((LinearLayout) rootView, ivIcon, ivMe, meRecyclerView,
                    rlNotification, tvName, txtMe, vNotificationUnread);
        }
        // Turns the failing id into its resource name for the message; getResourceName itself
        // throws if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
