/*
 * Binds the views of the activity_chat layout to typed fields, from the language card and message
 * list to the complaint detail text views. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child by id below that root, hands the header subtree to
 * LayoutHeaderBinding, and constructs the binding only after every lookup succeeds. The first
 * missing child stops the lookups and raises a NullPointerException that names its resource. Every
 * field is final and is set once by the private constructor.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnono.consumer.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final ImageView chatSendButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView friendLabel;

  /**
   * Nested binding for the included header, built from the header child view, so the header's own
   * views are reached through it rather than through this class.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  /**
   * Holds the same LinearLayout object as rootView, because bind assigns the root to it instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout lnrChat;

  @NonNull
  public final LinearLayout lnrPreview;

  @NonNull
  public final ImageView meLbl;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final ListView messagesContainer;

  @NonNull
  public final LinearLayout relComplaintDetails;

  @NonNull
  public final RelativeLayout relativetop;

  @NonNull
  public final RecyclerView rvAttachLayout;

  @NonNull
  public final TextView txtComplaintNo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtVehicle;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardLanguage,
      @NonNull ImageView chatSendButton, @NonNull RelativeLayout container,
      @NonNull TextView friendLabel, @NonNull LayoutHeaderBinding header,
      @NonNull LinearLayout lnrChat, @NonNull LinearLayout lnrPreview, @NonNull ImageView meLbl,
      @NonNull EditText messageEdit, @NonNull ListView messagesContainer,
      @NonNull LinearLayout relComplaintDetails, @NonNull RelativeLayout relativetop,
      @NonNull RecyclerView rvAttachLayout, @NonNull TextView txtComplaintNo,
      @NonNull TextView txtStatus, @NonNull TextView txtVehicle) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.chatSendButton = chatSendButton;
    this.container = container;
    this.friendLabel = friendLabel;
    this.header = header;
    this.lnrChat = lnrChat;
    this.lnrPreview = lnrPreview;
    this.meLbl = meLbl;
    this.messageEdit = messageEdit;
    this.messagesContainer = messagesContainer;
    this.relComplaintDetails = relComplaintDetails;
    this.relativetop = relativetop;
    this.rvAttachLayout = rvAttachLayout;
    this.txtComplaintNo = txtComplaintNo;
    this.txtStatus = txtStatus;
    this.txtVehicle = txtVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout parameters. Attaching is done by hand
    // below, so bind always receives the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Lookups run in the order written, from card_language to txt_vehicle. When several views are
    // absent, only the earliest of them in this order is named.
    missingId: {
      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.chatSendButton;
      ImageView chatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSendButton == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.friendLabel;
      TextView friendLabel = ViewBindings.findChildViewById(rootView, id);
      if (friendLabel == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and then given to LayoutHeaderBinding.bind. Nothing
      // here catches what that call throws, so any exception from it leaves this method unchanged.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      // There is no lookup here: findChildViewById searches below the root, so the root itself is
      // cast and reused. A root that is not a LinearLayout fails with ClassCastException at this
      // line, before the remaining lookups run.
      LinearLayout lnrChat = (LinearLayout) rootView;

      id = R.id.lnr_preview;
      LinearLayout lnrPreview = ViewBindings.findChildViewById(rootView, id);
      if (lnrPreview == null) {
        break missingId;
      }

      id = R.id.meLbl;
      ImageView meLbl = ViewBindings.findChildViewById(rootView, id);
      if (meLbl == null) {
        break missingId;
      }

      id = R.id.messageEdit;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.messagesContainer;
      ListView messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.relComplaintDetails;
      LinearLayout relComplaintDetails = ViewBindings.findChildViewById(rootView, id);
      if (relComplaintDetails == null) {
        break missingId;
      }

      id = R.id.relativetop;
      RelativeLayout relativetop = ViewBindings.findChildViewById(rootView, id);
      if (relativetop == null) {
        break missingId;
      }

      id = R.id.rvAttachLayout;
      RecyclerView rvAttachLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachLayout == null) {
        break missingId;
      }

      id = R.id.txt_complaint_no;
      TextView txtComplaintNo = ViewBindings.findChildViewById(rootView, id);
      if (txtComplaintNo == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_vehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view. The same root object is passed
      // both as rootView and as lnrChat.
      return new ActivityChatBinding((LinearLayout) rootView, cardLanguage, chatSendButton,
          container, friendLabel, binding_header, lnrChat, lnrPreview, meLbl, messageEdit,
          messagesContainer, relComplaintDetails, relativetop, rvAttachLayout, txtComplaintNo,
          txtStatus, txtVehicle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/entry form, so a missing messageEdit gives a name ending in id/messageEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
