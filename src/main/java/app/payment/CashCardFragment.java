/*
 * Cash card picker that shows the pay options both as a three-column grid and as a spinner of
 * handler names with a "Select Cash Card" prompt. Choosing a real spinner entry stores
 * selectedOption and submits a model with the option's type, name and card type. It also marks
 * only that option as selected and redraws the grid. validate copies the stored option into the
 * caller's model, adding its accepted-at data, or puts an error on the spinner. onStepChanged lets
 * a caller such as the grid adapter, which gets this fragment, pick an option by index.
 */
package app.payment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

import app.payment.callback.FormUtils;
import app.payment.ui.BankOptionAdapter;
import app.payment.ui.TrimmedSpinnerAdapter;

/**
 * A simple {@link BasePaymentFragment} subclass.
 */
public class CashCardFragment extends BasePaymentFragment {

    /**
     * Null until an option is picked; validateSelection treats null as no selection.
     */
    private CCPayOptionDetail selectedOption;
    private RecyclerView.Adapter cardAdapter;
    private Spinner cardSpinner;
    /**
     * Holds the number of pay options rather than an index. Spinner positions below it map
     * one-to-one onto getPayOptionDetails, and the listener ignores any other position.
     */
    private int selectedIndex = 0;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView cardList;

    private boolean validateSelection() {
        boolean status = true;
        if (selectedOption == null) {
            FormUtils.showSpinnerError(cardSpinner, "Select Cash Card");
            status = false;
        }
        return status;
    }

    public CashCardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cc_avenues_fragment_cash_card, container, false);
        cardList = (RecyclerView) view.findViewById(R.id.recyclerView);
        cardSpinner = (Spinner) view.findViewById(R.id.spinner);
        cardList.setHasFixedSize(true);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        cardList.setLayoutManager(gridLayoutManager);
        cardList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets the same offset on all four sides, so two neighbours are
                // separated by twice the offset; with 8px that is 16px between items and 8px at
                // the outer edges.
                int space = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);
                outRect.set(space, space, space, space);
            }
        });
        // The adapter receives this fragment, which is how grid taps come back through
        // onStepChanged.
        cardAdapter = new BankOptionAdapter(getPayOptionDetails(), this);
        cardList.setAdapter(cardAdapter);

        selectedIndex = getPayOptionDetails().size();
        TrimmedSpinnerAdapter cardSpinnerAdapter = new TrimmedSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        cardSpinnerAdapter.addAll(getHandlerNames("Select Cash Card"));
        cardSpinner.setAdapter(cardSpinnerAdapter);
        if (selectedIndex > 0) {
            cardSpinner.setSelection(cardSpinnerAdapter.getCount());
        }
        cardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With 4 options, positions 0 to 3 select an option, and any position from 4 on,
                // such as the prompt, changes nothing.
                if (i < selectedIndex) {
                    selectedOption = getPayOptionDetails().get(i);
                    CCPayDataModel dataModel = new CCPayDataModel();
                    dataModel.setPaymentOption(selectedOption.getPayOptType());
                    dataModel.setCardName(selectedOption.getCardName());
                    dataModel.setCardType(selectedOption.getCardType());
                    submitPayment(dataModel, null);
                    // Every flag is cleared before the chosen one is set, so only one option is
                    // marked, and the grid is rebuilt to show it.
                    for (CCPayOptionDetail opt : getPayOptionDetails()) {
                        opt.setSelected(false);
                    }
                    getPayOptionDetails().get(i).setSelected(true);
                    cardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        showPayDetail();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean validate(CCPayDataModel dataModel) {
        // Unlike the spinner submission, this also copies the option's accepted-at value into the
        // model.
        if (validateSelection()) {
            dataModel.setPaymentOption(selectedOption.getPayOptType());
            dataModel.setCardName(selectedOption.getCardName());
            dataModel.setCardType(selectedOption.getCardType());
            dataModel.setDataAcceptedAt(selectedOption.getAccountDataAt());
            return true;
        }
        return false;
    }

    @Override
    public void onStepChanged(int step) {
        // setSelection calls the listener only when the position actually changes, so
        // selectedOption is also set directly here for the case where the same step is picked
        // again.
        cardSpinner.setSelection(step, true);
        selectedOption = getPayOptionDetails().get(step);
    }
}
