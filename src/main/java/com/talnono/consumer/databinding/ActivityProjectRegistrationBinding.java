/*
 * Turns the activity_project_registration layout into a typed object whose public final fields
 * hold its input fields, spinners, labels, containers and list. Either inflate overload builds the
 * view tree and passes its root to bind. Bind looks up every required child by ID in a fixed order
 * and hands the results to the private constructor. The first ID that cannot be found stops
 * binding with a NullPointerException naming that resource, so a caller gets either a binding in
 * which every field is set or no binding at all. The header child is stored as a
 * LayoutHeaderBinding wrapper instead of a bare view, and no field changes after construction.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityProjectRegistrationBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind casts the incoming
   * view to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnAdd;

  @NonNull
  public final Button btnSubmit;

  /**
   * Declared as a plain View, so a widget of any class with this ID satisfies the lookup; callers
   * must cast it themselves to use type-specific methods.
   */
  @NonNull
  public final View constraintmain;

  @NonNull
  public final TextInputEditText editContractorName;

  @NonNull
  public final TextInputEditText editContractorNo;

  @NonNull
  public final TextInputEditText editDocument;

  @NonNull
  public final TextInputEditText editDocumentFile;

  @NonNull
  public final TextInputEditText editDocumentNumber;

  @NonNull
  public final TextInputEditText editLatitude;

  @NonNull
  public final TextInputEditText editLongitude;

  @NonNull
  public final TextInputEditText editProjectCode;

  @NonNull
  public final TextInputEditText editProjectName;

  @NonNull
  public final TextInputEditText editRequireQuantity;

  @NonNull
  public final TextInputEditText editSiteAddress;

  @NonNull
  public final TextInputEditText editVillageGat;

  /**
   * Holds the binding object built from the included header view, not the view itself; the
   * header's own views are reached through this wrapper.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextInputLayout inputProjectName;

  @NonNull
  public final TextInputLayout inputfile;

  @NonNull
  public final LinearLayout linearVill;

  @NonNull
  public final LinearLayout llAttachLayout;

  @NonNull
  public final LinearLayout llDept;

  @NonNull
  public final LinearLayout llOffice;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout lnrTitleBar;

  @NonNull
  public final RecyclerView rcUploadDocument;

  @NonNull
  public final Spinner sspConstruction;

  @NonNull
  public final Spinner sspProject;

  @NonNull
  public final TextView tvConstructionlebal;

  @NonNull
  public final TextInputEditText tvDepartment;

  @NonNull
  public final TextInputEditText tvDistrict;

  @NonNull
  public final TextInputEditText tvOffice;

  @NonNull
  public final TextView tvProjectCategory;

  @NonNull
  public final TextInputEditText tvTaluka;

  @NonNull
  public final TextInputEditText tvVillage;

  @NonNull
  public final TextView txtActionLebal;

  @NonNull
  public final TextInputLayout txtContractName;

  @NonNull
  public final TextInputLayout txtContractNo;

  @NonNull
  public final TextView txtView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already checked for null, which is why every field can be marked non-null. The argument order
   * must match the call in bind exactly: many parameters share a type, so swapping two of them
   * would still compile but would wire the wrong widget to a field.
   */
  private ActivityProjectRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAdd, @NonNull Button btnSubmit, @NonNull View constraintmain,
      @NonNull TextInputEditText editContractorName, @NonNull TextInputEditText editContractorNo,
      @NonNull TextInputEditText editDocument, @NonNull TextInputEditText editDocumentFile,
      @NonNull TextInputEditText editDocumentNumber, @NonNull TextInputEditText editLatitude,
      @NonNull TextInputEditText editLongitude, @NonNull TextInputEditText editProjectCode,
      @NonNull TextInputEditText editProjectName, @NonNull TextInputEditText editRequireQuantity,
      @NonNull TextInputEditText editSiteAddress, @NonNull TextInputEditText editVillageGat,
      @NonNull LayoutHeaderBinding header, @NonNull TextInputLayout inputProjectName,
      @NonNull TextInputLayout inputfile, @NonNull LinearLayout linearVill,
      @NonNull LinearLayout llAttachLayout, @NonNull LinearLayout llDept,
      @NonNull LinearLayout llOffice, @NonNull LinearLayout llView,
      @NonNull LinearLayout lnrTitleBar, @NonNull RecyclerView rcUploadDocument,
      @NonNull Spinner sspConstruction, @NonNull Spinner sspProject,
      @NonNull TextView tvConstructionlebal, @NonNull TextInputEditText tvDepartment,
      @NonNull TextInputEditText tvDistrict, @NonNull TextInputEditText tvOffice,
      @NonNull TextView tvProjectCategory, @NonNull TextInputEditText tvTaluka,
      @NonNull TextInputEditText tvVillage, @NonNull TextView txtActionLebal,
      @NonNull TextInputLayout txtContractName, @NonNull TextInputLayout txtContractNo,
      @NonNull TextView txtView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSubmit = btnSubmit;
    this.constraintmain = constraintmain;
    this.editContractorName = editContractorName;
    this.editContractorNo = editContractorNo;
    this.editDocument = editDocument;
    this.editDocumentFile = editDocumentFile;
    this.editDocumentNumber = editDocumentNumber;
    this.editLatitude = editLatitude;
    this.editLongitude = editLongitude;
    this.editProjectCode = editProjectCode;
    this.editProjectName = editProjectName;
    this.editRequireQuantity = editRequireQuantity;
    this.editSiteAddress = editSiteAddress;
    this.editVillageGat = editVillageGat;
    this.header = header;
    this.inputProjectName = inputProjectName;
    this.inputfile = inputfile;
    this.linearVill = linearVill;
    this.llAttachLayout = llAttachLayout;
    this.llDept = llDept;
    this.llOffice = llOffice;
    this.llView = llView;
    this.lnrTitleBar = lnrTitleBar;
    this.rcUploadDocument = rcUploadDocument;
    this.sspConstruction = sspConstruction;
    this.sspProject = sspProject;
    this.tvConstructionlebal = tvConstructionlebal;
    this.tvDepartment = tvDepartment;
    this.tvDistrict = tvDistrict;
    this.tvOffice = tvOffice;
    this.tvProjectCategory = tvProjectCategory;
    this.tvTaluka = tvTaluka;
    this.tvVillage = tvVillage;
    this.txtActionLebal = txtActionLebal;
    this.txtContractName = txtContractName;
    this.txtContractNo = txtContractNo;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, with no further lookup.
    return rootView;
  }

  @NonNull
  public static ActivityProjectRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching, so the returned
    // root is detached and has no parent to build its layout parameters from.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityProjectRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflater only uses parent to
    // build matching layout parameters. Attaching is done by hand below so that bind receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_project_registration, parent, false);
    // The view is added before bind runs, so if bind then throws, the inflated view stays attached
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view tree, as long as its root is a RelativeLayout and it
   * contains every ID listed below; the lookups search beneath rootView.
   */
  @NonNull
  public static ActivityProjectRegistrationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which is then reported.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error report, with id still holding the ID that was being looked up at that moment.
    missingId: {
      // Assigning id before each lookup is what makes the report name the right view. The check
      // order also decides which ID is reported when several are absent: if both btnAdd and
      // txtView are missing, the message names btnAdd.
      id = R.id.btnAdd;
      // findChildViewById returns a generic type, so a view that has this ID but is of another
      // class fails here with ClassCastException rather than producing null.
      RelativeLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this ID.
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraintmain;
      View constraintmain = ViewBindings.findChildViewById(rootView, id);
      if (constraintmain == null) {
        break missingId;
      }

      id = R.id.editContractorName;
      TextInputEditText editContractorName = ViewBindings.findChildViewById(rootView, id);
      if (editContractorName == null) {
        break missingId;
      }

      id = R.id.editContractorNo;
      TextInputEditText editContractorNo = ViewBindings.findChildViewById(rootView, id);
      if (editContractorNo == null) {
        break missingId;
      }

      id = R.id.editDocument;
      TextInputEditText editDocument = ViewBindings.findChildViewById(rootView, id);
      if (editDocument == null) {
        break missingId;
      }

      id = R.id.editDocumentFile;
      TextInputEditText editDocumentFile = ViewBindings.findChildViewById(rootView, id);
      if (editDocumentFile == null) {
        break missingId;
      }

      id = R.id.editDocumentNumber;
      TextInputEditText editDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (editDocumentNumber == null) {
        break missingId;
      }

      id = R.id.editLatitude;
      TextInputEditText editLatitude = ViewBindings.findChildViewById(rootView, id);
      if (editLatitude == null) {
        break missingId;
      }

      id = R.id.editLongitude;
      TextInputEditText editLongitude = ViewBindings.findChildViewById(rootView, id);
      if (editLongitude == null) {
        break missingId;
      }

      id = R.id.editProjectCode;
      TextInputEditText editProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (editProjectCode == null) {
        break missingId;
      }

      id = R.id.editProjectName;
      TextInputEditText editProjectName = ViewBindings.findChildViewById(rootView, id);
      if (editProjectName == null) {
        break missingId;
      }

      id = R.id.editRequireQuantity;
      TextInputEditText editRequireQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editRequireQuantity == null) {
        break missingId;
      }

      id = R.id.editSiteAddress;
      TextInputEditText editSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (editSiteAddress == null) {
        break missingId;
      }

      id = R.id.editVillageGat;
      TextInputEditText editVillageGat = ViewBindings.findChildViewById(rootView, id);
      if (editVillageGat == null) {
        break missingId;
      }

      // The header is checked only for presence, as a plain View; its wrapper is built next.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutHeaderBinding.bind never receives null; the
      // resulting wrapper, not the raw header view, is what goes to the constructor.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.inputProjectName;
      TextInputLayout inputProjectName = ViewBindings.findChildViewById(rootView, id);
      if (inputProjectName == null) {
        break missingId;
      }

      id = R.id.inputfile;
      TextInputLayout inputfile = ViewBindings.findChildViewById(rootView, id);
      if (inputfile == null) {
        break missingId;
      }

      // This resource ID, like ssp_construction and ssp_project below, uses underscores while the
      // field uses camel case, so look for the ID name, not the field name, in the layout.
      id = R.id.linear_vill;
      LinearLayout linearVill = ViewBindings.findChildViewById(rootView, id);
      if (linearVill == null) {
        break missingId;
      }

      id = R.id.llAttachLayout;
      LinearLayout llAttachLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAttachLayout == null) {
        break missingId;
      }

      id = R.id.llDept;
      LinearLayout llDept = ViewBindings.findChildViewById(rootView, id);
      if (llDept == null) {
        break missingId;
      }

      id = R.id.llOffice;
      LinearLayout llOffice = ViewBindings.findChildViewById(rootView, id);
      if (llOffice == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.lnrTitleBar;
      LinearLayout lnrTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitleBar == null) {
        break missingId;
      }

      id = R.id.rcUploadDocument;
      RecyclerView rcUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (rcUploadDocument == null) {
        break missingId;
      }

      id = R.id.ssp_construction;
      Spinner sspConstruction = ViewBindings.findChildViewById(rootView, id);
      if (sspConstruction == null) {
        break missingId;
      }

      id = R.id.ssp_project;
      Spinner sspProject = ViewBindings.findChildViewById(rootView, id);
      if (sspProject == null) {
        break missingId;
      }

      id = R.id.tvConstructionlebal;
      TextView tvConstructionlebal = ViewBindings.findChildViewById(rootView, id);
      if (tvConstructionlebal == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextInputEditText tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextInputEditText tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvOffice;
      TextInputEditText tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      id = R.id.tvProjectCategory;
      TextView tvProjectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCategory == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextInputEditText tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextInputEditText tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      id = R.id.txtActionLebal;
      TextView txtActionLebal = ViewBindings.findChildViewById(rootView, id);
      if (txtActionLebal == null) {
        break missingId;
      }

      id = R.id.txtContractName;
      TextInputLayout txtContractName = ViewBindings.findChildViewById(rootView, id);
      if (txtContractName == null) {
        break missingId;
      }

      id = R.id.txtContractNo;
      TextInputLayout txtContractNo = ViewBindings.findChildViewById(rootView, id);
      if (txtContractNo == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every checked view exists.
      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all child lookups have passed, so a layout
      // whose root is not a RelativeLayout fails with ClassCastException instead of the
      // missing-view error.
      return new ActivityProjectRegistrationBinding((RelativeLayout) rootView, btnAdd, btnSubmit,
          constraintmain, editContractorName, editContractorNo, editDocument, editDocumentFile,
          editDocumentNumber, editLatitude, editLongitude, editProjectCode, editProjectName,
          editRequireQuantity, editSiteAddress, editVillageGat, binding_header, inputProjectName,
          inputfile, linearVill, llAttachLayout, llDept, llOffice, llView, lnrTitleBar,
          rcUploadDocument, sspConstruction, sspProject, tvConstructionlebal, tvDepartment,
          tvDistrict, tvOffice, tvProjectCategory, tvTaluka, tvVillage, txtActionLebal,
          txtContractName, txtContractNo, txtView);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from the successful return above, this throw is the only way out of bind, so a
    // partially filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
