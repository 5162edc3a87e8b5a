/*
 * Gives typed access to the six required children of the activity_feed_back layout: two EditTexts,
 * an ImageView, a Button and two TextViews. bind finds each by id under the LinearLayout root, in
 * declaration order, and builds the object only after all six are found; otherwise it throws
 * NullPointerException naming the first absent id. The inflate overloads are thin wrappers that
 * inflate this layout and call bind.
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

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given; getRoot returns it so callers can pass it to
   * setContentView or add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText afContent;

  @NonNull
  public final EditText afNum;

  @NonNull
  public final ImageView ivFeedbackBack;

  @NonNull
  public final Button submitFeedback;

  @NonNull
  public final TextView tvChooseLang;

  @NonNull
  public final TextView tvSettingTitle;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText afContent,
      @NonNull EditText afNum, @NonNull ImageView ivFeedbackBack, @NonNull Button submitFeedback,
      @NonNull TextView tvChooseLang, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.afContent = afContent;
    this.afNum = afNum;
    this.ivFeedbackBack = ivFeedbackBack;
    this.submitFeedback = submitFeedback;
    this.tvChooseLang = tvChooseLang;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the three-argument form with null and false, so the returned root has no parent yet.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout parameters on the root, and
    // the explicit addView below does the attach when requested.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root that already holds these ids can be bound, not only a freshly inflated one; for
   * example, a root that holds the four ids checked first but lacks tv_choose_lang stops at
   * tv_choose_lang.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.af_content;
      EditText afContent = ViewBindings.findChildViewById(rootView, id);
      if (afContent == null) {
        break missingId;
      }

      id = R.id.af_num;
      EditText afNum = ViewBindings.findChildViewById(rootView, id);
      if (afNum == null) {
        break missingId;
      }

      id = R.id.iv_feedback_back;
      ImageView ivFeedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackBack == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      Button submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.tv_choose_lang;
      TextView tvChooseLang = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLang == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, afContent, afNum, ivFeedbackBack,
          submitFeedback, tvChooseLang, tvSettingTitle);
    }
    // Reached only through a break, with id still holding the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
