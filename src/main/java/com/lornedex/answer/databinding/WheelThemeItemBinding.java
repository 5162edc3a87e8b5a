/*
 * Wraps the wheel theme item layout, a FrameLayout root containing one WheelThemeView, and exposes
 * both with their concrete types. inflate builds the tree and passes it to bind, which requires
 * the wheel child and throws with its resource name if it is absent.
 */
package com.lornedex.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.answer.R;
import com.lornedex.answer.view.widget.WheelThemeView;

public final class WheelThemeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelThemeView wheel;

  private WheelThemeItemBinding(@NonNull FrameLayout rootView, @NonNull WheelThemeView wheel) {
    this.rootView = rootView;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only shapes layout params, then attaches through
   * addView when asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static WheelThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wheel_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelThemeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wheel;
      WheelThemeView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so only a tree whose root is a FrameLayout can be bound.
      return new WheelThemeItemBinding((FrameLayout) rootView, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
