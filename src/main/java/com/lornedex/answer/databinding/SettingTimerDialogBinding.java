/*
 * Binds the timer-setting dialog layout into one object of typed references: a LinearLayout root
 * holding a close image, a confirm button, title and content text, and a time input field. inflate
 * builds the view tree from the layout and passes it to bind, and bind can also be called directly
 * on an existing tree. The five lookups run in a fixed order, and the first one that finds nothing
 * aborts with an exception naming that id, so no partly filled instance is created.
 */
package com.lornedex.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.answer.R;

public final class SettingTimerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText setTimeInput;

  private SettingTimerDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImg,
      @NonNull Button confirmButton, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull EditText setTimeInput) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.confirmButton = confirmButton;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.setTimeInput = setTimeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a given parent only supplies layout params, and addView
   * attaches afterwards. Passing true with a null parent therefore throws at addView.
   */
  @NonNull
  public static SettingTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_timer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTimerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means a lookup failed, and id keeps the last id tried.
    // For example, a missing dialog_content leaves id at R.id.dialog_content, even though
    // close_img and confirm_button were already found.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.set_time_input;
      EditText setTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (setTimeInput == null) {
        break missingId;
      }

      return new SettingTimerDialogBinding((LinearLayout) rootView, closeImg, confirmButton,
          dialogContent, dialogTitle, setTimeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
