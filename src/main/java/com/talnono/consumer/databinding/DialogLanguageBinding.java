/*
 * Binds the dialog_language layout, whose root is a RelativeLayout. The tree holds a next button,
 * a LinearLayout and a RadioGroup with three RadioButtons. inflate builds the tree and passes its
 * root to bind. bind looks up six children and reuses the root itself for linPromo, then either
 * returns a fully set holder or throws NullPointerException naming the first missing view.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * This field refers to the same object as rootView, as bind assigns it from the root rather than
   * by a lookup.
   */
  @NonNull
  public final RelativeLayout linPromo;

  @NonNull
  public final LinearLayout lnr;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdoEnglish;

  @NonNull
  public final RadioButton rdoHindi;

  @NonNull
  public final RadioButton rdoMarathi;

  private DialogLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull RelativeLayout linPromo, @NonNull LinearLayout lnr, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rdoEnglish, @NonNull RadioButton rdoHindi,
      @NonNull RadioButton rdoMarathi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.linPromo = linPromo;
    this.lnr = lnr;
    this.radioGroup = radioGroup;
    this.rdoEnglish = rdoEnglish;
    this.rdoHindi = rdoHindi;
    this.rdoMarathi = rdoMarathi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, and parent only supplies layout parameters.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The resource ids here are written in snake case, such as btn_next and radio_group, while
      // the fields are camel case. Each lookup uses the id as written.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup is done for linPromo, so it can never be reported as missing. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout linPromo = (RelativeLayout) rootView;

      id = R.id.lnr;
      LinearLayout lnr = ViewBindings.findChildViewById(rootView, id);
      if (lnr == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The three radio buttons are checked after radio_group, so if the group itself is absent
      // the error names radio_group rather than any button.
      id = R.id.rdo_english;
      RadioButton rdoEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rdoEnglish == null) {
        break missingId;
      }

      id = R.id.rdo_hindi;
      RadioButton rdoHindi = ViewBindings.findChildViewById(rootView, id);
      if (rdoHindi == null) {
        break missingId;
      }

      id = R.id.rdo_marathi;
      RadioButton rdoMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rdoMarathi == null) {
        break missingId;
      }

      // By this point linPromo and the first constructor argument are the same RelativeLayout, so
      // getRoot and linPromo return one object.
      return new DialogLanguageBinding((RelativeLayout) rootView, btnNext, linPromo, lnr, radioGroup,
          rdoEnglish, rdoHindi, rdoMarathi);
    }
    // The resource name of the last id assigned goes into the exception message, which tells a
    // maintainer which view in dialog_language is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
