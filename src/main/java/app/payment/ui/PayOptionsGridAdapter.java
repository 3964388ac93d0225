/*
 * Shows payment options as a grid backed by a list padded to whole rows of four, and opens the
 * matching payment screen when a cell is tapped. The constructor pads the options and splits them
 * into rows. It then shows at most eight real options until onVisibilityChanged(true) reveals the
 * rest. A tap marks one model object as selected, shrinks the grid to the row of four holding it,
 * opens its payment fragment inside the PayOptionsFragment passed as the callback, and reports the
 * step. visibleOptions always points into allOptions or rows, and all of them hold the same model
 * objects, so selection flags are shared across them.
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
import app.payment.PayOptionsFragment;
import app.payment.SavedCardFragment;
import app.payment.UpiFragment;
import app.payment.UpiPaymentFragment;
import app.payment.WalletPaymentFragment;
import app.payment.callback.ProgressCallback;
import app.payment2.PayOptionsViewModel;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.PayOptionsActivity;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;

import java.util.ArrayList;
import java.util.List;

public class PayOptionsGridAdapter extends RecyclerView.Adapter<PayOptionsGridAdapter.GridViewHolder> implements PayOptionsFragment.ViewAllListener {
    /**
     * Receives step changes and is also cast to PayOptionsFragment for the view-all toggle and the
     * child fragment manager, so it must be a PayOptionsFragment; it is null-checked only before
     * onStepChanged.
     */
    ProgressCallback listener;
    /**
     * Number of real options from the bundle, taken before padding; it caps what
     * onVisibilityChanged shows, although a collapsed row reached by a tap can still contain
     * padded copies.
     */
    int optionCount;
    private Context context;
    private Bundle arguments;
    /**
     * The list the RecyclerView currently shows: allOptions, a subList view of it, or one entry of
     * rows.
     */
    private List<CCPayOptionsModel> visibleOptions;
    private List<CCPayOptionsModel> allOptions;
    /**
     * allOptions split into groups of four; each group is its own list but holds the same model
     * objects, so flags set through allOptions show up here.
     */
    private List<List<CCPayOptionsModel>> rows;

    public PayOptionsGridAdapter(Context context, Bundle arguments, ProgressCallback fragment) {
        this.context = context;
        this.arguments = arguments;
        // Both fields start as the same list object, so the padding below also grows
        // visibleOptions until onVisibilityChanged reassigns it.
        this.allOptions = this.visibleOptions = arguments.getParcelableArrayList("optionList");
        this.optionCount = this.allOptions.size();
        // Pad the list to a multiple of four by repeating options from the start
        int duplicateIndex = 0;
        // Example: 6 options give 6 % 4 = 2, so copies of items 0 and 1 are appended for a size of
        // 8, while optionCount stays 6. An empty list needs no padding.
        while (this.allOptions.size() % 4 != 0) {
            // Appends a distinct object rather than the same reference, so the index scan in the
            // click handler finds the copy's own slot.
            this.allOptions.add(new CCPayOptionsModel(this.allOptions.get(duplicateIndex)));
            duplicateIndex++;
        }
        // Padding first makes every row exactly four long, e.g. 8 items give rows 0 to 3 and 4 to
        // 7.
        this.rows = partition(this.allOptions, 4);
        listener = fragment;
        // listener must be set before this call, because onVisibilityChanged casts it when there
        // are eight or fewer options.
        onVisibilityChanged(false);
    }

    /**
     * Splits list into consecutive chunks of chunkSize, the last one shorter when the size is not
     * a multiple; e.g. 10 items in chunks of 4 give sizes 4, 4 and 2. Each chunk is copied into a
     * new ArrayList so it is not a view tied to the source list's structure. chunkSize must be
     * positive, since start would not advance at zero.
     */
    public static <T> List<List<T>> partition(List<T> list, int chunkSize) {
        List<List<T>> partitions = new ArrayList<>();
        int listSize = list.size();
        for (int start = 0; start < listSize; start += chunkSize) {
            int end = Math.min(listSize, start + chunkSize);
            partitions.add(new ArrayList<>(list.subList(start, end)));
        }
        return partitions;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_avenues_item_payment_mode_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        // position indexes visibleOptions, which may be a row of four rather than the full list.
        holder.bind(visibleOptions.get(position));
    }

    @Override
    public int getItemCount() {
        return visibleOptions.size();
    }

    /**
     * Called with true to show every real option and with false to collapse to the first eight;
     * e.g. 11 options show 8 collapsed and 11 expanded, while 6 show 6 either way. Padded copies
     * past optionCount are left out in both cases.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            visibleOptions = allOptions.subList(0, optionCount);
        } else {
            if (optionCount <= 8) {
                visibleOptions = allOptions.subList(0, optionCount);
            } else {
                visibleOptions = allOptions.subList(0, 8);
            }
        }
        // Any change of visibility also drops the current selection, so no highlighted cell
        // survives expanding or collapsing.
        for (CCPayOptionsModel option : allOptions) {
            option.setSelected(false);
        }
        // With eight or fewer options nothing is hidden, so the view-all control is hidden too.
        if (optionCount <= 8) {
            ((PayOptionsFragment) listener).setViewAllVisible(false);
        }
        // Full refresh, since both the list object and the selection flags may have changed.
        notifyDataSetChanged();
    }

    /**
     * index refers to allOptions, so it may point at a padded copy. The view model comes from the
     * hosting PayOptionsActivity, so context must be that activity, and it records the selection
     * before the screen is built.
     */
    public void openPaymentFragment(int index) {
        PayOptionsViewModel viewModel = new ViewModelProvider((PayOptionsActivity) context).get(PayOptionsViewModel.class);
        viewModel.selectOption(index);
        Fragment fragment;
        Bundle bundle = new Bundle();
        // Credit and debit share CardPagerFragment and are told apart by the type argument; any
        // type not listed gets a description screen showing the option's text.
        switch (allOptions.get(index).getPayOptType()) {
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
            case "OPTCASHC":
                fragment = new CashCardFragment();
                break;
            default:
                fragment = new OptionDescriptionFragment();
                bundle.putString("payOpt", allOptions.get(index).getPayOptDesc());
                break;
        }
        // Every type gets a bundle, empty for those that add nothing; the replacement goes through
        // the child fragment manager of the PayOptionsFragment behind listener, into
        // R.id.container under the tag frag.
        fragment.setArguments(bundle);
        ((PayOptionsFragment) listener).getChildFragmentManager().beginTransaction().setCustomAnimations(R.animator.cc_avenues_enter, R.animator.cc_avenues_exit).replace(R.id.container, fragment, "frag").commit();
    }

    /**
     * One grid cell; its click handler reads and reassigns the adapter's lists directly.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView icon;

        public GridViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.textView);
            icon = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is exclusive: every flag is cleared first, then the tapped visible
                    // item is marked.
                    for (CCPayOptionsModel option : allOptions) {
                        option.setSelected(false);
                    }
                    visibleOptions.get(getAdapterPosition()).setSelected(true);
                    int position = 0;
                    if (getAdapterPosition() <= allOptions.size()) {
                        // Scans allOptions for the selected object to turn the position within the
                        // visible list into an index into allOptions; e.g. tapping the second cell
                        // of a collapsed second row finds index 5.
                        for (int i = 0; i < allOptions.size(); i++) {
                            if (allOptions.get(i).isSelected()) {
                                position = i;
                                break;
                            }
                        }
                        // Shrinks the grid to the row of four holding the selection: index 5 gives
                        // row 5 / 4 = 1, cells 4 to 7.
                        visibleOptions = rows.get(position / 4);
                        openPaymentFragment(position);
                        // Step changes are reported only when there is more than one row, and with
                        // the tapped cell's position in the list as shown when tapped, not the
                        // index into allOptions.
                        if (allOptions.size() > 4) {
                            ProgressCallback callback = GridViewHolder.this.getOuterAdapter().listener;
                            if (callback != null) {
                                callback.onStepChanged(getAdapterPosition());
                            }
                        }
                    }
                    // Redraws with the new row and highlight; until this call the RecyclerView
                    // still holds the old item count.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Sets every styled property on both branches because holders are recycled between
         * selected and unselected options.
         */
        public void bind(CCPayOptionsModel option) {
            label.setVisibility(View.VISIBLE);
            icon.setImageResource(option.getDrawable());
            label.setText(Html.fromHtml(option.getPayOptDesc()));
            if (option.isSelected()) {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(AvenuesApplication.COLOR_ACCENT));
                this.label.setTextColor(AvenuesApplication.COLOR_ACCENT);
                itemView.setBackgroundResource(R.drawable.cc_avenues_bg_item);
                // The background just set must currently be a LayerDrawable whose first layer is a
                // GradientDrawable, otherwise the casts throw; the accent stroke is drawn on that
                // shape.
                GradientDrawable shape = (GradientDrawable) ((LayerDrawable) itemView.getBackground().getCurrent()).getDrawable(0);
                shape.setStroke(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cc_avenues_item_selected), AvenuesApplication.COLOR_ACCENT);
            } else {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(ContextCompat.getColor(icon.getContext(), R.color.cc_avenues_dark_gray)));
                this.label.setTextColor(ContextCompat.getColor(label.getContext(), R.color.cc_avenues_dark_gray));
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.cc_avenues_bg_white));
            }
        }

        /**
         * Lets the anonymous click listener reach the enclosing adapter's listener field.
         */
        final PayOptionsGridAdapter getOuterAdapter() {
            return PayOptionsGridAdapter.this;
        }
    }
}
