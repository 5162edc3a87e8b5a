/*
 * Binds the views of the activity_about layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout, which then runs bind on the new root, or
 * pass an already inflated root straight to bind. bind looks up eight required children by id and
 * only then builds the object through the private constructor, so every public field is non-null
 * once an instance exists.
 */
package com.lornedex.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.answer.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts the
   * root it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView rvUser;

  @NonNull
  public final TextView rvYs;

  @NonNull
  public final TextView thermometerName;

  @NonNull
  public final TextView thermometerVersion;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSettingBack,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView rvUser, @NonNull TextView rvYs, @NonNull TextView thermometerName,
      @NonNull TextView thermometerVersion, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.ivSettingBack = ivSettingBack;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.rvUser = rvUser;
    this.rvYs = rvYs;
    this.thermometerName = thermometerName;
    this.thermometerVersion = thermometerVersion;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, while
    // attachToRoot stays false so the call returns the layout root itself rather than the parent;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in declaration order and stops at the first absent one; for
   * example, if rv_user is missing, id holds R.id.rv_user when the block is left and the exception
   * message ends with the resource name id/rv_user.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_setting_back;
      ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_user;
      TextView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.rv_ys;
      TextView rvYs = ViewBindings.findChildViewById(rootView, id);
      if (rvYs == null) {
        break missingId;
      }

      id = R.id.thermometer_name;
      TextView thermometerName = ViewBindings.findChildViewById(rootView, id);
      if (thermometerName == null) {
        break missingId;
      }

      id = R.id.thermometer_version;
      TextView thermometerVersion = ViewBindings.findChildViewById(rootView, id);
      if (thermometerVersion == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, ivSettingBack, linearLayout,
          relativeLayout, rvUser, rvYs, thermometerName, thermometerVersion, tvSettingTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
