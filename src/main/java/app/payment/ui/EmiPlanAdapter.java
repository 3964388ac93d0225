/*
 * Lists EMI plans as radio rows, where only the selected row shows its detail block. The
 * constructor preselects the first plan and reports position 0 to the `ProgressCallback`.
 * `onBindViewHolder` formats the monthly amount, total, interest and fee, each rounded to two
 * decimals. A row click moves the selection flag held on the plan objects, reports the new
 * position and redraws every row.
 */
package app.payment.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.callback.FormUtils;
import app.payment.callback.ProgressCallback;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCEmiPlanDetails;

import java.util.ArrayList;

public class EmiPlanAdapter extends RecyclerView.Adapter<EmiPlanAdapter.EmiPlanViewHolder> {


    Context context;
    String amount;
    ArrayList<CCEmiPlanDetails> plans;
    /**
     * This is static, so each new adapter overwrites the symbol used by all instances.
     */
    private static String currencySymbol;
    ProgressCallback selectionListener;

    public EmiPlanAdapter(Context context,String amount, ArrayList<CCEmiPlanDetails> plans, ProgressCallback selectionListener) {
        this.context = context;
        this.plans = plans;
        this.selectionListener = selectionListener;
        this.amount = amount;

        currencySymbol = context.getResources().getString(R.string.cc_avenues_rs);

        // With an empty list no plan is selected and the listener is not called.
        if(plans.size() > 0)
        {
            //If At least one option is available, select First one Automatically.
            plans.get(0).setSelected(true);
            if(selectionListener != null)
                selectionListener.onStepChanged(0);
        }
    }

    @NonNull
    @Override
    public EmiPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cc_avenues_item_emi_details, parent, false);

        return new EmiPlanViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EmiPlanViewHolder holder, int position) {

        CCEmiPlanDetails plan = plans.get(position);

        // The value is rounded to two decimals through `Math.round`. For example, "1234.567"
        // becomes 123456.7, then 123457, then 1234.57. A non-numeric string makes `parseDouble`
        // throw.
        double emi = (double) Math.round(Double.parseDouble(plan.getEmiAmount()) * 100) / 100;
        double total = (double) Math.round(Double.parseDouble(plan.getTotal()) * 100) / 100;

        String processingFee;
        // The percentage fee is used when present, otherwise the flat fee. For example, "12.5"
        // gives "@12.5% p.a.", while a flat "199" gives "@199.0 flat p.a." because a double is
        // concatenated.
        if(!FormUtils.orEmpty(plan.getProcessingFeePercent()).equals(""))
            processingFee = "@" + ((double) Math.round(Double.parseDouble(plan.getProcessingFeePercent()) * 100) / 100) + "% p.a.";
        else
            processingFee = "@" + ((double) Math.round(Double.parseDouble(plan.getEmiProcessingFee()) * 100) / 100) + " flat p.a.";

        holder.tenureText.setText(emi + " for " + plan.getTenureDuration() + " months" );
        holder.feeText.setText(processingFee);

        holder.emiText.setText(currencySymbol + " " + emi);

        // The interest is the plan total minus the order amount. For example, a total of 10600 and
        // an amount of "10000" give 600.0.
        double interestPaid = (double) Math.round((total - Double.parseDouble(amount)) * 100) / 100;
        holder.interestText.setText(currencySymbol + " " + interestPaid);

        holder.totalText.setText(currencySymbol + " " + total);

        if(plan.isSelected()){

            // `mutate()` gives this drawable its own state, so the accent colour filter does not
            // tint other users of the same resource.
            Drawable drawableID = holder.itemView.getContext().getResources().getDrawable(R.drawable.cc_avenues_active);
            Drawable wrappedDrawable = drawableID.mutate();
            wrappedDrawable.setColorFilter(AvenuesApplication.COLOR_ACCENT, PorterDuff.Mode.SRC_ATOP);

            holder.radio.setBackgroundDrawable(wrappedDrawable);
            holder.radio.setChecked(true);
            holder.detailsLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.radio.setBackgroundResource(R.drawable.cc_avenues_inactive);
            holder.radio.setChecked(false);
            holder.detailsLayout.setVisibility(View.GONE);
        }

    }

    public class EmiPlanViewHolder extends RecyclerView.ViewHolder {

        RadioButton radio;
        TextView tenureText,feeText,emiText,interestText,totalText;
        LinearLayout detailsLayout;

        public EmiPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            radio= itemView.findViewById(R.id.cc_avenues_rb_emi_detail);
            tenureText= itemView.findViewById(R.id.cc_avenues_txtView);
            feeText= itemView.findViewById(R.id.cc_avenues_txtView1);
            detailsLayout= itemView.findViewById(R.id.llEmiDetails);
            emiText = itemView.findViewById(R.id.cc_avenues_txtEmi);
            interestText = itemView.findViewById(R.id.cc_avenues_txtInterest);
            totalText = itemView.findViewById(R.id.cc_avenues_txtTotal);

            // The listener is told the new position before that plan's flag is set. A listener
            // reading the flags during the call sees no plan selected.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                for(CCEmiPlanDetails plan : plans) {
                    plan.setSelected(false);
                }

                if(selectionListener != null)
                    selectionListener.onStepChanged(getAdapterPosition());

                outerAdapter().plans.get(getAdapterPosition()).setSelected(true);
                notifyDataSetChanged();
            });
        }

        /**
         * Returns the enclosing adapter, so the click handler can reach its `plans`.
         */
        final EmiPlanAdapter outerAdapter() {
            return EmiPlanAdapter.this;
        }
    }

}
