/*
 * Gives typed access to the views of the dialog_scene_more_set layout: an input field inside a
 * name-input group, clear and save icons, a delete text, a title and a divider. Both inflate
 * overloads inflate the layout detached and then delegate to bind. bind resolves seven child views
 * in a fixed order and throws as soon as one is absent, so a holder never carries a null field.
 * The root is exposed through getRoot as a FrameLayout.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class DialogSceneMoreSetBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout groupNameInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivide;

  private DialogSceneMoreSetBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout groupNameInput, @NonNull ImageView ivClear, @NonNull ImageView ivSave,
      @NonNull TextView tvDelete, @NonNull TextView tvTitle, @NonNull View vDivide) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.groupNameInput = groupNameInput;
    this.ivClear = ivClear;
    this.ivSave = ivSave;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.vDivide = vDivide;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is always the layout root; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_scene_more_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneMoreSetBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the error below reports exactly the first
    // lookup that came back null. The order of the steps decides which id is named when several
    // are missing: with both iv_clear and tv_delete absent, only iv_clear is reported.
    missingId: {
      id = R.id.et_input;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.group_name_input;
      LinearLayout groupNameInput = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.group_name_input);
      if (groupNameInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_save);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, R.id.v_divide);
      if (vDivide == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new DialogSceneMoreSetBinding((FrameLayout) rootView, etInput, groupNameInput, ivClear,
          ivSave, tvDelete, tvTitle, vDivide);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/v_divide, so the message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
