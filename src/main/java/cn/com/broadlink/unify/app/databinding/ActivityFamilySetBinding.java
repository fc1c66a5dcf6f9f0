/*
 * Holds typed references to the activity_family_set layout: a ScrollView root and fourteen
 * required children, made up of one ImageView, six BLSingleItemView items and seven TextViews.
 * inflate turns the layout into a view tree, attaches it to a parent only when asked, and passes
 * the root to bind. bind looks up every child by ID in a fixed order and calls the private
 * constructor only after all are found, so each public field is non-null for the instance's life.
 * A child that cannot be found stops binding with a NullPointerException that names its resource
 * ID.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ActivityFamilySetBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ScrollView, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivFamilyIcon;

  /**
   * The six BLSingleItemView fields come from IDs prefixed siv_. bind casts each lookup result to
   * that class, so a view of another class under one of those IDs fails with ClassCastException.
   */
  @NonNull
  public final BLSingleItemView sivAdmin;

  @NonNull
  public final BLSingleItemView sivDeleteFamily;

  @NonNull
  public final BLSingleItemView sivFamilyName;

  @NonNull
  public final BLSingleItemView sivFamilyPosition;

  @NonNull
  public final BLSingleItemView sivNumberManage;

  @NonNull
  public final BLSingleItemView sivRoomManage;

  @NonNull
  public final TextView tvFamilyDevice;

  @NonNull
  public final TextView tvFamilyDeviceCount;

  @NonNull
  public final TextView tvFamilyMember;

  @NonNull
  public final TextView tvFamilyMemberCount;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyRoom;

  @NonNull
  public final TextView tvFamilyRoomCount;

  /**
   * Private and reached only from bind. The arguments follow the lookup order in bind, and since
   * many share a type, a reordered call would still compile but attach fields to the wrong views.
   */
  private ActivityFamilySetBinding(@NonNull ScrollView rootView, @NonNull ImageView ivFamilyIcon,
      @NonNull BLSingleItemView sivAdmin, @NonNull BLSingleItemView sivDeleteFamily,
      @NonNull BLSingleItemView sivFamilyName, @NonNull BLSingleItemView sivFamilyPosition,
      @NonNull BLSingleItemView sivNumberManage, @NonNull BLSingleItemView sivRoomManage,
      @NonNull TextView tvFamilyDevice, @NonNull TextView tvFamilyDeviceCount,
      @NonNull TextView tvFamilyMember, @NonNull TextView tvFamilyMemberCount,
      @NonNull TextView tvFamilyName, @NonNull TextView tvFamilyRoom,
      @NonNull TextView tvFamilyRoomCount) {
    this.rootView = rootView;
    this.ivFamilyIcon = ivFamilyIcon;
    this.sivAdmin = sivAdmin;
    this.sivDeleteFamily = sivDeleteFamily;
    this.sivFamilyName = sivFamilyName;
    this.sivFamilyPosition = sivFamilyPosition;
    this.sivNumberManage = sivNumberManage;
    this.sivRoomManage = sivRoomManage;
    this.tvFamilyDevice = tvFamilyDevice;
    this.tvFamilyDeviceCount = tvFamilyDeviceCount;
    this.tvFamilyMember = tvFamilyMember;
    this.tvFamilyMemberCount = tvFamilyMemberCount;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyRoom = tvFamilyRoom;
    this.tvFamilyRoomCount = tvFamilyRoomCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added below, and
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_family_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySetBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the error path can report which lookup failed.
    int id;
    // Any lookup returning null breaks straight to the throw after the block, skipping the
    // constructor. The fourteen checks run top to bottom, so only the first missing ID is ever
    // reported.
    missingId: {
      // iv_family_icon is the same ID constant that ActivityFamilyWelcomeBinding looks up. Each
      // search is confined to the rootView it is given, so the two bindings do not see each
      // other's views.
      id = R.id.iv_family_icon;
      ImageView ivFamilyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyIcon == null) {
        break missingId;
      }

      id = R.id.siv_admin;
      BLSingleItemView sivAdmin = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivAdmin == null) {
        break missingId;
      }

      id = R.id.siv_delete_family;
      BLSingleItemView sivDeleteFamily = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivDeleteFamily == null) {
        break missingId;
      }

      id = R.id.siv_family_name;
      BLSingleItemView sivFamilyName = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivFamilyName == null) {
        break missingId;
      }

      id = R.id.siv_family_position;
      BLSingleItemView sivFamilyPosition = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivFamilyPosition == null) {
        break missingId;
      }

      id = R.id.siv_number_manage;
      BLSingleItemView sivNumberManage = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivNumberManage == null) {
        break missingId;
      }

      id = R.id.siv_room_manage;
      BLSingleItemView sivRoomManage = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivRoomManage == null) {
        break missingId;
      }

      id = R.id.tv_family_device;
      TextView tvFamilyDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyDevice == null) {
        break missingId;
      }

      id = R.id.tv_family_device_count;
      TextView tvFamilyDeviceCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_family_member;
      TextView tvFamilyMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMember == null) {
        break missingId;
      }

      id = R.id.tv_family_member_count;
      TextView tvFamilyMemberCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberCount == null) {
        break missingId;
      }

      // tv_family_name and siv_family_name are distinct IDs, so tvFamilyName and sivFamilyName are
      // separate views even though their field names overlap.
      id = R.id.tv_family_name;
      TextView tvFamilyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_family_room;
      TextView tvFamilyRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRoom == null) {
        break missingId;
      }

      id = R.id.tv_family_room_count;
      TextView tvFamilyRoomCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRoomCount == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if bind was handed a root of another
      // type, even when all children were found.
      return new ActivityFamilySetBinding((ScrollView) rootView, ivFamilyIcon, sivAdmin,
          sivDeleteFamily, sivFamilyName, sivFamilyPosition, sivNumberManage, sivRoomManage,
          tvFamilyDevice, tvFamilyDeviceCount, tvFamilyMember, tvFamilyMemberCount, tvFamilyName,
          tvFamilyRoom, tvFamilyRoomCount);
    }
    // Example: with siv_admin missing, id is R.id.siv_admin here, and the message reads "Missing
    // required view with ID: " followed by its package:id/siv_admin name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
