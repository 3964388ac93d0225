/*
 * Shows the pay options in a three-column grid, with the first option highlighted when the grid is
 * built. onStepChanged records the option at the given position and sends it to submitPayment as
 * partial data. validate copies that option into the model. Because the first option is only
 * highlighted, validate returns false until onStepChanged has run at least once.
 */
package app.payment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.BankOptionAdapter;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

import java.util.ArrayList;

public class PaytmFragment extends BasePaymentFragment {

    private Spinner paymentSpinner;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private GridLayoutManager gridLayoutManager;
    private CCPayOptionDetail selectedOption;
    /**
     * The same list object is given to the adapter, so positions passed to onStepChanged index the
     * options the grid shows.
     */
    ArrayList<CCPayOptionDetail> options;
    private int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance, including selectedOption, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.cc_avenues_fragment_paytm, container, false);
        bindViews(layout);

        recyclerView.setHasFixedSize(true);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spaces each grid cell by the same decor dimension on every side.
                int space = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);
                outRect.set(space, space, space, space);
            }
        });

        options = getPayOptionDetails();
        // Needs at least one option; an empty list throws here. The flag only marks the item in
        // the list and does not set selectedOption.
        options.get(0).setSelected(true);
        adapter = new BankOptionAdapter(options, this);
        recyclerView.setAdapter(adapter);

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private boolean hasSelection() {
        return (selectedOption != null);
    }

    public void bindViews(View v) {
        paymentSpinner = v.findViewById(R.id.spinner);
        recyclerView = v.findViewById(R.id.recyclerView);
        showPayDetail();
    }

    @Override
    public boolean validate(CCPayDataModel data) {
        if (hasSelection()) {
            data.setPaymentOption(selectedOption.getPayOptType());
            data.setCardName(selectedOption.getCardName());
            data.setCardType(selectedOption.getCardType());
            data.setDataAcceptedAt(selectedOption.getAccountDataAt());
            return true;
        }
        return false;
    }

    @Override
    public void onStepChanged(int position) {
        selectedOption = options.get(position);
        CCPayDataModel data = new CCPayDataModel();
        data.setPaymentOption(selectedOption.getPayOptType());
        data.setCardName(selectedOption.getCardName());
        data.setCardType(selectedOption.getCardType());
        submitPayment(data, null);
    }
}
