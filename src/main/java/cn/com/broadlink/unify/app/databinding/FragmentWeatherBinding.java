/*
 * Wraps the weather layout: a RelativeLayout root holding a weather icon and two TextViews for the
 * area and the weather text. The root is exposed a second time as rlWeather. bind resolves the
 * three children in order and throws a NullPointerException naming the first one it cannot find.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class FragmentWeatherBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivWeather;
    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final RelativeLayout rlWeather;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvWeather;

    private FragmentWeatherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWeather,
            @NonNull RelativeLayout rlWeather, @NonNull TextView tvArea,
            @NonNull TextView tvWeather) {
        this.rootView = rootView;
        this.ivWeather = ivWeather;
        this.rlWeather = rlWeather;
        this.tvArea = tvArea;
        this.tvWeather = tvWeather;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards only when asked; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the error can name it; rlWeather needs no id because it
        // is never searched for.
        int id;
        missingId: {
            id = R.id.iv_weather;
            // Searches the root's descendants only, so an id placed on the root itself would not
            // be found.
            ImageView ivWeather = ViewBindings.findChildViewById(rootView, R.id.iv_weather);
            if (ivWeather == null) {
                break missingId;
            }

            // Reuses the root instead of searching for it, so rlWeather can never be the missing
            // view.
            RelativeLayout rlWeather = (RelativeLayout) rootView;

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, R.id.tv_area);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView tvWeather = ViewBindings.findChildViewById(rootView, R.id.tv_weather);
            if (tvWeather == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rlWeather.
            return new FragmentWeatherBinding((RelativeLayout) rootView, ivWeather, rlWeather,
                    tvArea, tvWeather);
        }
        // A missing tv_area produces a message ending in id/tv_area.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
