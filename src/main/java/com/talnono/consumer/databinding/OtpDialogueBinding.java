/*
 * Holds eleven child views of otp_dialogue under a ScrollView root: three buttons, an edit text, a
 * close image, three linear sections and three texts. Callers inflate the layout or bind an
 * existing view, and both paths end in bind. bind looks each child up by id in a fixed order and
 * throws on the first one missing. When all eleven are present, it returns a holder with final
 * fields.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnono.consumer.R;

public final class OtpDialogueBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnVerifyOTP;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText edtUserOtp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoOrYes;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOTPVerification;

  @NonNull
  public final TextView txtOTPVerified;

  @NonNull
  public final TextView txtOwnerMobile;

  @NonNull
  public final TextView txtUserResend;

  private OtpDialogueBinding(@NonNull ScrollView rootView, @NonNull Button btnNo,
      @NonNull Button btnVerifyOTP, @NonNull Button btnYes, @NonNull EditText edtUserOtp,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNoOrYes, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llOTPVerification, @NonNull TextView txtOTPVerified,
      @NonNull TextView txtOwnerMobile, @NonNull TextView txtUserResend) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnVerifyOTP = btnVerifyOTP;
    this.btnYes = btnYes;
    this.edtUserOtp = edtUserOtp;
    this.ivClose = ivClose;
    this.llNoOrYes = llNoOrYes;
    this.llNote = llNote;
    this.llOTPVerification = llOTPVerification;
    this.txtOTPVerified = txtOTPVerified;
    this.txtOwnerMobile = txtOwnerMobile;
    this.txtUserResend = txtUserResend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters without attaching. addView then runs only
    // when requested, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.otp_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each of the eleven searches, so breaking out reports the first
    // missing child in this order. For example, if edt_user_otp is absent, the three buttons are
    // found first, the error names edt_user_otp and the ScrollView cast is never reached.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnVerifyOTP;
      Button btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is camel case. Searching the layout by the
      // field name edtUserOtp will not find edt_user_otp.
      id = R.id.edt_user_otp;
      EditText edtUserOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtUserOtp == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llNoOrYes;
      LinearLayout llNoOrYes = ViewBindings.findChildViewById(rootView, id);
      if (llNoOrYes == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llOTPVerification;
      LinearLayout llOTPVerification = ViewBindings.findChildViewById(rootView, id);
      if (llOTPVerification == null) {
        break missingId;
      }

      id = R.id.txtOTPVerified;
      TextView txtOTPVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtOTPVerified == null) {
        break missingId;
      }

      id = R.id.txtOwnerMobile;
      TextView txtOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerMobile == null) {
        break missingId;
      }

      // As with edt_user_otp, the id txt_user_resend differs in form from the field name
      // txtUserResend.
      id = R.id.txt_user_resend;
      TextView txtUserResend = ViewBindings.findChildViewById(rootView, id);
      if (txtUserResend == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child is found. Any other root type fails
      // here with ClassCastException.
      return new OtpDialogueBinding((ScrollView) rootView, btnNo, btnVerifyOTP, btnYes, edtUserOtp,
          ivClose, llNoOrYes, llNote, llOTPVerification, txtOTPVerified, txtOwnerMobile,
          txtUserResend);
    }
    // Maps the last stored id to its package:id/name resource name, so the exception text names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
