/*
 * Maps the activity_main layout onto eight typed fields, two FrameLayouts, four RadioButtons, a
 * RadioGroup and a RelativeLayout, all under a LinearLayout root. Inflating through either
 * overload ends in bind, and bind is the only caller of the private constructor. bind walks the
 * ids in a fixed order and returns only when every view is found; otherwise it throws
 * NullPointerException carrying the first missing id's resource name.
 */
package com.lornedex.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.answer.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a LinearLayout or bind throws
   * ClassCastException before any instance is made.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbOrderfrom;

  @NonNull
  public final RadioButton rbShoppingcart;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Takes views that are already checked; the argument order matches both the field order and the
   * order in which bind looks them up.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout expressContainer, @NonNull FrameLayout fl, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMy, @NonNull RadioButton rbOrderfrom,
      @NonNull RadioButton rbShoppingcart, @NonNull RadioGroup rg, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
    this.fl = fl;
    this.rbHome = rbHome;
    this.rbMy = rbMy;
    this.rbOrderfrom = rbOrderfrom;
    this.rbShoppingcart = rbShoppingcart;
    this.rg = rg;
    this.rl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root, whose root-element layout parameters are not resolved against
   * any parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is this layout's root, the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if rb_my is absent, the lookups of express_container through rb_home succeed, the
   * block exits with id equal to R.id.rb_my, and the message ends with id/rb_my.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_orderfrom;
      RadioButton rbOrderfrom = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderfrom == null) {
        break missingId;
      }

      id = R.id.rb_shoppingcart;
      RadioButton rbShoppingcart = ViewBindings.findChildViewById(rootView, id);
      if (rbShoppingcart == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views.
      return new ActivityMainBinding((LinearLayout) rootView, expressContainer, fl, rbHome, rbMy,
          rbOrderfrom, rbShoppingcart, rg, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
