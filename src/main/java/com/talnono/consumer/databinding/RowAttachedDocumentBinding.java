/*
 * Binds the row_attached_document layout to typed view references. inflate builds the tree from
 * that resource and hands it to bind, which looks up each required child by id and passes them all
 * to the private constructor. Lookups stop at the first id not found, and bind then throws with
 * that id's name, so an instance always holds a full set of views.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class RowAttachedDocumentBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind also passes it as lnrTitleBar, so both names refer to one
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnrTitleBar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  private RowAttachedDocumentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgView, @NonNull LinearLayout lnrTitleBar, @NonNull TextView txtName,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgView = imgView;
    this.lnrTitleBar = lnrTitleBar;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttachedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttachedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the row itself. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.row_attached_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttachedDocumentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // lnrTitleBar is the root, not a child, so a root that is not a LinearLayout throws
      // ClassCastException here, after imgDelete and imgView were already found.
      LinearLayout lnrTitleBar = (LinearLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new RowAttachedDocumentBinding((LinearLayout) rootView, imgDelete, imgView, lnrTitleBar,
          txtName, txtNumber);
    }
    // getResourceName gives the id's full name, so when txtName is absent the message ends in
    // :id/txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
