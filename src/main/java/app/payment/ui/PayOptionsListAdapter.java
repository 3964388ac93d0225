/*
 * Shows payment options in a list where the selected row uses its own layout and, when bound,
 * loads its payment screen into the activity's item container. Options come from the view model,
 * and their selection flags decide each row's view type. Tapping a plain row clears the view
 * model's selections, marks the row and reports the position to the progress callback. The adapter
 * does not refresh itself there, so the row changes layout only once the list is rebound. Binding
 * the selected row then calls openPaymentFragment, which records the selection and replaces the
 * fragment.
 */
package app.payment.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.CardPaymentFragment;
import app.payment.CashCardFragment;
import app.payment.MobilePayFragment;
import app.payment.NeftFragment;
import app.payment.NetBankingFragment;
import app.payment.OptionDescriptionFragment;
import app.payment.PayLaterFragment;
import app.payment.PaytmFragment;
import app.payment.SavedCardFragment;
import app.payment.UpiFragment;
import app.payment.UpiPaymentFragment;
import app.payment.WalletPaymentFragment;
import app.payment.EmiOptionFragment;
import app.payment.callback.ProgressCallback;
import app.payment2.PayOptionsViewModel;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;

import java.util.List;

public class PayOptionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: 0 for a plain row, 1 for the selected row; both are matched in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int LIST_VIEW_FACTOR = 0;
    private static final int SELECTED_VIEW_FACTOR = 1;

    ProgressCallback listener;
    /**
     * Taken from the view model once, at construction; the flags on these objects decide each
     * row's view type.
     */
    private final List<CCPayOptionsModel> options;
    private PayOptionsViewModel viewModel;
    private Context context;

    public PayOptionsListAdapter(Context context, PayOptionsViewModel viewModel, ProgressCallback fragment) {
        this.context = context;
        this.viewModel = viewModel;
        this.listener = fragment;
        this.options = viewModel.getPayOptionsModels();
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the model flag, so flipping a flag and rebinding moves a row to the
        // other layout; RecyclerView keeps separate holders per type, so plain rows never receive
        // the accent styling.
        if (options.get(position).isSelected()) {
            return SELECTED_VIEW_FACTOR;
        }
        return LIST_VIEW_FACTOR;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case SELECTED_VIEW_FACTOR: {
                CCPayOptionsModel option = options.get(position);
                SelectedViewHolder viewHolder = (SelectedViewHolder) holder;
                viewHolder.icon.setImageResource(option.getDrawable1());
                // Line breaks are stripped from the description before HTML parsing, so it renders
                // without those breaks.
                viewHolder.label.setText(Html.fromHtml(option.getPayOptDesc().replace("<br>", "")));
                viewHolder.icon.setColorFilter(AvenuesApplication.COLOR_ACCENT);
                viewHolder.label.setTextColor(ColorStateList.valueOf(AvenuesApplication.COLOR_ACCENT));
                // Each bind of the selected row opens its payment fragment again, so every rebind
                // of that row replaces the fragment in the container.
                openPaymentFragment(position);
                break;
            }
            case LIST_VIEW_FACTOR: {
                CCPayOptionsModel option = options.get(position);
                ListViewHolder viewHolder = (ListViewHolder) holder;
                // Plain rows set only icon and text and keep the layout's own colors, since they
                // never share holders with selected rows.
                viewHolder.icon.setImageResource(option.getDrawable1());
                viewHolder.label.setText(Html.fromHtml(option.getPayOptDesc().replace("<br>", "")));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case LIST_VIEW_FACTOR:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.cc_avenues_item_payment_mode_list, parent, false);
                return new ListViewHolder(view);
            case SELECTED_VIEW_FACTOR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_payment_mode_list1, parent, false);
                return new SelectedViewHolder(view);
            // Unknown view types fall back to the plain row layout.
            default:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.cc_avenues_item_payment_mode_list, parent, false);
                return new ListViewHolder(view);
        }
    }

    /**
     * Reads the option at position from the view model, marks it selected there and replaces the
     * item container with the matching screen.
     */
    public void openPaymentFragment(int position) {

        CCPayOptionsModel option = (CCPayOptionsModel) viewModel.getPayOptionsModels().get(position);
        viewModel.selectOption(position);
        Fragment fragment = null;
        Bundle args = new Bundle();
        // Credit and debit cards both get CardPaymentFragment with no type argument; the default
        // label's place among the cases does not affect matching, so UPI, NEFT, PAYTM and saved
        // cards still reach their own cases.
        switch (option.getPayOptType()) {
            case "OPTCRDC":
                fragment = new CardPaymentFragment();
                break;
            case "OPTDBCRD":
                fragment = new CardPaymentFragment();
                break;
            case "OPTNBK":
                fragment = new NetBankingFragment();
                break;
            case "OPTWLT":
                fragment = new WalletPaymentFragment();
                break;
            case "OPTCASHC":
                fragment = new CashCardFragment();
                break;
            case "OPTEMI":
                fragment = new EmiOptionFragment();
                break;
            case "OPTMOBP":
                fragment = new MobilePayFragment();
                break;
            case "OPTPL":
                fragment = new PayLaterFragment();
                break;
            default:
                fragment = new OptionDescriptionFragment();
                break;
            case "OPTUPI":
                String accountUpiQrs = viewModel.getAccountUpiQrs();
                args.putString("account_upiqr", accountUpiQrs);
                if (accountUpiQrs.contains("I") || accountUpiQrs.contains("B")) {
                    fragment = new UpiPaymentFragment();
                } else {
                    fragment = new UpiFragment();
                }
                break;
            case "OPTNEFT":
                fragment = new NeftFragment();
                break;
            case "PAYTM":
                fragment = new PaytmFragment();
                break;
            case "SAVED_CARDS":
                fragment = new SavedCardFragment();
                break;
        }
        // Every screen receives args, empty for every type but UPI; context must be the
        // PayOptionsListViewActivity whose layout holds item_container.
        fragment.setArguments(args);
        ((PayOptionsListViewActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.item_container, fragment, "frag").commit();
    }

    /**
     * Exposes the selected-row type code to callers outside the adapter.
     */
    public static int getSelectedViewType() {
        return SELECTED_VIEW_FACTOR;
    }

    /**
     * Plain row; the only holder type that reacts to taps.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView icon;
        private TextView label;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            label = itemView.findViewById(R.id.textView);
            // The tap goes through the static onItemClick to handleClick on this same holder.
            itemView.setOnClickListener(v -> onItemClick(this, v));
        }

        public static void onItemClick(ListViewHolder holder, View v) {
            holder.handleClick(v);
        }

        private void handleClick(View v) {
            // Clearing through the view model before marking keeps a single selected option.
            viewModel.clearSelections();
            options.get(getAdapterPosition()).setSelected(true);
            // Passes the tapped position together with the selected view type code; the listener
            // is optional.
            if (listener != null) {
                listener.onProgressChanged(getAdapterPosition(), SELECTED_VIEW_FACTOR);
            }
        }
    }

    /**
     * Selected row; it registers no click listener, so tapping the current choice does nothing.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView icon;
        private TextView label;

        public SelectedViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            label = itemView.findViewById(R.id.textView);
        }
    }
}
