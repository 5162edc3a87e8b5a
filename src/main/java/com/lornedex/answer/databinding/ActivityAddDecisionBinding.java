/*
 * Holds typed references to the four required views of the activity_add_decision layout under a
 * LinearLayout root. Instances come only from bind, reached directly or through either inflate
 * overload. bind throws NullPointerException naming the first view it cannot find, so a built
 * object never has a null field.
 */
package com.lornedex.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.answer.R;

public final class ActivityAddDecisionBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root it receives; binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final EditText itemEdit;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText titleEdit;

  private ActivityAddDecisionBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull EditText itemEdit, @NonNull Button submitBtn, @NonNull EditText titleEdit) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.itemEdit = itemEdit;
    this.submitBtn = submitBtn;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the returned root is detached and the
   * caller must add it to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivityAddDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout
    // parameters while the add is done separately; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_add_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDecisionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.item_edit;
      EditText itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      return new ActivityAddDecisionBinding((LinearLayout) rootView, goBack, itemEdit, submitBtn,
          titleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
