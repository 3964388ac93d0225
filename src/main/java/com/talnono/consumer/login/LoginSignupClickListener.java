/*
 * Sends clicks from the login and sign-up screen to the activity's static handlers, passing the
 * activity and the clicked view. Selectors 0 to 6 pick mobile verification, two relaunch paths,
 * showing the sign-up form, the OTP OK and submit buttons, and form submission. Any other value,
 * negatives included, resends the OTP, so an unplanned selector still triggers a resend.
 */
package com.talnono.consumer.login;

import android.view.View;

public final class LoginSignupClickListener implements View.OnClickListener {
    public final ActivityLoginSignup loginSignup;
    public final int selector;

    public LoginSignupClickListener(final ActivityLoginSignup loginSignup, final int selector) {
        this.selector = selector;
        this.loginSignup = loginSignup;
    }

    @Override
    public void onClick(final View view) {
        // The selector is fixed at construction, so one instance serves one button.
        switch (selector) {
            case 0:
                ActivityLoginSignup.onVerifyMobileClick(loginSignup, view);
                break;
            case 1:
                ActivityLoginSignup.relaunchLoginFromResend(loginSignup, view);
                break;
            case 2:
                ActivityLoginSignup.showSignUpForm(loginSignup, view);
                break;
            case 3:
                ActivityLoginSignup.onOkOtpClick(loginSignup, view);
                break;
            case 4:
                ActivityLoginSignup.relaunchLoginFromSignIn(loginSignup, view);
                break;
            case 5:
                ActivityLoginSignup.onSubmitOtpClick(loginSignup, view);
                break;
            case 6:
                ActivityLoginSignup.submitSignUpForm(loginSignup, view);
                break;
            default:
                ActivityLoginSignup.onResendOtpClick(loginSignup, view);
                break;
        }
    }
}
