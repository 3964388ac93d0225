/*
 * Shows the description of the first pay option in a single text view, and keeps the layout's own
 * text when the list is null or empty.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

public class OptionDescriptionFragment extends BasePaymentFragment {


    public OptionDescriptionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cc_avenues_fragment_blank, container, false);
        TextView tvDescription = view.findViewById(R.id.text);
        // Only the first option's description is used; any later options are ignored.
        if (getPayOptionDetails() != null && getPayOptionDetails().size() > 0) {
            CCPayOptionDetail payOption = getPayOptionDetails().get(0);
            tvDescription.setText(payOption.getPayOptDesc());
        }
        return view;
    }
}
