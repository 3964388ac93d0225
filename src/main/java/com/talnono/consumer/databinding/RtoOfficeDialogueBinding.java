/*
 * Binds the rto_office_dialogue layout, a LinearLayout root with an OK button and a mobile-number
 * text view. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * the two children and builds the holder, or throws naming the first missing id.
 */
package com.talnono.consumer.databinding;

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

import com.talnono.consumer.R;

public final class RtoOfficeDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view under btn_ok must be a Button or a subclass for the lookup
   * assignment to succeed.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtMobileNo;

  private RtoOfficeDialogueBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView txtMobileNo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtMobileNo = txtMobileNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtoOfficeDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtoOfficeDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, the inflated root gets no layout params from a container.
    View root = inflater.inflate(R.layout.rto_office_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtoOfficeDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Reached only after btnOk was found, so a failure here reports txtMobileNo.
      id = R.id.txtMobileNo;
      TextView txtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNo == null) {
        break missingId;
      }

      return new RtoOfficeDialogueBinding((LinearLayout) rootView, btnOk, txtMobileNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
