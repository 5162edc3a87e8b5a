/*
 * Binds the test item layout: a LinearLayout root that also serves as the row, plus a start
 * button, a network image view, a read text and a title. inflate creates the views and delegates
 * to bind, which resolves each child by id in order and throws on the first one missing. The same
 * root object is stored twice, once as rootView and once as testRow.
 */
package com.lornedex.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.answer.R;
import com.lornedex.answer.view.widget.HttpImageView;

public final class TestItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNowTest;

  @NonNull
  public final HttpImageView testImg;

  @NonNull
  public final TextView testRead;

  @NonNull
  public final LinearLayout testRow;

  @NonNull
  public final TextView testTitle;

  private TestItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNowTest,
      @NonNull HttpImageView testImg, @NonNull TextView testRead, @NonNull LinearLayout testRow,
      @NonNull TextView testTitle) {
    this.rootView = rootView;
    this.btnNowTest = btnNowTest;
    this.testImg = testImg;
    this.testRead = testRead;
    this.testRow = testRow;
    this.testTitle = testTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching and then calling addView lets the parent provide layout params
   * without being attached during inflation. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static TestItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_now_test;
      Button btnNowTest = ViewBindings.findChildViewById(rootView, id);
      if (btnNowTest == null) {
        break missingId;
      }

      id = R.id.test_img;
      HttpImageView testImg = ViewBindings.findChildViewById(rootView, id);
      if (testImg == null) {
        break missingId;
      }

      id = R.id.test_read;
      TextView testRead = ViewBindings.findChildViewById(rootView, id);
      if (testRead == null) {
        break missingId;
      }

      // testRow is the root itself rather than a child, so it is taken by a cast instead of a
      // lookup that searches only below the root, and no id is checked for it.
      LinearLayout testRow = (LinearLayout) rootView;

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      return new TestItemLayoutBinding((LinearLayout) rootView, btnNowTest, testImg, testRead,
          testRow, testTitle);
    }
    // id holds the id of the first lookup that returned null, and its resource name goes into the
    // message. For example, it is R.id.test_read when the button and image were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
