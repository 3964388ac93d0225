/*
 * Binds nav_header_dashboard, a LinearLayout root holding a circular profile image, an inner
 * linear header and a name text. bind finds three children by id and uses the root itself for
 * rlProfile. Both inflate overloads route through bind.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class NavHeaderDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView imageViewProfile;

  @NonNull
  public final LinearLayout linearHeader;

  /**
   * The same object as rootView, taken from a cast of the root rather than a lookup.
   */
  @NonNull
  public final LinearLayout rlProfile;

  @NonNull
  public final TextView txtName;

  private NavHeaderDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView imageViewProfile, @NonNull LinearLayout linearHeader,
      @NonNull LinearLayout rlProfile, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.linearHeader = linearHeader;
    this.rlProfile = rlProfile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Adding the view afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before each search, so the error names the first child not found. For example, if
    // imageViewProfile exists but linearHeader does not, the message names linearHeader.
    missingId: {
      id = R.id.imageViewProfile;
      CircularImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      // No id is assigned for rlProfile, so a later failed txtName lookup still reports txtName. A
      // root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout rlProfile = (LinearLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new NavHeaderDashboardBinding((LinearLayout) rootView, imageViewProfile, linearHeader,
          rlProfile, txtName);
    }
    // Produces the package:id/name resource name that goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
