/*
 * Shows a bottom sheet of UPI help that cannot be swiped away, with its body built in code from
 * the int argument help_type. Type 1 shows HTML passed in data, plus an image picked by the
 * card_name argument. Type 2 shows fixed numbered payment steps with two screenshots, and any
 * other value shows a two-column fee table. bindViews must run before the body is built, because
 * each branch sets titleView and adds its views to contentLayout. Swiping, back presses and
 * outside taps are all turned off, so the toolbar dismiss button is the only way the sheet closes.
 */
package app.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrovex.indiasdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UpiHelpSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * These views are looked up by bindViews and stay null until onViewCreated runs; contentLayout
     * receives every view the sheet builds.
     */
    private ImageView dismissButton;
    private TextView titleView;
    private LinearLayout contentLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, rather than a new one, when the activity is recreated on a
        // configuration change.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turning off cancelable stops back presses and outside taps from closing the sheet; the
        // dismiss button still closes it by calling cancel on the dialog directly.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet's container view only exists once the dialog is shown, so the hideable flag is
        // changed from the show listener.
        dialog.setOnShowListener(dialogInterface -> {

            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // design_bottom_sheet is the container id that the material library gives the sheet;
            // the null check skips the change if the view isn't found.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // A sheet that is not hideable cannot be dragged down to hide it, so together with
                // setCancelable(false) only the dismiss button remains.
                BottomSheetBehavior.from(bottomSheet).setHideable(false);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cc_avenues_fragment_upi_help, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are bound first because every branch below writes into titleView and
        // contentLayout.
        bindViews(view);
        // The value 1 selects one app's help and 2 the payment steps; anything else, including a
        // missing key (which getInt reads as 0), selects the fee table.
        if (getArguments().getInt("help_type") == 1) {
            String content = getArguments().getString("data");
            String header = getArguments().getString("card_name");
            titleView.setText("Where can I find my " + header + " UPI?");
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView contentTextView = new TextView(getActivity());
            contentTextView.setText(Html.fromHtml(content,Html.FROM_HTML_MODE_COMPACT));
            int drawableRes = 0;
            // The name is matched, ignoring case, against five fixed app names, each with its own
            // help image; any other name leaves drawableRes at 0.
            if (header.equalsIgnoreCase("BHIM")) {
                drawableRes = R.drawable.cc_avenues_help_bhim;
            } else if (header.equalsIgnoreCase("PhonePe")) {
                drawableRes = R.drawable.cc_avenues_help_phonepay;
            } else if (header.equalsIgnoreCase("Google Pay")) {
                drawableRes = R.drawable.cc_avenues_help_gpay;
            } else if (header.equalsIgnoreCase("Paytm")) {
                drawableRes = R.drawable.cc_avenues_help_paytm;
            } else if (header.equalsIgnoreCase("WhatsApp")) {
                drawableRes = R.drawable.cc_avenues_help_whatsapp;
            }
            ImageView contentImg = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so these 16 px margins do not scale with screen
            // density.
            params.setMargins(16, 16, 16, 16);
            layout.setLayoutParams(params);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imgParams.setMargins(32, 8, 32, 8);
            contentImg.setLayoutParams(imgParams);
            contentImg.setMaxHeight(250);
            Drawable drawable = contentImg.getContext().getResources().getDrawable(drawableRes);
            // The view is half the drawable's intrinsic height, so a 400x300 image shows at
            // 200x150.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.5),
                    (int) (drawable.getIntrinsicHeight() * 0.5));
            // imgParams is the same object already handed to contentImg, so changing its height
            // here still applies when the view is laid out.
            imgParams.height = (int) (drawable.getIntrinsicHeight() * 0.5);
            contentImg.setImageDrawable(drawable);
            layout.addView(contentTextView);
            layout.addView(contentImg);
            // The column is added to the sheet only after both the text and the image are inside
            // it.
            contentLayout.addView(layout);
        } else if (getArguments().getInt("help_type") == 2) {
            titleView.setText("How to pay using UPI?");
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(16, 16, 16, 16);
            layout.setLayoutParams(params);

            // The steps are split over three text views so that each screenshot follows the step
            // it belongs to: steps 1-2, the VPA image, steps 3-4, the notification image, then
            // step 5.
            String content = "1. Select your <b>\"UPI\"</b> app option.<br>2. Enter your <b>VPA</b> or <b>UPI ID.</b>";
            TextView contentTextView = new TextView(getActivity());
            contentTextView.setText(Html.fromHtml(content,Html.FROM_HTML_MODE_COMPACT));
            layout.addView(contentTextView);
            ImageView contentImg = new ImageView(getActivity());
            contentImg.setMaxHeight(250);
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.cc_avenues_help_vpa);
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.5),
                    (int) (drawable.getIntrinsicHeight() * 0.5));
            // Unlike type 1, the image height goes straight into new layout params, again at half
            // the intrinsic height, with no margins.
            contentImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (drawable.getIntrinsicHeight() * 0.5)));
            contentImg.setImageDrawable(drawable);
            layout.addView(contentImg);

            // The content, text view and image variables are reused, but each view is a new object
            // appended after the previous one.
            content = "3. Click on <b>Make Payment</b> button.<br>4. You will receive a notification from the chosen UPI app.";
            contentTextView = new TextView(getActivity());
            contentTextView.setText(Html.fromHtml(content,Html.FROM_HTML_MODE_COMPACT));
            layout.addView(contentTextView);

            contentImg = new ImageView(getActivity());
            contentImg.setMaxHeight(250);
            drawable = getActivity().getResources().getDrawable(R.drawable.cc_avenues_help_google_notification);
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.5),
                    (int) (drawable.getIntrinsicHeight() * 0.5));
            contentImg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (drawable.getIntrinsicHeight() * 0.5)));
            contentImg.setImageDrawable(drawable);
            layout.addView(contentImg);

            content = "5. This will be like payee@examplebank OR payee@samplebank OR XXXXXX is requesting you to pay INR XXX";
            contentTextView = new TextView(getActivity());
            contentTextView.setText(Html.fromHtml(content,Html.FROM_HTML_MODE_COMPACT));
            layout.addView(contentTextView);

            contentLayout.addView(layout);

        } else {
            // Only the currency text comes from resources; the amounts in this table are fixed
            // strings.
            String rupee = getActivity().getResources().getString(R.string.cc_avenues_rs);
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(16, 16, 16, 16);
            layout.setLayoutParams(params);

            // Labels and amounts use the same <br><br> separators, so line n of the amount column
            // sits beside line n of the label column; for example, the third label pairs with the
            // third amount.
            String headerContent = "Order amount: <br><br>Convenience fee: <br><br>Service tax: <br><br><b>Total: </b>";
            String amount = rupee + ". 100";
            amount += "<br><br>" + rupee + ". 10";
            amount += "<br><br>" + rupee + ". 10";
            amount += "<br><br>" + "<b>" + rupee + ". 100</b>";

            TextView headerTextView = new TextView(getActivity());
            headerTextView.setTextAppearance(getActivity(),android.R.style.TextAppearance_Material_Subhead);
            // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so the third argument
            // acts as a weight here: 1 for labels and 2 for amounts, giving the amount column
            // twice the share of spare width.
            headerTextView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView contentTextView = new TextView(getActivity());
            contentTextView.setTextAppearance(getActivity(),android.R.style.TextAppearance_Material_Subhead);
            contentTextView.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));

            // These calls use the one-argument fromHtml, while the other branches pass
            // FROM_HTML_MODE_COMPACT.
            headerTextView.setText(Html.fromHtml(headerContent));
            contentTextView.setText(Html.fromHtml(amount));

            layout.addView(headerTextView);
            layout.addView(contentTextView);

            contentLayout.addView(layout);
        }
    }

    private void bindViews(View view) {
        // Looks up the toolbar and content views in the inflated layout and sends dismiss-button
        // clicks to onClick.
        dismissButton = view.findViewById(R.id.toolbarDismiss);
        titleView = view.findViewById(R.id.toolbarTitle);
        contentLayout = view.findViewById(R.id.llMain);

        dismissButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbarDismiss) {
            // getShowsDialog is false when the fragment is embedded rather than shown as a dialog,
            // and then getDialog has no dialog to cancel.
            if (getShowsDialog())
                getDialog().cancel();
        }
    }
}
