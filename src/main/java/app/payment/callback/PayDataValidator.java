/*
 * Checks a payment data model; validate returns true when it is acceptable.
 */
package app.payment.callback;

import com.zenrovex.indiasdk.model.CCPayDataModel;

public interface PayDataValidator {
    boolean validate(CCPayDataModel payData);
}
