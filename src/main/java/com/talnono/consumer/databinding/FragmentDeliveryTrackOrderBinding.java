/*
 * Binds the fragment_delivery_track_order layout, a RelativeLayout root holding a
 * MaterialCardView, a RecyclerView and a TextView, to typed fields. inflate builds the view tree
 * and passes its root to bind. bind checks the three children in order and either returns a full
 * binding or throws, naming the first missing id.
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

public final class FragmentDeliveryTrackOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final RecyclerView recyclerviewDelivery;

  @NonNull
  public final TextView tvNoFound;

  private FragmentDeliveryTrackOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardLanguage, @NonNull RecyclerView recyclerviewDelivery,
      @NonNull TextView tvNoFound) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.recyclerviewDelivery = recyclerviewDelivery;
    this.tvNoFound = tvNoFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_track_order, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTrackOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The field cardLanguage is found through the id card_language, while recyclerviewDelivery
      // and tvNoFound use ids spelled like their fields.
      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.recyclerviewDelivery;
      RecyclerView recyclerviewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDelivery == null) {
        break missingId;
      }

      id = R.id.tvNoFound;
      TextView tvNoFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFound == null) {
        break missingId;
      }

      // getRoot returns this same rootView; the cast fails with ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new FragmentDeliveryTrackOrderBinding((RelativeLayout) rootView, cardLanguage,
          recyclerviewDelivery, tvNoFound);
    }
    // If card_language is missing, id still holds R.id.card_language here, so the message ends
    // with :id/card_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
