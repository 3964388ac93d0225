package app.payment2;

import com.zenrovex.indiasdk.AvenueOrder;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCRootObject;

import io.reactivex.functions.Function;

/**
 * Adapts a response inside an RxJava chain by handing it, with the order, to
 * CheckoutViewModel's mapping methods.
 */
public final class ResponseMapper implements Function {
    // selects which response apply maps: 0 merchant settings, otherwise the root object
    public final int kind;
    public final CheckoutViewModel owner;
    public final AvenueOrder order;

    public ResponseMapper(CheckoutViewModel checkoutViewModel, AvenueOrder avenueOrder, int i) {
        this.kind = i;
        this.owner = checkoutViewModel;
        this.order = avenueOrder;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        switch (this.kind) {
            case 0:
                return CheckoutViewModel.mapMerchantSettings(this.owner, this.order, (CCMerchantSettings) obj);
            default:
                return CheckoutViewModel.mapRootObject(this.owner, this.order, (CCRootObject) obj);
        }
    }
}
