/*
 * Shows up to six payment options from a list as RecyclerView cards and keeps one of them
 * selected. The constructor trims the list, and `bind` fills each card with either the option's
 * drawable or its name as text, styled as selected or not. A click goes to `selectBank`, either
 * directly or through `selectBankFrom`. It clears every shown option's flag, marks the clicked
 * one, tells the `ProgressCallback`, and redraws all cards. The option objects carry the selection
 * state, so it survives view recycling.
 */
package app.payment.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.callback.ProgressCallback;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

import java.util.ArrayList;
import java.util.List;

public class BankOptionAdapter extends RecyclerView.Adapter<BankOptionAdapter.BankViewHolder> {

    private List<CCPayOptionDetail> banks;
    ProgressCallback selectionListener;

    /**
     * `subList` returns a view backed by the caller's list, not a copy. For example, 10 options
     * give a view of items 0 to 5, and 4 options give all 4.
     */
    public BankOptionAdapter(ArrayList<CCPayOptionDetail> genericOptionList, ProgressCallback selectionListener) {
        this.selectionListener = selectionListener;
        banks= genericOptionList;
        // Show at most six banks
        if(banks.size() >= 6)
            banks = banks.subList(0, 6);
        else
            banks = banks.subList(0, banks.size());
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cc_avenues_item_bank, parent, false);

        return new BankViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        holder.bind(banks.get(position));
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final ImageView bankImage;
        public final TextView bankName;

        public BankViewHolder(View view) {
            super(view);
            this.view = view;
            this.bankImage = view.findViewById(R.id.imgBankName);
            this.bankName = view.findViewById(R.id.textView);
        }

        public void bind(CCPayOptionDetail cardBank) {
            // A drawable id of 0 means the option has no image, so the card falls back to showing
            // the option's name as text.
            int drawable = cardBank.getDrawable(bankImage);
            if (drawable == 0) {
                bankImage.setVisibility(View.GONE);
                bankName.setVisibility(View.VISIBLE);
                bankName.setText(cardBank.getCardName());
            } else {
                Drawable v = bankImage.getContext()
                        .getResources()
                        .getDrawable(drawable);
                // The image bounds are half its intrinsic size, for example 200x80 becomes 100x40.
                v.setBounds(0, 0, (int) (v.getIntrinsicWidth() * 0.5), (int) (v.getIntrinsicHeight() * 0.5));
                bankImage.setImageDrawable(v);
                bankImage.setVisibility(View.VISIBLE);

                bankName.setVisibility(View.GONE);
            }

            if (cardBank.isSelected()) {
                view.setBackgroundResource(R.drawable.cc_avenues_item_selected);
                // The cast assumes the current state of the selected background is a
                // `GradientDrawable`. Its border is redrawn at the configured pixel width in the
                // accent colour.
                GradientDrawable drawable1 = (GradientDrawable) view.getBackground().getCurrent();
                drawable1.setStroke(view.getContext().getResources().getDimensionPixelSize(R.dimen.cc_avenues_border_px), AvenuesApplication.COLOR_ACCENT);
                bankName.setTextColor(ContextCompat.getColor(bankName.getContext(), R.color.colorAccent));

                // This runs on every bind of the selected card, not only on a click, so scrolling
                // or `notifyDataSetChanged` reports the same position again.
                if(selectionListener != null)
                    selectionListener.onStepChanged(getAdapterPosition());
            } else {
                view.setBackgroundResource(R.drawable.cc_avenues_item_deselected);
                bankName.setTextColor(ContextCompat.getColor(bankName.getContext(), R.color.cc_avenues_dark_gray));
            }

            // The click listener is set again on each bind because holders are recycled across
            // positions.
            view.setOnClickListener(this::selectBank);
        }

        // Static entry point used by the shared click listener (ClickRouter)
        public static void selectBankFrom(BankViewHolder holder, View v) {
            holder.selectBank(v);
        }

        private void selectBank(View v) {
            // The position is `NO_POSITION` while the adapter data is changing, and indexing with
            // it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            // Clearing every shown option first keeps at most one option selected. Options past
            // the sixth in the caller's list are not in `banks`, so their flags are left alone.
            for (CCPayOptionDetail option : banks) {
                option.setSelected(false);
            }

            BankOptionAdapter.this.getBanks().get(getAdapterPosition()).setSelected(true);

            if(selectionListener != null)
                selectionListener.onStepChanged(getAdapterPosition());

            // A full refresh is needed so that the previously selected card is redrawn with the
            // deselected style.
            notifyDataSetChanged();

        }
    }

    private List<CCPayOptionDetail> getBanks(){
        return banks;
    }
}
