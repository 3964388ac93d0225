/*
 * Gives typed access to the three views of the fragment_received_track_order layout: a card, a
 * list and a text view. Both inflate overloads create the tree and pass it to bind. bind looks up
 * the three children in order and either builds the object or throws for the first one missing.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

/**
 * Fields are assigned once by the private constructor. The root's type comes from the cast in
 * bind.
 */
public final class FragmentReceivedTrackOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final RecyclerView recyclerviewReceived;

  @NonNull
  public final TextView tvNoFound;

  /**
   * Reached only from bind after all three children were found.
   */
  private FragmentReceivedTrackOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardLanguage, @NonNull RecyclerView recyclerviewReceived,
      @NonNull TextView tvNoFound) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.recyclerviewReceived = recyclerviewReceived;
    this.tvNoFound = tvNoFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done by the step below.
    View root = inflater.inflate(R.layout.fragment_received_track_order, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedTrackOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: when only R.id.tvNoFound is absent, card_language and recyclerviewReceived are
    // found first. id is then R.id.tvNoFound at the break, and the message names it.
    missingId: {
      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.recyclerviewReceived;
      RecyclerView recyclerviewReceived = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewReceived == null) {
        break missingId;
      }

      id = R.id.tvNoFound;
      TextView tvNoFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFound == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a RelativeLayout.
      return new FragmentReceivedTrackOrderBinding((RelativeLayout) rootView, cardLanguage,
          recyclerviewReceived, tvNoFound);
    }
    // id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
