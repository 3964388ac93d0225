/*
 * Shows payment options as a single list and opens the matching payment screen in the activity's
 * container when a row is tapped. The options come from the optionList entry of the bundle and are
 * never padded or filtered, so adapter positions index them directly. A tap clears every selection
 * flag and marks the tapped option. It also records the position in the activity-scoped view
 * model, replaces the fragment and rebinds all rows so bind can draw the highlight. Selection
 * lives only in the model objects' flags.
 */
package app.payment.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.CardPagerFragment;
import app.payment.CashCardFragment;
import app.payment.EmiOptionFragment;
import app.payment.MobilePayFragment;
import app.payment.NeftFragment;
import app.payment.NetBankingFragment;
import app.payment.OptionDescriptionFragment;
import app.payment.PayLaterFragment;
import app.payment.SavedCardFragment;
import app.payment.UpiFragment;
import app.payment.UpiPaymentFragment;
import app.payment.WalletPaymentFragment;
import app.payment2.PayOptionsViewModel;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.PayOptionsActivity;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;

import java.util.List;

public class PayOptionsLinearAdapter extends RecyclerView.Adapter<PayOptionsLinearAdapter.LinearViewHolder> {
    /**
     * Selection flags are stored on these objects by the click handler and read back in bind.
     */
    private final List<CCPayOptionsModel> options;
    private Context context;
    private Bundle arguments;

    public PayOptionsLinearAdapter(Context context, Bundle arguments) {
        this.context = context;
        this.arguments = arguments;
        // If the bundle has no optionList entry this is null and getItemCount throws.
        this.options = arguments.getParcelableArrayList("optionList");
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_payment_mode_linear, parent, false);
        return new LinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, int position) {
        holder.bind(options.get(position));
    }

    /**
     * One row; its click handler does all the selection and navigation work, while bind only draws
     * the stored state.
     */
    public class LinearViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        public LinearViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            label = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before marking one keeps at most one option selected.
                    for (CCPayOptionsModel option : options) {
                        option.setSelected(false);
                    }
                    options.get(getAdapterPosition()).setSelected(true);
                    // context must be the PayOptionsActivity so the view model is the one scoped
                    // to that activity; the position stored here equals the list index because
                    // nothing is hidden.
                    PayOptionsViewModel viewModel = new ViewModelProvider((PayOptionsActivity) context).get(PayOptionsViewModel.class);
                    viewModel.selectOption(getAdapterPosition());
                    Fragment fragment;
                    Bundle bundle = new Bundle();
                    // Credit and debit both use CardPagerFragment, told apart by the type
                    // argument; a type not listed gets a description screen with the option text.
                    switch (options.get(getAdapterPosition()).getPayOptType()) {
                        case "SAVED_CARDS":
                            fragment = new SavedCardFragment();
                            break;
                        case "OPTCRDC":
                            fragment = new CardPagerFragment();
                            bundle.putString("type", "OPTCRDC");
                            break;
                        case "OPTDBCRD":
                            fragment = new CardPagerFragment();
                            bundle.putString("type", "OPTDBCRD");
                            break;
                        case "OPTNBK":
                            fragment = new NetBankingFragment();
                            break;
                        case "OPTMOBP":
                            fragment = new MobilePayFragment();
                            break;
                        case "OPTUPI":
                            String accountUpiQrs = viewModel.getAccountUpiQrs();
                            bundle.putString("account_upiqr", accountUpiQrs);
                            if (accountUpiQrs.contains("I") || accountUpiQrs.contains("B")) {
                                fragment = new UpiPaymentFragment();
                            } else {
                                fragment = new UpiFragment();
                            }
                            break;
                        case "OPTWLT":
                            fragment = new WalletPaymentFragment();
                            break;
                        case "OPTEMI":
                            fragment = new EmiOptionFragment();
                            break;
                        case "OPTNEFT":
                            fragment = new NeftFragment();
                            break;
                        case "OPTPL":
                            fragment = new PayLaterFragment();
                            break;
                        // default sits before the OPTCASHC case, but Java matches case labels
                        // regardless of order, so cash cards still reach CashCardFragment.
                        default:
                            fragment = new OptionDescriptionFragment();
                            bundle.putString("payOpt", options.get(getAdapterPosition()).getPayOptDesc());
                            break;
                        case "OPTCASHC":
                            fragment = new CashCardFragment();
                            break;
                    }
                    // Replaced in the activity's own fragment manager under the tag frag, unlike
                    // the grid adapter, which uses the child fragment manager of its
                    // PayOptionsFragment.
                    fragment.setArguments(bundle);
                    ((PayOptionsActivity) context).getSupportFragmentManager().beginTransaction().setCustomAnimations(R.animator.cc_avenues_enter, R.animator.cc_avenues_exit).replace(R.id.container, fragment, "frag").commit();
                    // Full rebind so the previous row loses its highlight and the tapped one gains
                    // it.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Resets tint, text color and background on both branches, since a recycled row may carry
         * the previous option's styling.
         */
        public void bind(CCPayOptionsModel option) {
            label.setVisibility(View.VISIBLE);
            icon.setImageResource(option.getDrawable());
            label.setText(Html.fromHtml(option.getPayOptDesc()));
            if (option.isSelected()) {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(AvenuesApplication.COLOR_ACCENT));
                this.label.setTextColor(AvenuesApplication.COLOR_ACCENT);
                itemView.setBackgroundResource(R.drawable.cc_avenues_bg_item);
                // The selected background must currently be a LayerDrawable with a
                // GradientDrawable as its first layer, or the casts throw; that shape gets an
                // accent stroke at the selected-item width.
                GradientDrawable shape = (GradientDrawable) ((LayerDrawable) itemView.getBackground().getCurrent()).getDrawable(0);
                shape.setStroke(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cc_avenues_item_selected), AvenuesApplication.COLOR_ACCENT);
            } else {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(ContextCompat.getColor(icon.getContext(), R.color.cc_avenues_dark_gray)));
                this.label.setTextColor(ContextCompat.getColor(label.getContext(), R.color.cc_avenues_dark_gray));
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.cc_avenues_bg_white));
            }
        }
    }
}
