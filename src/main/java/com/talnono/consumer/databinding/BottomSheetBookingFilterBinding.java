/*
 * Maps the bottom_sheet_booking_filter layout, whose root is a LinearLayout, to a fixed set of
 * non-null fields: apply and clear buttons, a project EditText, date and status views, and a close
 * view. Callers get an instance from inflate, which builds the tree and calls bind, or from bind
 * directly on an existing root. bind resolves twelve ids one by one in declaration order and stops
 * at the first missing one, throwing a NullPointerException with that id's resource name. An
 * instance therefore exists only when the whole layout matched, and its fields never change
 * afterward.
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

public final class BottomSheetBookingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnClear;

  /**
   * This is the only field typed EditText; the rest are TextView, so the layout may use any
   * TextView subclass for them. A view that is not of the declared type throws ClassCastException
   * where bind assigns the lookup result.
   */
  @NonNull
  public final EditText edtBookingProject;

  @NonNull
  public final TextView edtFromDate;

  @NonNull
  public final TextView edtToDate;

  @NonNull
  public final TextView radioAccept;

  @NonNull
  public final TextView radioCompleted;

  @NonNull
  public final TextView radioInprogress;

  @NonNull
  public final TextView radioPending;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvClose;

  /**
   * Being private, the constructor is reached only from bind, so every stored reference has
   * already passed its null check.
   */
  private BottomSheetBookingFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView btnClear,
      @NonNull EditText edtBookingProject, @NonNull TextView edtFromDate,
      @NonNull TextView edtToDate, @NonNull TextView radioAccept, @NonNull TextView radioCompleted,
      @NonNull TextView radioInprogress, @NonNull TextView radioPending,
      @NonNull TextView textViewDate, @NonNull TextView textview1, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.edtBookingProject = edtBookingProject;
    this.edtFromDate = edtFromDate;
    this.edtToDate = edtToDate;
    this.radioAccept = radioAccept;
    this.radioCompleted = radioCompleted;
    this.radioInprogress = radioInprogress;
    this.radioPending = radioPending;
    this.textViewDate = textViewDate;
    this.textview1 = textview1;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBookingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBookingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent exists, so that bind always sees the LinearLayout root
    // and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_booking_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBookingFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields. For example, if only radio_pending is absent,
    // the first eight succeed and the ninth breaks out with id set to R.id.radio_pending.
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

      id = R.id.edtBookingProject;
      EditText edtBookingProject = ViewBindings.findChildViewById(rootView, id);
      if (edtBookingProject == null) {
        break missingId;
      }

      id = R.id.edtFromDate;
      TextView edtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (edtFromDate == null) {
        break missingId;
      }

      id = R.id.edtToDate;
      TextView edtToDate = ViewBindings.findChildViewById(rootView, id);
      if (edtToDate == null) {
        break missingId;
      }

      id = R.id.radio_accept;
      TextView radioAccept = ViewBindings.findChildViewById(rootView, id);
      if (radioAccept == null) {
        break missingId;
      }

      id = R.id.radio_completed;
      TextView radioCompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioCompleted == null) {
        break missingId;
      }

      id = R.id.radio_inprogress;
      TextView radioInprogress = ViewBindings.findChildViewById(rootView, id);
      if (radioInprogress == null) {
        break missingId;
      }

      id = R.id.radio_pending;
      TextView radioPending = ViewBindings.findChildViewById(rootView, id);
      if (radioPending == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here after all lookups have passed.
      return new BottomSheetBookingFilterBinding((LinearLayout) rootView, btnApply, btnClear,
          edtBookingProject, edtFromDate, edtToDate, radioAccept, radioCompleted, radioInprogress,
          radioPending, textViewDate, textview1, tvClose);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
