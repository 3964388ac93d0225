/*
 * A spinner adapter for strings that hides the last item when there are two or more. Both the
 * closed spinner and its dropdown rows get a newly inflated copy of the given layout. Each shows
 * the item in `text1`, with null shown as empty.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.payment.callback.FormUtils;

public class TrimmedSpinnerAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    private final int layoutRes;

    public TrimmedSpinnerAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        layoutRes = resource;
    }

    /**
     * `convertView` is not reused. The layout must contain a view with id `android.R.id.text1`.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // Inflating the layout for the custom Spinner
        View view = inflater.inflate(layoutRes, parent, false);
        TextView textView = view.findViewById(android.R.id.text1);

        // Setting the text of the item at this position
        textView.setText(FormUtils.orEmpty(getItem(position)).toString());
        return view;
    }

    // The last item is left out when there is more than one
    @Override
    public int getCount() {
        // For example, 5 items report 4, 1 item reports 1, and 0 report 0.
        int count = super.getCount();
        return count > 1 ? count-1 : count ;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The view built by the superclass is discarded. The closed spinner uses the same view as
        // the dropdown rows.
        super.getView(position, convertView, parent);
        return getDropDownView(position, convertView, parent);
    }
}
