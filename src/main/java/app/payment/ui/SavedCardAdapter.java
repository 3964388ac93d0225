/*
 * Shows saved cards in a list where the user picks one and types its CVV. onBindViewHolder draws
 * each row from its CCVaultSettingList entry. Selection and CVV entry in a holder write back into
 * those same entries, and notifyDataSetChanged then redraws every row from them. The entries'
 * selected flag decides which row shows the CVV field, and a card's stored CVV is non-null only
 * while the field holds exactly the allowed number of digits. The optional ProgressCallback hears
 * the position of each newly chosen card.
 */
package app.payment.ui;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.callback.ProgressCallback;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCVaultSettingList;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class SavedCardAdapter extends RecyclerView.Adapter<SavedCardAdapter.SavedCardViewHolder> {

    /**
     * The constructor keeps the caller's list reference, so selection and CVV changes land on the
     * caller's entry objects.
     */
    ArrayList<CCVaultSettingList> cards;
    ProgressCallback listener;

    public class SavedCardViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView cardDetail, expiry;
        AppCompatRadioButton radioButton;
        EditText cvvInput;
        TextInputLayout cvvLayout;
        /**
         * Digits a CVV must have for this row: bind sets 4 for AMEX and 3 otherwise, and the
         * watcher reads it.
         */
        private int maxCvvLength = 3;

        TextWatcher cvvWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims overflow, e.g. a fifth digit on a 4-digit AMEX field. The delete edits the
                // same Editable, so the watcher runs again with the trimmed text.
                if (s.length() > getMaxCvvLength(SavedCardViewHolder.this)) {
                    s.delete(getMaxCvvLength(SavedCardViewHolder.this), s.length());
                }
                // A CVV is stored on the card only at full length. Any shorter text sets it to
                // null and shows the error state, where the single-space message marks the field
                // without visible wording.
                if (s.length() == getMaxCvvLength(SavedCardViewHolder.this)) {
                    cvvLayout.setError(null);
                    getAdapter().cards.get(getAdapterPosition()).setCVV(cvvInput.getText().toString());
                } else {
                    cvvLayout.setErrorEnabled(true);
                    cvvLayout.setError(" ");
                    getAdapter().cards.get(getAdapterPosition()).setCVV(null);
                }
            }
        };

        public SavedCardViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.imgCardLogo);
            cardDetail = itemView.findViewById(R.id.txtCardDetail);
            expiry = itemView.findViewById(R.id.txtExpiry);
            radioButton = itemView.findViewById(R.id.radioButton);
            cvvInput = itemView.findViewById(R.id.edtCVV);
            cvvLayout = itemView.findViewById(R.id.tilCVV);

            cvvInput.addTextChangedListener(cvvWatcher);
            // Tapping anywhere on the row selects its card.
            itemView.setOnClickListener(view -> onItemClick(this, view));
        }

        public static void onItemClick(SavedCardViewHolder holder, View view) {
            holder.onCardSelected(view);
        }

        private void onCardSelected(View view) {
                // Skips taps on a row that is being removed or not yet laid out, whose position
                // would not index the list.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // Clearing every flag first means this path leaves exactly one card selected. The
                // new flag is set after the callback, and notifyDataSetChanged then rebinds all
                // rows so the old row hides its CVV field.
                for (CCVaultSettingList c : cards) {
                    c.setSelected(false);
                }
                cvvInput.requestFocus();
                if (listener != null) {
                    listener.onStepChanged(getAdapterPosition());
                }
                cards.get(getAdapterPosition()).setSelected(true);
                notifyDataSetChanged();
        }

        public static int getMaxCvvLength(SavedCardViewHolder holder) {
            return holder.maxCvvLength;
        }

        public static int setMaxCvvLength(SavedCardViewHolder holder, int maxCvvLength) {
            holder.maxCvvLength = maxCvvLength;
            return maxCvvLength;
        }

        final SavedCardAdapter getAdapter(){
            return SavedCardAdapter.this;
        }
    }

    public SavedCardAdapter(ArrayList<CCVaultSettingList> ccVaultSettingArrayList, ProgressCallback mObj) {
        this.cards = ccVaultSettingArrayList;
        this.listener = mObj;
    }

    @NonNull
    @Override
    public SavedCardAdapter.SavedCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_saved_card, parent, false);
        return new SavedCardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SavedCardViewHolder holder, int position) {
        CCVaultSettingList savedCard = cards.get(position);
        // Maps the card name to a CCCardType constant, e.g. "Amex Debit Card" becomes "AMEX DEBIT
        // CARD", then "AMEX " and finally "AMEX". A name with no matching constant makes valueOf
        // throw IllegalArgumentException.
        CCCardType cardType = CCCardType.valueOf(savedCard.getCustomerCardName().toUpperCase().replace("DEBIT CARD","").trim());
        holder.logo.setImageResource(cardType.getDrawable());

        holder.cardDetail.setText(savedCard.getCustomerCardNo());

        if (cardType.equals(CCCardType.AMEX)) {
            SavedCardViewHolder.setMaxCvvLength(holder, 4);
        } else
            SavedCardViewHolder.setMaxCvvLength(holder, 3);

        if (savedCard.isSelected()) {
            holder.itemView.setSelected(true);
            holder.cardDetail.setTypeface(Typeface.DEFAULT_BOLD);
            holder.radioButton.setChecked(true);
            // Empties the CVV field on each rebind of the selected row, which runs cvvWatcher with
            // empty text, so the user types the CVV again after any redraw.
            holder.cvvInput.setText("");
            // An expired card can stay selected, but it hides the CVV field and shows its number
            // in plain text.
            if ("Expired".equals(savedCard.getCustomerCardExpiry())) {
                holder.cvvLayout.setVisibility(View.INVISIBLE);
                holder.cardDetail.setTypeface(null);
            }
            else {
                holder.cvvLayout.setVisibility(View.VISIBLE);
                holder.cardDetail.setTypeface(Typeface.DEFAULT_BOLD);
            }

        } else {
            holder.itemView.setSelected(false);
            holder.cardDetail.setTypeface(null);
            holder.radioButton.setChecked(false);
            holder.cvvLayout.setVisibility(View.INVISIBLE);
        }

        // Only a non-null empty expiry string shows the row at full opacity with its radio button.
        // A null or any text, such as "Expired", shows the expiry label, hides the radio button,
        // and dims the logo to 150 of 255 and the number to half opacity.
        if (savedCard.getCustomerCardExpiry() != null &&  savedCard.getCustomerCardExpiry().equals("")) {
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


}
