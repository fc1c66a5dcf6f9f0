/*
 * Wraps one inflated activity_app_fae view tree and exposes its root plus 31 required descendant
 * views as final fields. Both inflate methods load the layout without attaching it, add it to the
 * parent only when asked, and pass the root to bind. bind looks up each required id in a fixed
 * order and builds the instance through the private constructor. If any view is missing, bind
 * throws a NullPointerException that names that view's id and creates no object.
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
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityAppFaeBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts whatever root it receives to
   * LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a non-null reference to a view under rootView that bind found by the id
   * spelled as the field name in snake case, e.g. imgEmail from R.id.img_email and tvGlobalTip
   * from R.id.tv_global_tip.
   */
  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final LinearLayout llAusNew;

  @NonNull
  public final LinearLayout llChina;

  @NonNull
  public final LinearLayout llEmailTxt;

  @NonNull
  public final LinearLayout llEurope;

  @NonNull
  public final LinearLayout llIndiaUs;

  @NonNull
  public final LinearLayout llLatinAmerican;

  @NonNull
  public final LinearLayout llNorthAmerica;

  @NonNull
  public final LinearLayout llOtherSign;

  @NonNull
  public final LinearLayout llPhoneTxt;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvAusNew;

  @NonNull
  public final TextView tvAusNewNum;

  @NonNull
  public final TextView tvChina;

  @NonNull
  public final TextView tvChinaNum;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEurope;

  @NonNull
  public final TextView tvEuropeNum;

  @NonNull
  public final TextView tvGlobal;

  @NonNull
  public final TextView tvGlobalTip;

  @NonNull
  public final TextView tvIndiaUs;

  @NonNull
  public final TextView tvIndiaUsNum;

  @NonNull
  public final TextView tvLatinAmerican;

  @NonNull
  public final TextView tvLatinAmericanNum;

  @NonNull
  public final TextView tvNorthAmerica;

  @NonNull
  public final TextView tvNorthAmericaNum;

  @NonNull
  public final TextView tvOtherSign;

  @NonNull
  public final TextView tvOtherSignNum;

  @NonNull
  public final TextView tvServiceEmail;

  /**
   * Private, so bind is the only way to get an instance. bind passes its views positionally in
   * this exact order. Many neighbouring parameters share a type, so swapping two of them would
   * compile but wire the wrong views.
   */
  private ActivityAppFaeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmail,
      @NonNull ImageView imgPhone, @NonNull LinearLayout llAusNew, @NonNull LinearLayout llChina,
      @NonNull LinearLayout llEmailTxt, @NonNull LinearLayout llEurope,
      @NonNull LinearLayout llIndiaUs, @NonNull LinearLayout llLatinAmerican,
      @NonNull LinearLayout llNorthAmerica, @NonNull LinearLayout llOtherSign,
      @NonNull LinearLayout llPhoneTxt, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvAusNew, @NonNull TextView tvAusNewNum,
      @NonNull TextView tvChina, @NonNull TextView tvChinaNum, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvEurope, @NonNull TextView tvEuropeNum, @NonNull TextView tvGlobal,
      @NonNull TextView tvGlobalTip, @NonNull TextView tvIndiaUs, @NonNull TextView tvIndiaUsNum,
      @NonNull TextView tvLatinAmerican, @NonNull TextView tvLatinAmericanNum,
      @NonNull TextView tvNorthAmerica, @NonNull TextView tvNorthAmericaNum,
      @NonNull TextView tvOtherSign, @NonNull TextView tvOtherSignNum,
      @NonNull TextView tvServiceEmail) {
    this.rootView = rootView;
    this.imgEmail = imgEmail;
    this.imgPhone = imgPhone;
    this.llAusNew = llAusNew;
    this.llChina = llChina;
    this.llEmailTxt = llEmailTxt;
    this.llEurope = llEurope;
    this.llIndiaUs = llIndiaUs;
    this.llLatinAmerican = llLatinAmerican;
    this.llNorthAmerica = llNorthAmerica;
    this.llOtherSign = llOtherSign;
    this.llPhoneTxt = llPhoneTxt;
    this.rlEmail = rlEmail;
    this.rlPhone = rlPhone;
    this.tvAusNew = tvAusNew;
    this.tvAusNewNum = tvAusNewNum;
    this.tvChina = tvChina;
    this.tvChinaNum = tvChinaNum;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEurope = tvEurope;
    this.tvEuropeNum = tvEuropeNum;
    this.tvGlobal = tvGlobal;
    this.tvGlobalTip = tvGlobalTip;
    this.tvIndiaUs = tvIndiaUs;
    this.tvIndiaUsNum = tvIndiaUsNum;
    this.tvLatinAmerican = tvLatinAmerican;
    this.tvLatinAmericanNum = tvLatinAmericanNum;
    this.tvNorthAmerica = tvNorthAmerica;
    this.tvNorthAmericaNum = tvNorthAmericaNum;
    this.tvOtherSign = tvOtherSign;
    this.tvOtherSignNum = tvOtherSignNum;
    this.tvServiceEmail = tvServiceEmail;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind was given, so this is the view to place on screen or in a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityAppFaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppFaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params. With true the inflater
    // would return the parent instead of the layout's own top view, and bind needs that top view
    // as its root.
    View root = inflater.inflate(R.layout.activity_app_fae, parent, false);
    // If attachToParent is true, parent must be non-null, because a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppFaeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress. When a lookup fails, control leaves the
    // labelled block with id still set, so the message below names exactly the view that was not
    // found.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. Lookups stop at
    // the first missing view, so only one id is reported even when several are absent.
    missingId: {
      id = R.id.img_email;
      // findChildViewById searches the views below rootView, not rootView itself. A view that has
      // the id but a different class fails this cast with ClassCastException before the null check
      // runs.
      ImageView imgEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.ll_aus_new;
      LinearLayout llAusNew = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAusNew == null) {
        break missingId;
      }

      id = R.id.ll_china;
      LinearLayout llChina = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChina == null) {
        break missingId;
      }

      id = R.id.ll_email_txt;
      LinearLayout llEmailTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmailTxt == null) {
        break missingId;
      }

      id = R.id.ll_europe;
      LinearLayout llEurope = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEurope == null) {
        break missingId;
      }

      id = R.id.ll_india_us;
      LinearLayout llIndiaUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIndiaUs == null) {
        break missingId;
      }

      id = R.id.ll_latin_american;
      LinearLayout llLatinAmerican = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLatinAmerican == null) {
        break missingId;
      }

      id = R.id.ll_north_america;
      LinearLayout llNorthAmerica = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNorthAmerica == null) {
        break missingId;
      }

      id = R.id.ll_other_sign;
      LinearLayout llOtherSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtherSign == null) {
        break missingId;
      }

      id = R.id.ll_phone_txt;
      LinearLayout llPhoneTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhoneTxt == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RelativeLayout rlEmail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_aus_new;
      TextView tvAusNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAusNew == null) {
        break missingId;
      }

      id = R.id.tv_aus_new_num;
      TextView tvAusNewNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAusNewNum == null) {
        break missingId;
      }

      id = R.id.tv_china;
      TextView tvChina = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChina == null) {
        break missingId;
      }

      id = R.id.tv_china_num;
      TextView tvChinaNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChinaNum == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_europe;
      TextView tvEurope = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEurope == null) {
        break missingId;
      }

      id = R.id.tv_europe_num;
      TextView tvEuropeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEuropeNum == null) {
        break missingId;
      }

      id = R.id.tv_global;
      TextView tvGlobal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_global_tip;
      TextView tvGlobalTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalTip == null) {
        break missingId;
      }

      id = R.id.tv_india_us;
      TextView tvIndiaUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndiaUs == null) {
        break missingId;
      }

      id = R.id.tv_india_us_num;
      TextView tvIndiaUsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndiaUsNum == null) {
        break missingId;
      }

      id = R.id.tv_latin_american;
      TextView tvLatinAmerican = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatinAmerican == null) {
        break missingId;
      }

      id = R.id.tv_latin_american_num;
      TextView tvLatinAmericanNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatinAmericanNum == null) {
        break missingId;
      }

      id = R.id.tv_north_america;
      TextView tvNorthAmerica = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNorthAmerica == null) {
        break missingId;
      }

      id = R.id.tv_north_america_num;
      TextView tvNorthAmericaNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNorthAmericaNum == null) {
        break missingId;
      }

      id = R.id.tv_other_sign;
      TextView tvOtherSign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSign == null) {
        break missingId;
      }

      id = R.id.tv_other_sign_num;
      TextView tvOtherSignNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSignNum == null) {
        break missingId;
      }

      id = R.id.tv_service_email;
      TextView tvServiceEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceEmail == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded, so every argument is non-null. The root is
      // cast to LinearLayout here, after the children have been checked.
      return new ActivityAppFaeBinding((LinearLayout) rootView, imgEmail, imgPhone, llAusNew,
          llChina, llEmailTxt, llEurope, llIndiaUs, llLatinAmerican, llNorthAmerica, llOtherSign,
          llPhoneTxt, rlEmail, rlPhone, tvAusNew, tvAusNewNum, tvChina, tvChinaNum, tvEmailAddress,
          tvEurope, tvEuropeNum, tvGlobal, tvGlobalTip, tvIndiaUs, tvIndiaUsNum, tvLatinAmerican,
          tvLatinAmericanNum, tvNorthAmerica, tvNorthAmericaNum, tvOtherSign, tvOtherSignNum,
          tvServiceEmail);
    }
    // getResourceName returns package:type/entry. For example, if img_email is found but img_phone
    // is not, id is R.id.img_phone and the message ends in :id/img_phone. An id these resources
    // don't know would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any instance exists, so callers never hold a binding with
    // some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
