/*
 * Holds direct references to the views of the row_transporter_list layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which resolves each
 * required child by id and builds the holder. The root must be a CardView and every listed child
 * must exist, or bind throws instead of returning a partial object.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class RowTransporterListBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSendRequest;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTripCompleted;

  @NonNull
  public final TextView txtSrNo;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private RowTransporterListBinding(@NonNull CardView rootView, @NonNull TextView btnSendRequest,
      @NonNull ImageView imgCall, @NonNull LinearLayout linearMain, @NonNull TextView tvName,
      @NonNull TextView tvRate, @NonNull TextView tvTripCompleted, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.imgCall = imgCall;
    this.linearMain = linearMain;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvTripCompleted = tvTripCompleted;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransporterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated row gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransporterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can take layout params from it, then
    // attaches by hand only when asked. Because of this, bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.row_transporter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransporterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order. For example, if btnSendRequest is found but imgCall is not, the message
    // names imgCall's resource.
    missingId: {
      id = R.id.btnSendRequest;
      TextView btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTripCompleted;
      TextView tvTripCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTripCompleted == null) {
        break missingId;
      }

      id = R.id.txtSrNo;
      TextView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; any other root type raises ClassCastException
      // here.
      return new RowTransporterListBinding((CardView) rootView, btnSendRequest, imgCall,
          linearMain, tvName, tvRate, tvTripCompleted, txtSrNo);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
