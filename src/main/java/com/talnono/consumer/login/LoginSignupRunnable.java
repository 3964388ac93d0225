package com.talnono.consumer.login;

/**
 * Moves focus between numbered fields. Selectors 1 and 2 come from the same watcher
 * and move on to field 3 or back to field 1; 3 and 4 (fields 4 / 2) and 5 and 6 (fields 5 / 3)
 * pair similarly, as the watchers post them.
 */
public final class LoginSignupRunnable implements Runnable {
    public final int selector;
    public final ActivityLoginSignup loginSignup;

    public LoginSignupRunnable(final ActivityLoginSignup loginSignup, final int selector) {
        this.selector = selector;
        this.loginSignup = loginSignup;
    }

    @Override
    public void run() {
        // Selector 7 and any unlisted value run the after-edit move to field 4.
        switch (selector) {
            case 0:
                OtpNum1Watcher.Companion.focusNum2AtEnd(loginSignup);
                break;
            case 1:
                OtpNum2Watcher.Companion.focusNum3AtEnd(loginSignup);
                break;
            case 2:
                OtpNum2Watcher.Companion.focusNum1AtEnd(loginSignup);
                break;
            case 3:
                OtpNum3Watcher.Companion.focusNum4AtEnd(loginSignup);
                break;
            case 4:
                OtpNum3Watcher.Companion.focusNum2AtEnd(loginSignup);
                break;
            case 5:
                OtpNum4Watcher.Companion.focusNum5AtEnd(loginSignup);
                break;
            case 6:
                OtpNum4Watcher.Companion.focusNum3AtEnd(loginSignup);
                break;
            default:
                ActivityLoginSignupTextWatcher.Companion.focusNum4AfterEdit(loginSignup);
                break;
        }
    }
}
