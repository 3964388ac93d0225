/*
 * Lets the user choose a net banking bank from a three-column grid of bank tiles or from a
 * spinner, both fed by getPayOptionDetails. A spinner pick stores the bank and submits its option
 * type, name and type. The gateway id is passed too when the bank's optim flag is "Y". The pick
 * then marks that bank as the only selected tile and redraws the grid. Grid taps go through
 * onStepChanged, which moves the spinner and so re-enters the same path. validate requires a
 * picked bank and copies its details into the caller's model.
 */
package app.payment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.callback.FormUtils;
import app.payment.ui.BankOptionAdapter;
import app.payment.ui.TrimmedSpinnerAdapter;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

public class NetBankingFragment extends BasePaymentFragment {

    private RecyclerView netBankingList;
    private Spinner bankSpinner;
    /**
     * Null until a bank is picked through the spinner or onStepChanged. validateSelection treats
     * null as no choice made.
     */
    private CCPayOptionDetail selectedBank;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter bankAdapter;
    /**
     * Number of real banks, read when the view is built. Spinner positions at or above it belong
     * to the hint entry.
     */
    private int bankCount = 0;


    private boolean validateSelection() {
        boolean pass = true;
        if (selectedBank == null) {
            FormUtils.showSpinnerError(bankSpinner, "Select Bank");
            pass = false;
        }
        return pass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so selectedBank outlives the views
        // that onCreateView rebuilds.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cc_avenues_fragment_netbanking, container, false);
        bindViews(rootView);

        netBankingList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        netBankingList.setLayoutManager(layoutManager);
        // Pads each tile equally on all four sides, so adjacent tiles sit twice the dimension
        // apart.
        netBankingList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int decor = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);
                outRect.set(decor, decor, decor, decor);
            }
        });
        bankAdapter = new BankOptionAdapter(getPayOptionDetails(), NetBankingFragment.this);
        netBankingList.setAdapter(bankAdapter);

        // Must be set here, since the spinner listener uses it to tell real banks from the hint.
        bankCount = getPayOptionDetails().size();
        TrimmedSpinnerAdapter spAdapter = new TrimmedSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spAdapter.addAll(getHandlerNames("Select Bank"));
        bankSpinner.setAdapter(spAdapter);
        // With at least one bank, the spinner starts at the position equal to the adapter's
        // reported count. The listener ignores that position, so no bank is picked yet.
        if (bankCount > 0)
            bankSpinner.setSelection(spAdapter.getCount());
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions past the real options belong to the hint entry
                if (position < bankCount) {
                    selectedBank = getPayOptionDetails().get(position);
                    CCPayDataModel payDataModel = new CCPayDataModel();
                    payDataModel.setPaymentOption(selectedBank.getPayOptType());
                    payDataModel.setCardName(selectedBank.getCardName());
                    payDataModel.setCardType(selectedBank.getCardType());
                    // Example: a bank with optim flag "Y" and gateway id G passes G, while any
                    // other flag value passes null.
                    submitPayment(payDataModel,
                            selectedBank.getOptimFlag().equals("Y") ? selectedBank.getGtwId() : null);
                    // Every flag is cleared before the chosen one is set, so after the redraw only
                    // the chosen tile shows as selected.
                    for (CCPayOptionDetail option : getPayOptionDetails()) {
                        option.setSelected(false);
                    }
                    getPayOptionDetails().get(position).setSelected(true);
                    bankAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return rootView;
    }

    /**
     * Fills the view fields and shows the pay detail. onCreateView calls it first, because the
     * list and spinner setup read these fields.
     */
    public void bindViews(View layout) {
        netBankingList = layout.findViewById(R.id.recyclerView);
        bankSpinner = layout.findViewById(R.id.spinner);
        showPayDetail();
    }

    @Override
    public boolean validate(CCPayDataModel payDataModel) {
        if (validateSelection()) {
            payDataModel.setPaymentOption(selectedBank.getPayOptType());
            payDataModel.setCardName(selectedBank.getCardName());
            payDataModel.setCardType(selectedBank.getCardType());
            payDataModel.setDataAcceptedAt(selectedBank.getAccountDataAt());
            return true;
        } else
            FormUtils.showSpinnerError(bankSpinner, "Select Bank");
        return false;
    }

    @Override
    public void onStepChanged(int position) {
        // Passing true animates the move. The spinner listener fires if the position differs,
        // which submits the bank and updates the grid.
        bankSpinner.setSelection(position, true);
        // Sets the bank directly as well, so it is known before the listener runs.
        selectedBank = getPayOptionDetails().get(position);
    }
}
