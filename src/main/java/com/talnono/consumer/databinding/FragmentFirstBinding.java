/*
 * Binds the fragment_first layout to final public fields: a LinearLayout root with seventeen child
 * views, including buttons, text inputs, radio controls, spinners, a RecyclerView and several
 * nested LinearLayouts. inflate produces the view tree and calls bind. bind looks up each child by
 * id in the order the fields are declared and aborts with a NullPointerException naming the first
 * absent one. Construction happens only after every lookup succeeds, so code holding a
 * FragmentFirstBinding can use any field without a null check.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talnono.consumer.R;
import com.talnono.consumer.utils.SearchableSpinner;

/**
 * Several layout ids differ from the field names: btn_submit, edt_details, edt_subject,
 * lnr_compaintType, lnr_map, lnr_vehicle, rdo_device, rdo_grp, rdo_other, spnr_complaint_type,
 * spnr_vehicle and txt_date; search the layout by these ids, not by the field names.
 */
public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseFile;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtDetails;

  @NonNull
  public final TextInputEditText edtSubject;

  @NonNull
  public final TextInputLayout inputProjectName;

  @NonNull
  public final LinearLayout llAttachLayout;

  @NonNull
  public final LinearLayout llPhotoLayout;

  @NonNull
  public final LinearLayout lnrCompaintType;

  @NonNull
  public final LinearLayout lnrMap;

  @NonNull
  public final LinearLayout lnrVehicle;

  @NonNull
  public final RadioButton rdoDevice;

  @NonNull
  public final RadioGroup rdoGrp;

  @NonNull
  public final RadioButton rdoOther;

  @NonNull
  public final RecyclerView rvAttachLayout;

  @NonNull
  public final Spinner spnrComplaintType;

  @NonNull
  public final SearchableSpinner spnrVehicle;

  @NonNull
  public final TextView txtDate;

  private FragmentFirstBinding(@NonNull LinearLayout rootView, @NonNull Button btnChooseFile,
      @NonNull Button btnSubmit, @NonNull TextInputEditText edtDetails,
      @NonNull TextInputEditText edtSubject, @NonNull TextInputLayout inputProjectName,
      @NonNull LinearLayout llAttachLayout, @NonNull LinearLayout llPhotoLayout,
      @NonNull LinearLayout lnrCompaintType, @NonNull LinearLayout lnrMap,
      @NonNull LinearLayout lnrVehicle, @NonNull RadioButton rdoDevice, @NonNull RadioGroup rdoGrp,
      @NonNull RadioButton rdoOther, @NonNull RecyclerView rvAttachLayout,
      @NonNull Spinner spnrComplaintType, @NonNull SearchableSpinner spnrVehicle,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnChooseFile = btnChooseFile;
    this.btnSubmit = btnSubmit;
    this.edtDetails = edtDetails;
    this.edtSubject = edtSubject;
    this.inputProjectName = inputProjectName;
    this.llAttachLayout = llAttachLayout;
    this.llPhotoLayout = llPhotoLayout;
    this.lnrCompaintType = lnrCompaintType;
    this.lnrMap = lnrMap;
    this.lnrVehicle = lnrVehicle;
    this.rdoDevice = rdoDevice;
    this.rdoGrp = rdoGrp;
    this.rdoOther = rdoOther;
    this.rvAttachLayout = rvAttachLayout;
    this.spnrComplaintType = spnrComplaintType;
    this.spnrVehicle = spnrVehicle;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the root is never attached
    // during inflation, whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup below assigns id before searching, so at any break id names exactly the view
    // that was not found.
    missingId: {
      id = R.id.btnChooseFile;
      // findChildViewById returns the view under the requested type; if the layout declares an
      // unrelated class at this id, the assignment throws ClassCastException instead of reaching
      // the missing-view path.
      Button btnChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_details;
      TextInputEditText edtDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtDetails == null) {
        break missingId;
      }

      id = R.id.edt_subject;
      TextInputEditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      id = R.id.inputProjectName;
      TextInputLayout inputProjectName = ViewBindings.findChildViewById(rootView, id);
      if (inputProjectName == null) {
        break missingId;
      }

      id = R.id.llAttachLayout;
      LinearLayout llAttachLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAttachLayout == null) {
        break missingId;
      }

      id = R.id.llPhotoLayout;
      LinearLayout llPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.lnr_compaintType;
      LinearLayout lnrCompaintType = ViewBindings.findChildViewById(rootView, id);
      if (lnrCompaintType == null) {
        break missingId;
      }

      id = R.id.lnr_map;
      LinearLayout lnrMap = ViewBindings.findChildViewById(rootView, id);
      if (lnrMap == null) {
        break missingId;
      }

      id = R.id.lnr_vehicle;
      LinearLayout lnrVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lnrVehicle == null) {
        break missingId;
      }

      id = R.id.rdo_device;
      RadioButton rdoDevice = ViewBindings.findChildViewById(rootView, id);
      if (rdoDevice == null) {
        break missingId;
      }

      id = R.id.rdo_grp;
      RadioGroup rdoGrp = ViewBindings.findChildViewById(rootView, id);
      if (rdoGrp == null) {
        break missingId;
      }

      id = R.id.rdo_other;
      RadioButton rdoOther = ViewBindings.findChildViewById(rootView, id);
      if (rdoOther == null) {
        break missingId;
      }

      id = R.id.rvAttachLayout;
      RecyclerView rvAttachLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachLayout == null) {
        break missingId;
      }

      id = R.id.spnr_complaint_type;
      Spinner spnrComplaintType = ViewBindings.findChildViewById(rootView, id);
      if (spnrComplaintType == null) {
        break missingId;
      }

      id = R.id.spnr_vehicle;
      // The view at spnr_vehicle must be the app's SearchableSpinner or a subclass of it, not a
      // plain Spinner, for this assignment to succeed.
      SearchableSpinner spnrVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spnrVehicle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view means extending the
      // fields, the constructor and this call together.
      return new FragmentFirstBinding((LinearLayout) rootView, btnChooseFile, btnSubmit, edtDetails,
          edtSubject, inputProjectName, llAttachLayout, llPhotoLayout, lnrCompaintType, lnrMap,
          lnrVehicle, rdoDevice, rdoGrp, rdoOther, rvAttachLayout, spnrComplaintType, spnrVehicle,
          txtDate);
    }
    // For example, if rdo_grp is absent, every lookup before it has succeeded and id equals
    // R.id.rdo_grp, so the message ends with :id/rdo_grp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
