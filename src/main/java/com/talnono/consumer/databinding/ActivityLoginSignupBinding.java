/*
 * Wraps one inflated activity_login_signup tree so the screen reaches its views through typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order, hands the views to the private constructor and returns the
 * binding; a caller holding an already inflated view can call bind directly. A missing required
 * view stops bind with a NullPointerException that names it, while the five OTP boxes may be
 * absent and then stay null. The fields are final, so a binding keeps pointing at the tree it was
 * built from.
 */
package com.talnono.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.talnono.consumer.R;

/**
 * Binding for activity_login_signup: the mobile number with Get OTP (lnrLogin links to sign-up),
 * the sign-up form (lnrSignup) and the five OTP boxes with resend (lnrOtp). The OTP boxes are
 * nullable, as the screen's helpers read them with safe calls.
 */
public final class ActivityLoginSignupBinding implements ViewBinding {
  /**
   * The layout root, held as a LinearLayout because bind casts the inflated root to that type, so
   * the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetOTP;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final Button btnSignupGetOTP;

  @NonNull
  public final MaterialCardView cardLanguage;

  @NonNull
  public final TextInputEditText editEmailId;

  @NonNull
  public final TextInputEditText editTextMobileNo;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final LinearLayout lnrLogin;

  @NonNull
  public final LinearLayout lnrOtp;

  @NonNull
  public final LinearLayout lnrSignup;

  /**
   * Null when the layout has no view with this id; the same holds for num2 to num5, which bind
   * looks up without a check.
   */
  @Nullable
  public final EditText num1;

  @Nullable
  public final EditText num2;

  @Nullable
  public final EditText num3;

  @Nullable
  public final EditText num4;

  @Nullable
  public final EditText num5;

  @NonNull
  public final TextView tvSignInLink;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtOtp;

  @NonNull
  public final TextView txtResend;

  /**
   * Private, so bind is the only place that builds a binding; it passes the views in field order,
   * with every NonNull argument already checked.
   */
  private ActivityLoginSignupBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetOTP,
      @NonNull Button btnLogin, @NonNull Button btnSignup, @NonNull Button btnSignupGetOTP,
      @NonNull MaterialCardView cardLanguage, @NonNull TextInputEditText editEmailId,
      @NonNull TextInputEditText editTextMobileNo, @NonNull TextInputEditText editTextName,
      @NonNull LinearLayout lnrLogin, @NonNull LinearLayout lnrOtp, @NonNull LinearLayout lnrSignup,
      @Nullable EditText num1, @Nullable EditText num2, @Nullable EditText num3,
      @Nullable EditText num4, @Nullable EditText num5, @NonNull TextView tvSignInLink,
      @NonNull TextView tvSignUp, @NonNull TextView txtLogin, @NonNull TextView txtOtp,
      @NonNull TextView txtResend) {
    this.rootView = rootView;
    this.btnGetOTP = btnGetOTP;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.btnSignupGetOTP = btnSignupGetOTP;
    this.cardLanguage = cardLanguage;
    this.editEmailId = editEmailId;
    this.editTextMobileNo = editTextMobileNo;
    this.editTextName = editTextName;
    this.lnrLogin = lnrLogin;
    this.lnrOtp = lnrOtp;
    this.lnrSignup = lnrSignup;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.tvSignInLink = tvSignInLink;
    this.tvSignUp = tvSignUp;
    this.txtLogin = txtLogin;
    this.txtOtp = txtOtp;
    this.txtResend = txtResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout parameters
    // but the call returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_login_signup, parent, false);
    if (attachToParent) {
      // Attached by hand here, so this path needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSignupBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding the missing view, which the error names.
    int id;
    // Every successful path returns from inside the block, so reaching its end always means a
    // lookup failed.
    missingId: {
      id = R.id.btn_GetOTP;
      Button btnGetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOTP == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss: if both btn_login and txt_resend are absent, id still
      // holds R.id.btn_login when the block exits, so only that view is named.
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.btn_SignupGetOTP;
      Button btnSignupGetOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupGetOTP == null) {
        break missingId;
      }

      id = R.id.card_language;
      MaterialCardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.editEmailId;
      TextInputEditText editEmailId = ViewBindings.findChildViewById(rootView, id);
      if (editEmailId == null) {
        break missingId;
      }

      id = R.id.editTextMobileNo;
      TextInputEditText editTextMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNo == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.lnr_login;
      LinearLayout lnrLogin = ViewBindings.findChildViewById(rootView, id);
      if (lnrLogin == null) {
        break missingId;
      }

      id = R.id.lnr_otp;
      LinearLayout lnrOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtp == null) {
        break missingId;
      }

      id = R.id.lnr_signup;
      LinearLayout lnrSignup = ViewBindings.findChildViewById(rootView, id);
      if (lnrSignup == null) {
        break missingId;
      }

      // No null check for the OTP boxes: a missing box leaves its local null and bind carries on,
      // so id is reassigned here but is never reported.
      id = R.id.num1;
      EditText num1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.num2;
      EditText num2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.num3;
      EditText num3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.num4;
      EditText num4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.num5;
      EditText num5 = ViewBindings.findChildViewById(rootView, id);

      // Checks resume after the OTP boxes, and a missing tvSignInLink still fails the whole bind.
      id = R.id.tvSignInLink;
      TextView tvSignInLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInLink == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_otp;
      TextView txtOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtOtp == null) {
        break missingId;
      }

      id = R.id.txt_resend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      // The root cast is reached only after every required view was found, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityLoginSignupBinding((LinearLayout) rootView, btnGetOTP, btnLogin, btnSignup,
      btnSignupGetOTP, cardLanguage, editEmailId, editTextMobileNo, editTextName, lnrLogin, lnrOtp,
      lnrSignup, num1, num2, num3, num4, num5, tvSignInLink, tvSignUp, txtLogin, txtOtp, txtResend);
    }
    // getResourceName turns the numeric id into its resource name for the message, so the error
    // shows the name of btn_login rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
