/*
 * Holds typed references to the views of the activity_profile layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root on to bind, or hands an already inflated root straight to bind.
 * bind looks up each required child by its resource id in a fixed order and wraps the nested
 * header view in its own binding. It builds the instance only after every lookup has succeeded.
 * All fields are final and set once in the private constructor, so they keep the views found at
 * bind time.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The constructor is private, so instances come only from bind, whose checks ensure that every
 * public view field is non-null.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to RelativeLayout, so the
   * layout's root element must be one or that cast fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardLanguage;

  /**
   * A nested binding rather than a view: bind gets it by passing the child with id header to
   * LayoutHeaderBinding.bind, so that layout's own views are reached through this field.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final CircularImageView imageViewProfile;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linearAadhar;

  @NonNull
  public final LinearLayout linearGSTNumber;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout linearPanCard;

  @NonNull
  public final LinearLayout linearRation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAdhaar;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvGSTNumber;

  @NonNull
  public final TextView tvPanCard;

  @NonNull
  public final TextView tvPinCode;

  @NonNull
  public final TextView tvRation;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVillage;

  @NonNull
  public final TextView tvmobile;

  @NonNull
  public final TextView tvtaluka;

  @NonNull
  public final TextView txtDesignation;

  @NonNull
  public final TextView txtName;

  /**
   * Only stores the arguments, with no checks of its own, because bind is its only caller and has
   * already rejected every null lookup.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardLanguage, @NonNull LayoutHeaderBinding header,
      @NonNull CircularImageView imageViewProfile, @NonNull ImageView imgEdit,
      @NonNull LinearLayout linearAadhar, @NonNull LinearLayout linearGSTNumber,
      @NonNull LinearLayout linearHeader, @NonNull LinearLayout linearPanCard,
      @NonNull LinearLayout linearRation, @NonNull TextView tvAddress, @NonNull TextView tvAdhaar,
      @NonNull TextView tvDistrict, @NonNull TextView tvEmailId, @NonNull TextView tvGSTNumber,
      @NonNull TextView tvPanCard, @NonNull TextView tvPinCode, @NonNull TextView tvRation,
      @NonNull TextView tvState, @NonNull TextView tvVillage, @NonNull TextView tvmobile,
      @NonNull TextView tvtaluka, @NonNull TextView txtDesignation, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.header = header;
    this.imageViewProfile = imageViewProfile;
    this.imgEdit = imgEdit;
    this.linearAadhar = linearAadhar;
    this.linearGSTNumber = linearGSTNumber;
    this.linearHeader = linearHeader;
    this.linearPanCard = linearPanCard;
    this.linearRation = linearRation;
    this.tvAddress = tvAddress;
    this.tvAdhaar = tvAdhaar;
    this.tvDistrict = tvDistrict;
    this.tvEmailId = tvEmailId;
    this.tvGSTNumber = tvGSTNumber;
    this.tvPanCard = tvPanCard;
    this.tvPinCode = tvPinCode;
    this.tvRation = tvRation;
    this.tvState = tvState;
    this.tvVillage = tvVillage;
    this.tvmobile = tvmobile;
    this.tvtaluka = tvtaluka;
    this.txtDesignation = txtDesignation;
    this.txtName = txtName;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use the root as a
   * RelativeLayout without casting, for example to pass it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself and
    // not the parent; if it were true, inflate would return the parent, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching is done here, separately, so that bind gets the same layout root whether or not
    // the caller asked to attach; a true flag therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below reports.
    int id;
    // Each lookup that returns null breaks out of this block, and success returns from inside it,
    // so the code after the block runs only on failure. Because lookups run in this fixed order,
    // the first missing view in this sequence is the one reported, even if later ones are missing
    // too.
    missingId: {
      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only its nested binding is stored, built from it on the
      // next line.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.imageViewProfile;
      CircularImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.linearAadhar;
      LinearLayout linearAadhar = ViewBindings.findChildViewById(rootView, id);
      if (linearAadhar == null) {
        break missingId;
      }

      id = R.id.linearGSTNumber;
      LinearLayout linearGSTNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearGSTNumber == null) {
        break missingId;
      }

      id = R.id.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.linearPanCard;
      LinearLayout linearPanCard = ViewBindings.findChildViewById(rootView, id);
      if (linearPanCard == null) {
        break missingId;
      }

      id = R.id.linearRation;
      LinearLayout linearRation = ViewBindings.findChildViewById(rootView, id);
      if (linearRation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAdhaar;
      TextView tvAdhaar = ViewBindings.findChildViewById(rootView, id);
      if (tvAdhaar == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvGSTNumber;
      TextView tvGSTNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTNumber == null) {
        break missingId;
      }

      id = R.id.tvPanCard;
      TextView tvPanCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPanCard == null) {
        break missingId;
      }

      id = R.id.tvPinCode;
      TextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCode == null) {
        break missingId;
      }

      id = R.id.tvRation;
      TextView tvRation = ViewBindings.findChildViewById(rootView, id);
      if (tvRation == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      id = R.id.tvmobile;
      TextView tvmobile = ViewBindings.findChildViewById(rootView, id);
      if (tvmobile == null) {
        break missingId;
      }

      id = R.id.tvtaluka;
      TextView tvtaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvtaluka == null) {
        break missingId;
      }

      id = R.id.txtDesignation;
      TextView txtDesignation = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignation == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all lookups found their views; the cast assumes the root passed in is
      // the layout's RelativeLayout root.
      return new ActivityProfileBinding((RelativeLayout) rootView, cardLanguage, binding_header,
          imageViewProfile, imgEdit, linearAadhar, linearGSTNumber, linearHeader, linearPanCard,
          linearRation, tvAddress, tvAdhaar, tvDistrict, tvEmailId, tvGSTNumber, tvPanCard,
          tvPinCode, tvRation, tvState, tvVillage, tvmobile, tvtaluka, txtDesignation, txtName);
    }
    // Example: if every lookup through tvAddress succeeds but tvAdhaar is not found, id still
    // holds R.id.tvAdhaar, and getResourceName turns it into a name of the form
    // package:id/tvAdhaar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound instance; the
    // exception names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
