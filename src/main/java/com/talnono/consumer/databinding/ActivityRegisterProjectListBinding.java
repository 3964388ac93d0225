/*
 * Binds the activity_register_project_list layout, which holds a MovableFloatingActionButton, a
 * card, a project-name text field, a header and a project list. Both inflate overloads end in
 * bind. Bind looks up those views by ID in that order and stops at the first absent one with a
 * NullPointerException naming its resource. A returned binding therefore has every field set, with
 * the header held as a LayoutHeaderBinding wrapper.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;
import com.talnono.consumer.utils.MovableFloatingActionButton;

public final class ActivityRegisterProjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MovableFloatingActionButton, so a view with this ID that is not of that class fails
   * the lookup with ClassCastException instead of producing null.
   */
  @NonNull
  public final MovableFloatingActionButton addFab;

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final EditText edtProjectName;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RecyclerView rvProject;

  private ActivityRegisterProjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull MovableFloatingActionButton addFab, @NonNull MaterialCardView cardLanguage,
      @NonNull EditText edtProjectName, @NonNull LayoutHeaderBinding header,
      @NonNull RecyclerView rvProject) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.cardLanguage = cardLanguage;
    this.edtProjectName = edtProjectName;
    this.header = header;
    this.rvProject = rvProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflated root, not parent, is returned.
    // Attaching happens manually below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterProjectListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // The lookup order fixes which ID is named when several are absent: if both add_fab and
      // rvProject are missing, the message names add_fab.
      id = R.id.add_fab;
      MovableFloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.edtProjectName;
      EditText edtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (edtProjectName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built only after the null check, so the wrapper's bind never receives null.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.rvProject;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      return new ActivityRegisterProjectListBinding((RelativeLayout) rootView, addFab, cardLanguage,
          edtProjectName, binding_header, rvProject);
    }
    // Reached only by a break, so id still holds the ID whose lookup failed; getResourceName
    // expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
