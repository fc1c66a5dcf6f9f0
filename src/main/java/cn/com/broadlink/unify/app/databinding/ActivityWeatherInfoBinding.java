/*
 * Holds typed references to the views of the activity_weather_info layout: two image views, six
 * text views, and the root, which also appears as llContent. inflate creates the layout and hands
 * the root to bind. bind resolves each child by id in declaration order and builds the binding
 * only when all eight are found; otherwise it throws a NullPointerException naming the first
 * missing id. The root must be a LinearLayout, since both llContent and the root field are casts
 * of it.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityWeatherInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Refers to the root view itself, not a separate child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvHum;

  @NonNull
  public final TextView tvHumHint;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempHint;

  @NonNull
  public final TextView tvWeather;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityWeatherInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivWeather, @NonNull LinearLayout llContent, @NonNull TextView tvChange,
      @NonNull TextView tvHum, @NonNull TextView tvHumHint, @NonNull TextView tvTemp,
      @NonNull TextView tvTempHint, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivWeather = ivWeather;
    this.llContent = llContent;
    this.tvChange = tvChange;
    this.tvHum = tvHum;
    this.tvHumHint = tvHumHint;
    this.tvTemp = tvTemp;
    this.tvTempHint = tvTempHint;
    this.tvWeather = tvWeather;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The cast requires an ImageView under iv_back; a different type throws ClassCastException
      // rather than the missing-view error.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_weather);
      if (ivWeather == null) {
        break missingId;
      }

      // The root is cast here, after the two image lookups but before the text views, so a wrong
      // root type fails before tv_change is checked. id is not changed because nothing is looked
      // up.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_change;
      TextView tvChange = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_change);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_hum;
      TextView tvHum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hum);
      if (tvHum == null) {
        break missingId;
      }

      // If tv_hum is present but tv_hum_hint is not, the block breaks with id equal to
      // R.id.tv_hum_hint, and the message names tv_hum_hint.
      id = R.id.tv_hum_hint;
      TextView tvHumHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hum_hint);
      if (tvHumHint == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_hint;
      TextView tvTempHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp_hint);
      if (tvTempHint == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_weather);
      if (tvWeather == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point; the root is cast again for the root field.
      return new ActivityWeatherInfoBinding((LinearLayout) rootView, ivBack, ivWeather, llContent,
          tvChange, tvHum, tvHumHint, tvTemp, tvTempHint, tvWeather);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
