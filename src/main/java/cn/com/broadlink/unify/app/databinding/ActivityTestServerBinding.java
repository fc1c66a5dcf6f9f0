/*
 * Gives typed access to the views of activity_test_server: two buttons, a save checkbox, a radio
 * group with four radio buttons, and a hint text. An instance comes from inflate, which creates
 * the layout, or from bind, which attaches to a root that is already inflated. Both call into
 * ViewDataBinding with R.layout.activity_test_server, and the concrete subclass passes the located
 * views into the constructor, after which the fields never change.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

/**
 * Base for activity_test_server; ActivityTestServerBindingImpl fills the views from the inflated layout.
 */
public abstract class ActivityTestServerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final Button download;

  /**
   * The radio buttons are also exposed as separate fields, so callers can read the selection
   * through this group or by checking each button.
   */
  @NonNull
  public final RadioGroup envRadioGroup;

  @NonNull
  public final RadioButton rbAmerica;

  @NonNull
  public final RadioButton rbEurope;

  @NonNull
  public final RadioButton rbRussia;

  @NonNull
  public final RadioButton rbToc;

  @NonNull
  public final TextView tvDebugHint;

  /**
   * The nine views arrive in a fixed order. Two Buttons and four RadioButtons share types, so a
   * reordered argument list would compile yet wire the wrong views.
   */
  public ActivityTestServerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClear, CheckBox cbSave, Button download, RadioGroup envRadioGroup, RadioButton rbAmerica, RadioButton rbEurope, RadioButton rbRussia, RadioButton rbToc, TextView tvDebugHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.cbSave = cbSave;
    this.download = download;
    this.envRadioGroup = envRadioGroup;
    this.rbAmerica = rbAmerica;
    this.rbEurope = rbEurope;
    this.rbRussia = rbRussia;
    this.rbToc = rbToc;
    this.tvDebugHint = tvDebugHint;
  }

  @NonNull
  public static ActivityTestServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_test_server, adds it to root only when
    // attachToRoot is true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityTestServerBinding>inflateInternal(inflater, R.layout.activity_test_server, root, attachToRoot, component);
  }

  public static ActivityTestServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id picking this binding type, so the id passed here must stay
    // activity_test_server.
    return (ActivityTestServerBinding) bind(component, view, R.layout.activity_test_server);
  }
}
