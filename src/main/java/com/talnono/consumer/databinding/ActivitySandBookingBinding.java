/*
 * Holds typed references to the views of the activity_sand_booking layout: three text inputs, a
 * search button, a map container, two RecyclerViews, an app-specific scroll view and a nested
 * header binding under a RelativeLayout root. An inflate overload inflates the layout and passes
 * its root to bind, or a caller binds an existing tree directly. bind looks up each id in field
 * order and throws with the resource name of the first one it cannot find; only when all are
 * present does it call the private constructor.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talnono.consumer.R;
import com.talnono.consumer.utils.CustomScrollView;

public final class ActivitySandBookingBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to RelativeLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextInputEditText editTextDistance;

  @NonNull
  public final TextInputEditText editTextQuantity;

  /**
   * A nested binding, so the header's children are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivMapType;

  @NonNull
  public final RelativeLayout lnrMap;

  /**
   * Holds the container view only; bind does not look up or require any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RecyclerView recyclerviewStockYard;

  @NonNull
  public final RecyclerView recyclerviewStockYardHorizontal;

  /**
   * The app's own scroll view class, so the view under this id must be CustomScrollView or a
   * subclass or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomScrollView scroll;

  @NonNull
  public final TextView tvListLable;

  @NonNull
  public final TextView tvListView;

  @NonNull
  public final TextView tvMapView;

  /**
   * Typed as TextInputEditText, the third text input bind requires alongside editTextDistance and
   * editTextQuantity.
   */
  @NonNull
  public final TextInputEditText tvProject;

  private ActivitySandBookingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearch,
      @NonNull TextInputEditText editTextDistance, @NonNull TextInputEditText editTextQuantity,
      @NonNull LayoutHeaderBinding header, @NonNull ImageView imgAdd, @NonNull ImageView ivMapType,
      @NonNull RelativeLayout lnrMap, @NonNull FragmentContainerView map,
      @NonNull RecyclerView recyclerviewStockYard,
      @NonNull RecyclerView recyclerviewStockYardHorizontal, @NonNull CustomScrollView scroll,
      @NonNull TextView tvListLable, @NonNull TextView tvListView, @NonNull TextView tvMapView,
      @NonNull TextInputEditText tvProject) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editTextDistance = editTextDistance;
    this.editTextQuantity = editTextQuantity;
    this.header = header;
    this.imgAdd = imgAdd;
    this.ivMapType = ivMapType;
    this.lnrMap = lnrMap;
    this.map = map;
    this.recyclerviewStockYard = recyclerviewStockYard;
    this.recyclerviewStockYardHorizontal = recyclerviewStockYardHorizontal;
    this.scroll = scroll;
    this.tvListLable = tvListLable;
    this.tvListView = tvListView;
    this.tvMapView = tvMapView;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySandBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySandBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root, not the parent; addView
    // does the attaching, and with attachToParent true a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_sand_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySandBookingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnSearch;
      // Each typed lookup casts on assignment, so a view of the wrong class under an id throws
      // ClassCastException rather than reaching the missing-id message.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.editTextDistance;
      TextInputEditText editTextDistance = ViewBindings.findChildViewById(rootView, id);
      if (editTextDistance == null) {
        break missingId;
      }

      id = R.id.editTextQuantity;
      TextInputEditText editTextQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuantity == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding bindingHeader = LayoutHeaderBinding.bind(header);

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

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

      id = R.id.recyclerviewStockYard;
      RecyclerView recyclerviewStockYard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStockYard == null) {
        break missingId;
      }

      id = R.id.recyclerviewStockYardHorizontal;
      // Checks run in field order, so if both RecyclerViews are absent only recyclerviewStockYard
      // is reported.
      RecyclerView recyclerviewStockYardHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStockYardHorizontal == null) {
        break missingId;
      }

      id = R.id.scroll;
      CustomScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvListLable;
      TextView tvListLable = ViewBindings.findChildViewById(rootView, id);
      if (tvListLable == null) {
        break missingId;
      }

      id = R.id.tvListView;
      TextView tvListView = ViewBindings.findChildViewById(rootView, id);
      if (tvListView == null) {
        break missingId;
      }

      id = R.id.tvMapView;
      TextView tvMapView = ViewBindings.findChildViewById(rootView, id);
      if (tvMapView == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextInputEditText tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, such as the two RecyclerViews and three
      // TextViews, so swapping two would compile but bind fields to the wrong views.
      return new ActivitySandBookingBinding((RelativeLayout) rootView, btnSearch, editTextDistance,
          editTextQuantity, bindingHeader, imgAdd, ivMapType, lnrMap, map, recyclerviewStockYard,
          recyclerviewStockYardHorizontal, scroll, tvListLable, tvListView, tvMapView, tvProject);
    }
    // id still holds the lookup that failed, for example map when every view before it was found;
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
