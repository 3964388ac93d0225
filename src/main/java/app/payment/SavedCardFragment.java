/*
 * Lists every saved vault card in a vertical list with dividers. Selection flags and the CVV are
 * read from the list items. hasSelectedCardCvv scans them to find the chosen card. validate sends
 * that card's last four digits, ID, token and CVV with empty expiry fields. onStepChanged sends
 * partial data for one position straight away.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.SavedCardAdapter;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;

public class SavedCardFragment extends BasePaymentFragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ArrayList<CCVaultSettingList> savedCards;
    private CCVaultSettingList selectedCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes. The views and the list are set up again
        // in onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.cc_avenues_fragment_saved_card, container, false);
        bindViews(layout);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // Every card's flag is cleared before the adapter is built, so no card starts out
        // selected.
        savedCards = getVaultSettingsByType("ALL");
        for (CCVaultSettingList obj: savedCards) {
            obj.setSelected(false);
        }
        adapter = new SavedCardAdapter(savedCards, this);
        recyclerView.setAdapter(adapter);

        return layout;
    }

    /**
     * Clears any earlier choice first and then scans the whole list. If more than one card is
     * flagged, the last one wins. A card passes only when its CVV is not null, so an empty CVV
     * string still passes.
     */
    public boolean hasSelectedCardCvv() {
        selectedCard = null;
        for (CCVaultSettingList obj: savedCards) {
            if (obj.isSelected()) {
                selectedCard = obj;
            }
        }
        if (selectedCard == null) {
            return false;
        } if (selectedCard.getCVV()!=null) {
            return true;
        } else {
            return false;
        }
    }

    public void bindViews(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        showPayDetail();
    }

    @Override
    public boolean validate(CCPayDataModel data) {
        if (hasSelectedCardCvv()) {
            data.setCardName(selectedCard.getCustomerCardName());
            data.setCardType(selectedCard.getCustomerCardType());
            // Only the last four characters are sent, so "XXXXXXXXXXXX1234" becomes "1234". A
            // stored number shorter than four characters throws here.
            data.setCardNumber(selectedCard.getCustomerCardNo().substring(selectedCard.getCustomerCardNo().length() - 4));
            data.setCustomerCardId(selectedCard.getCustomerCardId());
            data.setIssuingBank("");
            data.setPaymentOption(selectedCard.getCustomerPayOptType());
            data.setExpiryMonth("");
            data.setExpiryYear("");
            data.setCvv(selectedCard.getCVV());
            data.setCustomerToken(selectedCard.getCustomerToken());
            return true;
        }
        return false;
    }

    @Override
    public void onStepChanged(int position) {
        // This local variable hides the field, so it does not change which card validate uses;
        // that choice comes only from the selection flags. This method sends the full stored card
        // number, while validate sends only its last four digits.
        CCVaultSettingList selectedCard = savedCards.get(position);
        CCPayDataModel data = new CCPayDataModel();
        data.setCardNumber(selectedCard.getCustomerCardNo());
        data.setPaymentOption(selectedCard.getCustomerPayOptType());
        data.setCardName(selectedCard.getCustomerCardName());
        data.setCardType(selectedCard.getCustomerCardType());
        data.setCustomerToken(selectedCard.getCustomerToken());
        submitPayment(data, null);
    }
}
