/*
 * Holds references to the views of one chat message row from list_item_chat_message: three linear
 * containers, four image slots, an info text and a message text, under a RelativeLayout root.
 * Callers either inflate a new row or bind an existing one. Both routes end in bind, which
 * resolves every child by id, stops at the first one missing and otherwise returns a holder with
 * final fields. Because the fields are final, the holder keeps the views found at bind time.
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

import com.talnono.consumer.R;

public final class ListItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentWithBackground;

  @NonNull
  public final LinearLayout contentWithImage;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgFourth;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final ImageView imgThird;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtMessage;

  private ListItemChatMessageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout contentWithBackground, @NonNull LinearLayout contentWithImage,
      @NonNull ImageView imgFirst, @NonNull ImageView imgFourth, @NonNull ImageView imgSecond,
      @NonNull ImageView imgThird, @NonNull TextView txtInfo, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.content = content;
    this.contentWithBackground = contentWithBackground;
    this.contentWithImage = contentWithImage;
    this.imgFirst = imgFirst;
    this.imgFourth = imgFourth;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.txtInfo = txtInfo;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout parameters, while attachToRoot stays false. Attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each of the nine searches, so breaking out leaves it on the
    // first child not found. For example, if txtInfo and txtMessage are both missing, the search
    // stops at txtInfo and the message names txtInfo only.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentWithBackground;
      LinearLayout contentWithBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentWithBackground == null) {
        break missingId;
      }

      id = R.id.contentWithImage;
      LinearLayout contentWithImage = ViewBindings.findChildViewById(rootView, id);
      if (contentWithImage == null) {
        break missingId;
      }

      // The images are searched in the order first, fourth, second, third, which follows the
      // alphabetical order of their id names. A missing image is therefore reported by that order,
      // not by its position in the row.
      id = R.id.img_first;
      ImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_fourth;
      ImageView imgFourth = ViewBindings.findChildViewById(rootView, id);
      if (imgFourth == null) {
        break missingId;
      }

      id = R.id.img_second;
      ImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.img_third;
      ImageView imgThird = ViewBindings.findChildViewById(rootView, id);
      if (imgThird == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine children are found. A wrong root
      // type shows up as ClassCastException only when every child exists.
      return new ListItemChatMessageBinding((RelativeLayout) rootView, content,
          contentWithBackground, contentWithImage, imgFirst, imgFourth, imgSecond, imgThird,
          txtInfo, txtMessage);
    }
    // Converts the stored id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
