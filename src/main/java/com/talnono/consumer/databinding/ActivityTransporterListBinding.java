/*
 * Gives typed access to the views of the activity_transporter_list layout: a card, an included
 * header and a RecyclerView. The inflate methods create the root view and hand it to bind. bind
 * looks up the three children by id, wraps the header in a LayoutHeaderBinding and constructs the
 * binding only when all three are present; otherwise it throws, naming the first missing id.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

public final class ActivityTransporterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final LayoutHeaderBinding header;

  /**
   * Only the view is exposed here; nothing in this class sets an adapter or layout manager on it,
   * so callers configure those after binding.
   */
  @NonNull
  public final RecyclerView recyclerviewTransporter;

  private ActivityTransporterListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardLanguage, @NonNull LayoutHeaderBinding header,
      @NonNull RecyclerView recyclerviewTransporter) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.header = header;
    this.recyclerviewTransporter = recyclerviewTransporter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransporterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransporterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies LayoutParams for the root; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transporter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransporterListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the exception below can name it.
    int id;
    missingId: {
      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.recyclerviewTransporter;
      RecyclerView recyclerviewTransporter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTransporter == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if rootView is another type; all three
      // children are non-null at this point.
      return new ActivityTransporterListBinding((RelativeLayout) rootView, cardLanguage,
          binding_header, recyclerviewTransporter);
    }
    // The order of the checks decides which name is reported: with card_language present but both
    // header and recyclerviewTransporter absent, the message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
