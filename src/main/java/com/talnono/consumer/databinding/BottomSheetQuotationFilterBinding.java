/*
 * Maps the bottom_sheet_quotation_filter layout, whose root is a LinearLayout, to non-null fields
 * for its apply, clear and close controls, name and project inputs, and district, taluka and
 * village views. inflate builds the tree detached, attaches it only on request, and passes the
 * root to bind. bind resolves the nine ids in order and constructs the instance only when all are
 * present. The first missing id raises a NullPointerException that carries its resource name.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class BottomSheetQuotationFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnClear;

  /**
   * edtDistrict, edtTaluka and edtVillage are typed TextView while edtName and edtProject are
   * EditText; a layout view of a narrower type fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView edtDistrict;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtProject;

  @NonNull
  public final TextView edtTaluka;

  @NonNull
  public final TextView edtVillage;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, so only bind creates instances, after each reference has passed its null check.
   */
  private BottomSheetQuotationFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView btnClear,
      @NonNull TextView edtDistrict, @NonNull EditText edtName, @NonNull EditText edtProject,
      @NonNull TextView edtTaluka, @NonNull TextView edtVillage, @NonNull TextView textview1,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.edtDistrict = edtDistrict;
    this.edtName = edtName;
    this.edtProject = edtProject;
    this.edtTaluka = edtTaluka;
    this.edtVillage = edtVillage;
    this.textview1 = textview1;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetQuotationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetQuotationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params; bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.bottom_sheet_quotation_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetQuotationFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the missing view; for example,
    // a layout lacking edtTaluka stops after five successful lookups.
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      TextView edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtProject;
      EditText edtProject = ViewBindings.findChildViewById(rootView, id);
      if (edtProject == null) {
        break missingId;
      }

      id = R.id.edtTaluka;
      TextView edtTaluka = ViewBindings.findChildViewById(rootView, id);
      if (edtTaluka == null) {
        break missingId;
      }

      id = R.id.edtVillage;
      TextView edtVillage = ViewBindings.findChildViewById(rootView, id);
      if (edtVillage == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetQuotationFilterBinding((LinearLayout) rootView, btnApply, btnClear,
          edtDistrict, edtName, edtProject, edtTaluka, edtVillage, textview1, tvClose);
    }
    // Turns the id of the first missing view into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
