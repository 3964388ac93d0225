package com.talnono.consumer.login;

/**
 * Moves focus between numbered fields. Selectors 1 and 2 come from the same click-events source
 * and move to field 1 or field 3; 3 and 4 pair similarly.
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
                ActivityLoginSignup$clickEvents$1.focusNum2AtEnd(loginSignup);
                break;
            case 1:
                ActivityLoginSignup$clickEvents$2.focusNum1AtEnd(loginSignup);
                break;
            case 2:
                ActivityLoginSignup$clickEvents$2.focusNum3AtEnd(loginSignup);
                break;
            case 3:
                ActivityLoginSignup$clickEvents$3.focusNum2AtEnd(loginSignup);
                break;
            case 4:
                ActivityLoginSignup$clickEvents$3.focusNum4AtEnd(loginSignup);
                break;
            case 5:
                ActivityLoginSignup$clickEvents$4.focusNum3AtEnd(loginSignup);
                break;
            case 6:
                ActivityLoginSignup$clickEvents$4.focusNum5AtEnd(loginSignup);
                break;
            default:
                ActivityLoginSignup$clickEvents$5.focusNum4AfterEdit(loginSignup);
                break;
        }
    }
}
