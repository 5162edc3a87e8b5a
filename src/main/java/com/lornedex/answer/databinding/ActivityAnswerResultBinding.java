/*
 * Exposes the nine required child views of the activity_answer_result layout, rooted at a
 * FrameLayout, as final typed fields. Both inflate overloads inflate that layout and hand the root
 * to bind, which is the only path to the private constructor. bind looks each child up by id in a
 * fixed order and throws on the first one absent, so callers can read any field without null
 * checks.
 */
package com.lornedex.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.answer.R;

public final class ActivityAnswerResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnAnswerAgain;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final FrameLayout resultWrap;

  @NonNull
  public final FrameLayout startWrap;

  @NonNull
  public final TextView yuanOne;

  @NonNull
  public final ImageView yuanThree;

  @NonNull
  public final ImageView yuanTwo;

  /**
   * Stores references only; no view is copied or changed, so the fields point into the live
   * layout.
   */
  private ActivityAnswerResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button btnAnswerAgain, @NonNull FrameLayout expressContainer,
      @NonNull TextView resultText, @NonNull FrameLayout resultWrap, @NonNull FrameLayout startWrap,
      @NonNull TextView yuanOne, @NonNull ImageView yuanThree, @NonNull ImageView yuanTwo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAnswerAgain = btnAnswerAgain;
    this.expressContainer = expressContainer;
    this.resultText = resultText;
    this.resultWrap = resultWrap;
    this.startWrap = startWrap;
    this.yuanOne = yuanOne;
    this.yuanThree = yuanThree;
    this.yuanTwo = yuanTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is never added to any
   * container here.
   */
  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the new layout root itself, which
    // bind needs; adding it to parent happens separately below.
    View root = inflater.inflate(R.layout.activity_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported: if both result_text and yuan_two were missing,
   * the block is left at result_text, because it is checked fourth and yuan_two ninth.
   */
  @NonNull
  public static ActivityAnswerResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_answer_again;
      Button btnAnswerAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerAgain == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_wrap;
      FrameLayout resultWrap = ViewBindings.findChildViewById(rootView, id);
      if (resultWrap == null) {
        break missingId;
      }

      id = R.id.start_wrap;
      FrameLayout startWrap = ViewBindings.findChildViewById(rootView, id);
      if (startWrap == null) {
        break missingId;
      }

      id = R.id.yuan_one;
      TextView yuanOne = ViewBindings.findChildViewById(rootView, id);
      if (yuanOne == null) {
        break missingId;
      }

      id = R.id.yuan_three;
      ImageView yuanThree = ViewBindings.findChildViewById(rootView, id);
      if (yuanThree == null) {
        break missingId;
      }

      id = R.id.yuan_two;
      ImageView yuanTwo = ViewBindings.findChildViewById(rootView, id);
      if (yuanTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout root is a
      // FrameLayout.
      return new ActivityAnswerResultBinding((FrameLayout) rootView, backBtn, btnAnswerAgain,
          expressContainer, resultText, resultWrap, startWrap, yuanOne, yuanThree, yuanTwo);
    }
    // Reports the failure as NullPointerException with the id's resource name, for example a name
    // ending in id/back_btn when back_btn is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
