/*
 * Lists saved cards for payment, reading them from a PayOptionsViewModel and letting the user pick
 * one, enter its CVV, and either pay in full or open EMI plans. Row, pay and EMI taps go through
 * CardButtonClickListener to the holder's private handlers. Selection lives on the card entries:
 * selectCard asks the view model to clear it and flags the tapped card, and the pay path later
 * scans the list for that flag. Paying opens WebViewActivity with a CCPayDataModel built from the
 * selected card and finishes the current screen.
 */
package app.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import app.payment.callback.ProgressCallback;
import app.payment.EmiPlanFragment;
import app.payment2.PayOptionsViewModel;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.WebViewActivity;
import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class SavedCardListAdapter extends RecyclerView.Adapter<SavedCardListAdapter.SavedCardListViewHolder> {

    /**
     * Taken from the view model once in the constructor; the watcher and the pay path write CVV
     * and selection onto these entries.
     */
    List<CCVaultSettingList> cards;
    ProgressCallback listener;
    /**
     * Static, so one value is shared by every adapter instance; selectCard passes it to
     * onProgressChanged.
     */
    private static int selectedIndex;
    private PayOptionsViewModel source;
    /**
     * Used to start the payment screen and to reach the fragment manager. It is cast to
     * AppCompatActivity and to PayOptionsListViewActivity, so it must be the hosting activity
     * rather than an application context.
     */
    private Context context;

    public SavedCardListAdapter(PayOptionsViewModel src, Context mContext, ProgressCallback mObj) {
        this.source = src;
        this.cards = src.getVaultSettings();
        this.listener = mObj;
        this.context = mContext;

    }

    public class SavedCardListViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView cardDetail, expiry;
        AppCompatRadioButton radioButton;
        Button payFullButton, payEmiButton;
        EditText cvvInput;
        TextInputLayout cvvLayout;
        /**
         * CVV digit count for the bound card, reset in onBindViewHolder to 4 for AMEX and 3
         * otherwise.
         */
        private int cvvLength = 3;
        /**
         * Time of the last accepted pay tap on the elapsedRealtime clock, which keeps counting and
         * is unaffected by wall-clock changes.
         */
        private long lastClickTime = 0;
        Group cvvGroup, emiGroup;
        /**
         * Filled by hasCvv from an entry whose selected flag is set; startPayment reads the card
         * details from it.
         */
        CCVaultSettingList selectedCard;

        TextWatcher cvvWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts text past the limit, e.g. a fourth digit on a 3-digit card. The edit reruns
                // this watcher on the shortened text.
                if (s.length() > getCvvLength(SavedCardListViewHolder.this)) {
                    s.delete(getCvvLength(SavedCardListViewHolder.this), s.length());
                }
                // Only a full-length CVV is kept on the card entry, and hasCvv needs it to allow
                // payment. Shorter input sets it to null and flags the field with a blank error.
                if (s.length() == getCvvLength(SavedCardListViewHolder.this)) {
                    cvvLayout.setError(null);
                    getAdapter().cards.get(getAdapterPosition()).setCVV(cvvInput.getText().toString());
                } else {
                    cvvLayout.setErrorEnabled(true);
                    cvvLayout.setError(" ");
                    getAdapter().cards.get(getAdapterPosition()).setCVV(null);
                }
            }
        };

        public SavedCardListViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.imgCardLogo);
            cardDetail = view.findViewById(R.id.txtCardDetail);
            expiry = view.findViewById(R.id.txtExpiry);
            radioButton = view.findViewById(R.id.radioButton);
            cvvInput = view.findViewById(R.id.edtCVV);
            payFullButton = view.findViewById(R.id.btnPayFull);
            payEmiButton = view.findViewById(R.id.btnPayEmi);
            cvvLayout = view.findViewById(R.id.tilCVV);
            cvvGroup = view.findViewById(R.id.group);
            emiGroup = view.findViewById(R.id.group1);

            cvvInput.addTextChangedListener(cvvWatcher);

            // Placeholder label; onBindViewHolder replaces it with the amount.
            payFullButton.setText("Pay");
            payFullButton.setTextColor(AvenuesApplication.COLOR_FONT);
            // Each button gets its own tintDrawable result on the same background resource, tinted
            // with the primary color, with text in the font color.
            payFullButton.setBackground(tintDrawable(view.getContext(), R.drawable.cc_avenues_button_background, AvenuesApplication.COLOR_PRIMARY));
            payEmiButton.setTextColor(AvenuesApplication.COLOR_FONT);
            payEmiButton.setBackground(tintDrawable(view.getContext(), R.drawable.cc_avenues_button_background, AvenuesApplication.COLOR_PRIMARY));

            // Ids 0, 1 and 2 map to selectCard, startPayment and openEmiPlans through
            // CardButtonClickListener.
            view.setOnClickListener(new CardButtonClickListener(this, 0));
            payFullButton.setOnClickListener(new CardButtonClickListener(this, 1));
            payEmiButton.setOnClickListener(new CardButtonClickListener(this, 2));
        }

        public static void onPayFullClick(SavedCardListViewHolder holder, View view) {
            holder.startPayment(view);
        }

        public static void onPayEmiClick(SavedCardListViewHolder holder, View view) {
            holder.openEmiPlans(view);
        }

        public static void onCardSelectClick(SavedCardListViewHolder holder, View view) {
            holder.selectCard(view);
        }

        public static int getCvvLength(SavedCardListViewHolder holder) {
            return holder.cvvLength;
        }

        private void startPayment(View view) {
            // ignore taps within a second of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            // Updated only for accepted taps. For taps at 4,400 ms and 5,000 ms, the second is
            // dropped (600 < 1000) and the stamp stays at 4,400.
            lastClickTime = SystemClock.elapsedRealtime();

            // The payment model starts from the view model's order. It is sent only if hasCvv
            // finds a selected card with a stored CVV; otherwise the tap does nothing beyond
            // resetting the debounce stamp.
            CCPayDataModel payData = new CCPayDataModel(getSource(SavedCardListAdapter.this).getOrder());

            if (hasCvv()) {
                payData.setCardName(selectedCard.getCustomerCardName());
                payData.setCardType(selectedCard.getCustomerCardType());
                // Sends only the last four characters of the stored number, e.g. "XXXXXXXX1234"
                // gives "1234"; a number under four characters would make substring throw.
                payData.setCardNumber(selectedCard.getCustomerCardNo().substring(selectedCard.getCustomerCardNo().length()-4));
                payData.setCustomerCardId(selectedCard.getCustomerCardId());
                // Issuing bank and both expiry fields go out as empty strings on this path.
                payData.setIssuingBank("");
                payData.setPaymentOption(selectedCard.getCustomerPayOptType());
                payData.setExpiryMonth("");
                payData.setExpiryYear("");
                payData.setCvv(selectedCard.getCVV());
                payData.setCustomerToken(selectedCard.getCustomerToken());

                Intent webViewIntent = new Intent(getContext(SavedCardListAdapter.this), WebViewActivity.class);
                webViewIntent.putExtra("payData", payData);
                // SINGLE_TOP reuses a WebViewActivity already on top instead of stacking a second
                // one.
                webViewIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // After the payment screen starts, the hosting activity is finished, which needs
                // the context to be an AppCompatActivity or the cast throws.
                getContext(SavedCardListAdapter.this).startActivity(webViewIntent);
                ((AppCompatActivity)getContext(SavedCardListAdapter.this)).finish();
            }
        }

        private void openEmiPlans(View view) {
            Fragment frag = new EmiPlanFragment();
            Bundle bundle = new Bundle();
            // Passes the card at this holder's position, not selectedCard, as the fragment's
            // "vaultDetail" argument.
            bundle.putParcelable("vaultDetail", cards.get(getAdapterPosition()));

            // The fragment replaces main_container and is pushed on the back stack as "emiFrag",
            // so Back returns to the card list; the context must be a PayOptionsListViewActivity
            // for the cast.
            frag.setArguments(bundle);

            ((PayOptionsListViewActivity) getContext(SavedCardListAdapter.this)).getSupportFragmentManager().beginTransaction().replace(R.id.main_container, frag).addToBackStack("emiFrag").commit();
        }

        public static int setCvvLength(SavedCardListViewHolder holder, int cvvLength) {
            holder.cvvLength = cvvLength;
            return cvvLength;
        }

        private void selectCard(View view) {
                // Ignores taps on a row with no valid position, such as one being removed.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Clearing through the view model before flagging the tapped card leaves one
                // flagged entry for hasCvv to find; this handler calls no notify method itself.
                getSource(SavedCardListAdapter.this).clearSelections();
                cards.get(getAdapterPosition()).setSelected(true);
                cvvInput.requestFocus();
                if (listener != null) listener.onProgressChanged(getAdapterPosition(), getSelectedIndex());
        }

        public boolean hasCvv() {
            // Scans every card and keeps the last flagged one. A true result needs that card's
            // CVV, which the watcher stores only at full length.
            for (CCVaultSettingList c : cards)
            {
                if (c.isSelected())
                    selectedCard = c;
            }
            if (selectedCard == null)
                return false;
            else
                return selectedCard.getCVV() != null;
        }

        final SavedCardListAdapter getAdapter(){
            return SavedCardListAdapter.this;
        }
    }


    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static int getSelectedIndex() {
        return selectedIndex;
    }

    @NonNull
    @Override
    public SavedCardListAdapter.SavedCardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_list_saved_card, parent, false);
        return new SavedCardListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedCardListViewHolder holder, int position) {
        CCVaultSettingList savedCard = cards.get(position);

        // Turns the card name into a CCCardType, e.g. "Amex Debit Card" becomes "AMEX DEBIT CARD",
        // then "AMEX"; an unmatched name makes valueOf throw IllegalArgumentException.
        CCCardType cardName = CCCardType.valueOf(savedCard.getCustomerCardName().toUpperCase().replace("DEBIT CARD","").trim());
        holder.logo.setImageResource(cardName.getDrawable());
        holder.cardDetail.setText(savedCard.getCustomerCardNo());
        // Replaces the constructor's placeholder with a tab and the entry's display amount.
        holder.payFullButton.setText("Pay \t" + savedCard.getTxtVwAmount());

        if (cardName.equals(CCCardType.AMEX))
            SavedCardListViewHolder.setCvvLength(holder, 4);
        else
            SavedCardListViewHolder.setCvvLength(holder, 3);

        if (savedCard.isSelected()) {
            holder.itemView.setSelected(true);
            holder.radioButton.setChecked(true);
            // Empties the CVV field on every bind of the selected row; the watcher then sees empty
            // text and shows the error state.
            holder.cvvInput.setText("");
            // An expired card stays selected but shows neither CVV nor EMI controls.
            if ("Expired".equals(savedCard.getCustomerCardExpiry())) {
                holder.cvvGroup.setVisibility(View.GONE);
                holder.emiGroup.setVisibility(View.GONE);
                holder.cardDetail.setTypeface(null);
            }
            else
            {
                holder.cvvGroup.setVisibility(View.VISIBLE);
                holder.cardDetail.setTypeface(Typeface.DEFAULT_BOLD);
                // The EMI button shows only when the card carries a non-null, non-empty plan list.
                if (savedCard.getCustomerCardEmiPlan() != null && savedCard.getCustomerCardEmiPlan().size() > 0)
                    holder.emiGroup.setVisibility(View.VISIBLE);
                else
                    holder.emiGroup.setVisibility(View.GONE);

            }
        } else {
            holder.itemView.setSelected(false);
            holder.cardDetail.setTypeface(null);
            holder.radioButton.setChecked(false);
            holder.cvvGroup.setVisibility(View.GONE);
            holder.emiGroup.setVisibility(View.GONE);

        }

        // Only a non-null empty expiry string gives a fully opaque row with its radio button. A
        // null or any text shows the expiry label, hides the radio button, dims the logo to 150 of
        // 255, and sets the number to half opacity.
        if (savedCard.getCustomerCardExpiry() != null && savedCard.getCustomerCardExpiry().equals("")) {
            holder.expiry.setVisibility(View.GONE);
            holder.radioButton.setVisibility(View.VISIBLE);
            holder.logo.setImageAlpha(255);
            holder.cardDetail.setAlpha(1f);
        } else {
            holder.expiry.setVisibility(View.VISIBLE);
            holder.radioButton.setVisibility(View.INVISIBLE);
            holder.logo.setImageAlpha(150);
            holder.cardDetail.setAlpha(0.5f);
        }
    }

    /**
     * Wraps the loaded drawable with DrawableCompat so setTint also applies on older platform
     * versions, and returns the wrapped instance, which is the one callers must use.
     */
    public Drawable tintDrawable(Context context, int drawable, int color) {
        Drawable d = AppCompatResources.getDrawable(context, drawable);
        d = DrawableCompat.wrap(d);
        DrawableCompat.setTint(d, color);
        return d;
    }

    /**
     * Static accessors let the inner holder reach the adapter's context and view model.
     */
    public static Context getContext(SavedCardListAdapter adapter) {
        return adapter.context;
    }

    public static PayOptionsViewModel getSource(SavedCardListAdapter adapter) {
        return adapter.source;
    }
}
