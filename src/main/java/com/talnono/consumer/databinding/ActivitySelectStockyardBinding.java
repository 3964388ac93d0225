/*
 * Wraps an inflated activity_select_stockyard tree with typed fields for the included header, the
 * map-type image, the map panel and its fragment container, the search button and the district and
 * taluka fields. Both inflate overloads lead to bind, which looks the seven children up in field
 * order, binds the header include separately and builds the binding under a RelativeLayout root.
 * The first view that cannot be found stops bind with a NullPointerException naming its id, so no
 * binding is built while a required view is missing.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talnono.consumer.R;

/**
 * Binding for activity_select_stockyard: district and taluka pickers, the search button and the map
 * panel (lnrMap) with its map fragment and map-type toggle.
 */
public final class ActivitySelectStockyardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView ivMapType;

  @NonNull
  public final RelativeLayout lnrMap;

  /**
   * Only the container view is bound; whatever fragment it hosts is not reachable through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Button strSearch;

  @NonNull
  public final TextInputEditText tvDistrict;

  @NonNull
  public final TextInputEditText tvTaluka;

  private ActivitySelectStockyardBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHeaderBinding header, @NonNull ImageView ivMapType,
      @NonNull RelativeLayout lnrMap, @NonNull FragmentContainerView map, @NonNull Button strSearch,
      @NonNull TextInputEditText tvDistrict, @NonNull TextInputEditText tvTaluka) {
    this.rootView = rootView;
    this.header = header;
    this.ivMapType = ivMapType;
    this.lnrMap = lnrMap;
    this.map = map;
    this.strSearch = strSearch;
    this.tvDistrict = tvDistrict;
    this.tvTaluka = tvTaluka;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStockyardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStockyardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_select_stockyard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStockyardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding the missing view, which the error names.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.ivMapType;
      ImageView ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.lnrMap;
      RelativeLayout lnrMap = ViewBindings.findChildViewById(rootView, id);
      if (lnrMap == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Lookup order in practice: with lnrMap present but map absent, id holds R.id.map at the
      // break, and the button and field lookups never run.
      id = R.id.str_search;
      Button strSearch = ViewBindings.findChildViewById(rootView, id);
      if (strSearch == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextInputEditText tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      TextInputEditText tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivitySelectStockyardBinding((RelativeLayout) rootView, binding_header,
      ivMapType, lnrMap, map, strSearch, tvDistrict, tvTaluka);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
