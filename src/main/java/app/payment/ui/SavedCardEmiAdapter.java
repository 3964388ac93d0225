/*
 * Lists the EMI plans of one saved card. Each row shows formatted amounts, and the selected row
 * also shows a CVV field and a pay button. The CVV watcher writes the CVV into the shared
 * `CCVaultSettingList` only when it has the card's length: 4 for AMEX, otherwise 3. Otherwise it
 * stores null. Pay calls `isValid`, which finds the selected plan and needs a stored CVV. It then
 * builds a `CCPayDataModel` from the activity's `PayOptionsViewModel` order and the card data,
 * starts `WebViewActivity`, and finishes the hosting activity. `context` must therefore be an
 * `AppCompatActivity`.
 */
package app.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.callback.FormUtils;
import app.payment.callback.ProgressCallback;
import app.payment2.PayOptionsViewModel;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.WebViewActivity;
import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCEmiPlanDetails;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class SavedCardEmiAdapter extends RecyclerView.Adapter<SavedCardEmiAdapter.SavedCardViewHolder> {

    Context context;
    CCVaultSettingList savedCards;
    ArrayList<CCEmiPlanDetails> plans;
    private ProgressCallback selectionListener;
    String amount;
    private PayOptionsViewModel viewModel;
    /**
     * This is static, so each new adapter overwrites the symbol used by all instances.
     */
    private static String currencySymbol;

    public SavedCardEmiAdapter(Context context, String amount, CCVaultSettingList savedCards, ProgressCallback selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        // The rows are the card's own EMI plans. No plan is preselected, so pay does nothing until
        // a row is clicked.
        this.plans = savedCards.getCustomerCardEmiPlan();
        this.savedCards = savedCards;
        this.amount = amount;

        currencySymbol = context.getResources().getString(R.string.cc_avenues_rs);
    }

    @NonNull
    @Override
    public SavedCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cc_avenues_item_emi_details1, parent, false);

        return new SavedCardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SavedCardViewHolder holder, int position) {

        CCEmiPlanDetails plan = plans.get(position);

        // The value is rounded to two decimals. For example, "1234.567" becomes 1234.57, and a
        // non-numeric string makes `parseDouble` throw.
        double emi = (double) Math.round(Double.parseDouble(plan.getEmiAmount()) * 100) / 100;
        double total = (double) Math.round(Double.parseDouble(plan.getTotal()) * 100) / 100;

        String processingFee;
        if(!FormUtils.orEmpty(plan.getProcessingFeePercent()).equals(""))
            processingFee = "@" + ((double) Math.round(Double.parseDouble(plan.getProcessingFeePercent()) * 100) / 100) + "% p.a.";
        else
            processingFee = "@" + ((double) Math.round(Double.parseDouble(plan.getEmiProcessingFee()) * 100) / 100) + " flat p.a.";

        holder.tenureText.setText(emi + " X " + plan.getTenureDuration() + " months" );
        holder.feeText.setText(processingFee);

        holder.emiText.setText(currencySymbol + " " + emi);

        double interestPaid = (double) Math.round((total - Double.parseDouble(amount)) * 100) / 100;
        holder.interestText.setText(currencySymbol + " " + interestPaid);

        holder.totalText.setText(currencySymbol + " " + total);

        // The card name is upper-cased, "DEBIT CARD" is removed and the result is trimmed. For
        // example, "Amex Debit Card" becomes "AMEX", which matches the enum constant name and
        // gives a CVV length of 4. "Amex Credit Card" stays longer and gives 3.
        if(savedCards.getCustomerCardName().toUpperCase().replace("DEBIT CARD","").trim().equals(CCCardType.AMEX.name()))
            holder.setCvvLength(4);
        else
            holder.setCvvLength(3);

        // The CVV length is set before the text is cleared below, so the watcher checks the empty
        // text against the right length.
        if(plan.isSelected()){
            Drawable drawableID = holder.itemView.getContext().getResources().getDrawable(R.drawable.cc_avenues_active);
            Drawable wrappedDrawable = drawableID.mutate();
            wrappedDrawable.setColorFilter(AvenuesApplication.COLOR_ACCENT, PorterDuff.Mode.SRC_ATOP);
            holder.radio.setBackgroundDrawable(wrappedDrawable);

            holder.radio.setChecked(true);
            holder.detailsLayout.setVisibility(View.VISIBLE);
            // Clearing the text fires the watcher. Length 0 never matches, so the field shows
            // "Enter CVV" and the stored CVV becomes null, forcing a new entry after each
            // selection.
            holder.cvvInput.setText("");
        }
        else {
            holder.radio.setBackgroundResource(R.drawable.cc_avenues_inactive);
            holder.radio.setChecked(false);
            holder.detailsLayout.setVisibility(View.GONE);
        }
    }

    public class SavedCardViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton radio;
        Button payButton;
        TextView tenureText,feeText,emiText,interestText,totalText;
        EditText cvvInput;
        TextInputLayout cvvLayout;
        LinearLayout detailsLayout;
        /**
         * Set by `isValid` and read by the pay handler.
         */
        CCEmiPlanDetails selectedPlan;
        /**
         * The default is 3, and `onBindViewHolder` overwrites it for the current card on every
         * bind.
         */
        private int cvvLength = 3;

        public SavedCardViewHolder(@NonNull View itemView) {
            super(itemView);
            radio= itemView.findViewById(R.id.cc_avenues_rb_emi_detail);
            tenureText= itemView.findViewById(R.id.cc_avenues_txtView);
            feeText= itemView.findViewById(R.id.cc_avenues_txtView1);
            detailsLayout= itemView.findViewById(R.id.llEmiDetails);
            emiText = itemView.findViewById(R.id.cc_avenues_txtEmi);
            interestText = itemView.findViewById(R.id.cc_avenues_txtInterest);
            totalText = itemView.findViewById(R.id.cc_avenues_txtTotal);
            payButton = itemView.findViewById(R.id.btnPay);
            cvvInput = itemView.findViewById(R.id.edtCVV);
            cvvLayout = itemView.findViewById(R.id.tilCVV);

            // The watcher is attached once per holder, when the holder is created, not on each
            // bind.
            cvvInput.addTextChangedListener(cvvWatcher);
            cvvInput.requestFocus();

            // Unlike the pay path, this sets the flag before notifying, so a listener reading the
            // flags sees the new plan.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                for(CCEmiPlanDetails plan : plans) {
                    plan.setSelected(false);
                }
                outerAdapter().plans.get(getAdapterPosition()).setSelected(true);

                if(selectionListener != null)
                    selectionListener.onStepChanged(getAdapterPosition());

                notifyDataSetChanged();
            });

            payButton.setOnClickListener(view -> {

                if(isValid()){
                    // The view model is scoped to the activity, so it is the same instance other
                    // code in that activity gets. The cast fails unless `context` is a
                    // `FragmentActivity`.
                    viewModel = new ViewModelProvider((FragmentActivity)context).get(PayOptionsViewModel.class);
                    CCPayDataModel payData = new CCPayDataModel(viewModel.getOrder());
                    payData.setCardName(savedCards.getCustomerCardName());
                    payData.setCardType(savedCards.getCustomerCardType());
                    // Only the last four characters of the stored card number are sent. A number
                    // shorter than four characters makes `substring` throw.
                    String cardNo = savedCards.getCustomerCardNo().substring(savedCards.getCustomerCardNo().length() - 4);

                    payData.setCardNumber(cardNo);
                    payData.setCustomerCardId(savedCards.getCustomerCardId());
                    payData.setIssuingBank("");
                    payData.setPaymentOption("OPTEMI");
                    payData.setExpiryMonth("");
                    payData.setExpiryYear("");
                    // This CVV is the one the watcher stored once the typed length matched.
                    payData.setCvv(savedCards.getCVV());
                    payData.setCustomerToken(savedCards.getCustomerToken());
                    payData.setEmiPlanId(selectedPlan.getEmiPlanId());
                    payData.setEmiTenureId(selectedPlan.getTenureId());

                    // The payment continues in `WebViewActivity`, with the data in the "payData"
                    // extra. The current activity is then finished.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("payData", payData);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);

                    ((AppCompatActivity)context).finish();
                }
            });
        }

        final SavedCardEmiAdapter outerAdapter() {
            return SavedCardEmiAdapter.this;
        }

        /**
         * Returns true only when some plan is flagged as selected and a CVV is stored. As a side
         * effect it sets `selectedPlan`, and if several plans were flagged, the last one wins.
         */
        public boolean isValid() {

            //Get Selected Option
            for(CCEmiPlanDetails plan : plans) {
                if(plan.isSelected())
                {
                    selectedPlan = plan;
                }
            }

            if(selectedPlan == null)
                return false;

            // A non-null CVV means the watcher last saw text of exactly the required length.
            if(savedCards.getCVV() != null)
                return true;
            return false;
        }

        public int getCvvLength() {
            return cvvLength;
        }

        public void setCvvLength(int cvvLength) {
            this.cvvLength = cvvLength;
        }

        /**
         * The field has a single `savedCards`, so every row's CVV field writes the same card's
         * CVV.
         */
        TextWatcher cvvWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Extra characters are cut off. For example, with length 3, "1234" becomes "123".
                // The delete runs this method again with the shortened text.
                if(editable.length() > getCvvLength())
                    editable.delete(getCvvLength(), editable.length());

                // Any length other than the exact one shows the error and clears the stored CVV,
                // so a partial entry never reaches the pay data.
                if(editable.length() != getCvvLength()) {
                    cvvLayout.setErrorEnabled(true);
                    cvvLayout.setError("Enter CVV");
                    savedCards.setCVV(null);
                }
                else {
                    cvvLayout.setError(null);
                    outerAdapter().savedCards.setCVV(cvvInput.getText().toString());
                }
            }
        };
    }
}
