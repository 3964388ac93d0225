/*
 * Shows UPI payment options as a selectable list. Each row's look comes from its
 * CCPayOptionDetail: either the installed app's icon and name, or a bundled icon for the "Other
 * UPI" entry, plus a highlighted border when selected. A tap clears the selected flag on every
 * option, sets it on the tapped one, tells the optional ProgressCallback the position and redraws
 * all rows. The option flags are therefore the only record of the choice.
 */
package app.payment.ui;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.AvenuesApplication;
import app.payment.callback.ProgressCallback;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

import java.util.ArrayList;
import java.util.List;

public class UpiAdapter extends RecyclerView.Adapter<UpiAdapter.UpiViewHolder> {

    /**
     * A subList view over the constructor's list, so flags set here are on the same option objects
     * the caller holds.
     */
    private List<CCPayOptionDetail> options;
    ProgressCallback listener;

    public class UpiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set to the same view passed to super, so it matches the inherited itemView it hides.
         */
        public final View itemView;
        public final ImageView bankLogo;
        public final TextView nameLabel;

        public UpiViewHolder(View view) {
            super(view);
            itemView = view;
            bankLogo = view.findViewById(R.id.imgBankName);
            nameLabel = view.findViewById(R.id.textView);
        }

        public static void onItemClick(UpiViewHolder holder, View view) {
            holder.selectOption(view);
        }

        public void bind(CCPayOptionDetail option) {
            try {
                // Fixes the logo at 120 by 120 raw pixels rather than dp, so its on-screen size
                // varies with screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, 120);
                bankLogo.setLayoutParams(params);
                bankLogo.setVisibility(View.VISIBLE);
                // Icons for named options come from the package manager. If the package is not
                // installed, NameNotFoundException jumps to the catch, which hides the logo and
                // shows only the name.
                if (!option.getCardName().equals("Other UPI")) {
                    Drawable appIcon = bankLogo.getContext().getPackageManager().getApplicationIcon(option.getPackageName());
                    bankLogo.setImageDrawable(appIcon);
                    nameLabel.setVisibility(View.VISIBLE);
                    nameLabel.setText(option.getCardName());
                } else {
                    // The catch-all entry uses a bundled icon and hides its label.
                    bankLogo.setImageDrawable(bankLogo.getContext().getResources().getDrawable(R.drawable.cc_avenues_other_upi_upi));
                    nameLabel.setVisibility(View.GONE);
                    nameLabel.setText("");
                }
            } catch (PackageManager.NameNotFoundException e) {
                bankLogo.setVisibility(View.GONE);
                nameLabel.setVisibility(View.VISIBLE);
                nameLabel.setText(option.getCardName());
            }

            if (option.isSelected()) {
                itemView.setBackgroundResource(R.drawable.cc_avenues_item_selected);
                // Casting the background's current state to GradientDrawable requires the selected
                // resource to resolve to a shape drawable. Its stroke takes the border dimension
                // in pixels and the accent color.
                GradientDrawable drawable = (GradientDrawable)itemView.getBackground().getCurrent();
                drawable.setStroke(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cc_avenues_border_px
                ), AvenuesApplication.COLOR_ACCENT);
                nameLabel.setTextColor(AvenuesApplication.COLOR_ACCENT);

            } else {
                itemView.setBackgroundResource(R.drawable.cc_avenues_item_deselected);
                nameLabel.setTextColor(ContextCompat.getColor(nameLabel.getContext(), R.color.cc_avenues_dark_gray));
            }

            // Set on every bind; a tap goes to onItemClick for this holder.
            itemView.setOnClickListener(view -> onItemClick(this, view));

        }

        private void selectOption(View view) {
            // Ignores taps on rows without a valid adapter position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // getOptions returns a raw List, hence the casts. Clearing every flag before setting
            // one leaves a single selected option on this path.
            for (CCPayOptionDetail option: (List<CCPayOptionDetail>) getOptions(UpiAdapter.this)){
                option.setSelected(false);
            }
            ((CCPayOptionDetail) getOptions(UpiAdapter.this).get(getAdapterPosition())).setSelected(true);
            if(listener != null) {
                listener.onStepChanged(getAdapterPosition());
            }
            // Rebinds all rows so the previously selected row also loses its border.
            notifyDataSetChanged();
        }

    }
    public UpiAdapter(ArrayList<CCPayOptionDetail> list, ProgressCallback listener) {
        this.listener = listener;
        this.options = list;
        // subList over the full range keeps the same elements in the same order, backed by the
        // caller's list.
        options = options.subList(0, options.size());
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public UpiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_upi, parent, false);
        return new UpiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpiViewHolder holder, int position) {
        CCPayOptionDetail option = options.get(position);
        holder.bind(option);
    }

    /**
     * Static accessor the holder uses to reach the list; its raw return type makes callers cast
     * the elements.
     */
    public static List getOptions(UpiAdapter adapter) {
        return adapter.options;
    }
}
