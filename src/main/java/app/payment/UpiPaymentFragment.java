package app.payment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.zenrovex.indiasdk.model.CCUpiIntentList;
import com.google.android.material.textfield.TextInputLayout;

import app.payment.ui.UpiAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpiPaymentFragment extends BasePaymentFragment implements View.OnClickListener {



    /**
     * This list is rebuilt on each onCreateView and shared with the adapter; positions passed to
     * onStepChanged index into it.
     */
    ArrayList<CCPayOptionDetail> options;

    private TextInputLayout vpaLayout;
    private EditText vpaEditText;
    private LinearLayout vpaContainer;
    private TextView howToPayLink, noteView;
    private RecyclerView optionList;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter optionAdapter;
    /**
     * Stays null until onStepChanged runs; validate and isVpaValid both treat null as no choice
     * made.
     */
    private CCPayOptionDetail selectedOption;
    /**
     * Set to "Q" only by the QR fallback in onCreateView, and validate then passes it on to the
     * model.
     */
    private String accountUpi = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cc_avenues_fragment_upi1, container, false);
        this.bindViews(rootView);
        PackageManager pm = getActivity().getPackageManager();
        // Installed apps that can handle upi://pay
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mainIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        mainIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .build();
        mainIntent.setData(uri);

        // queryIntentActivities returns one ResolveInfo per matching activity, so an app with
        // several matching activities yields several entries.
        List<ResolveInfo> pkg = getActivity().getPackageManager().queryIntentActivities(mainIntent, 0);

        optionList.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(getActivity(),3);

        optionList.setLayoutManager(layoutManager);

        optionList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The same margin is applied on every side, so neighbouring tiles end up twice
                // this value apart.
                int margin = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);

                outRect.set(margin, margin, margin, margin);
            }
        });
        options = new ArrayList<>();
        // A non-empty merchant list works as an allow-list: an installed app is shown only if its
        // package name equals an entry's getPackagE, and that entry's priority becomes its display
        // order.
        if(getMerchantSettings().getUpiIntentList() !=null && getMerchantSettings().getUpiIntentList().size()>0) {
            ArrayList<CCUpiIntentList> ccUpiIntentLists = getMerchantSettings().getUpiIntentList();
            for(int i=0;i < pkg.size();i++) {
                ResolveInfo applicationInfo = pkg.get(i);
                // An installed app is added once for each list entry that carries its package
                // name.
                for(CCUpiIntentList ccUpiIntentList:ccUpiIntentLists){
                    if(ccUpiIntentList.getPackagE().equals(applicationInfo.activityInfo.packageName)) {
                        CCPayOptionDetail ccPayOptionDetail = new CCPayOptionDetail();
                        ccPayOptionDetail.setCardName(applicationInfo.loadLabel(pm).toString());
                        ccPayOptionDetail.setPackageName(applicationInfo.activityInfo.packageName);
                        ccPayOptionDetail.setPayOptDispOrder(ccUpiIntentList.getPriority());
                        ccPayOptionDetail.setPayOptType("OPTUPI");
                        options.add(ccPayOptionDetail);
                    }
                }
            }
            // comparator1 receives the priorities set above, unlike the name sort used in the
            // other branch.
            Collections.sort(options,CCPayOptionDetail.comparator1);
        }
        else {
            for(int i = 0; i < pkg.size(); i++) {
                ResolveInfo applicationInfo = pkg.get(i);
                CCPayOptionDetail ccPayOptionDetail = new CCPayOptionDetail();
                ccPayOptionDetail.setCardName(applicationInfo.loadLabel(pm).toString());
                ccPayOptionDetail.setPackageName(applicationInfo.activityInfo.packageName);
                ccPayOptionDetail.setPayOptType("OPTUPI");
                options.add(ccPayOptionDetail);
            }
            // With no merchant list, every resolved app is kept and ordered by its label.
            Collections.sort(options,(o1, o2) -> compareByName(o1, o2));
        }

        // Any setting other than "N" (ignoring case) adds the entry, and because it is appended
        // after sorting it always comes last.
        if(!getMerchantSettings().getSettingAllowVpa().equalsIgnoreCase("N")) {
            CCPayOptionDetail ccPayOptionDetail = new CCPayOptionDetail();
            ccPayOptionDetail.setCardName("Other UPI");
            // Other UPI launches no app, so it has no package name; validate uses the typed VPA
            // for it instead.
            ccPayOptionDetail.setPackageName("");
            ccPayOptionDetail.setPayOptType("OPTUPI");
            options.add(ccPayOptionDetail);
        }
        // An empty list means no listed app is installed and VPA entry is off. QR mode then needs
        // "Q" or "B" in account_upiqr and the setting "N", in any case.
        if(options.size()<=0){
            if(getArguments().containsKey("account_upiqr")){
                if((getArguments().getString("account_upiqr").contains("Q") ||getArguments().getString("account_upiqr").contains("B")) && getMerchantSettings().getSettingAllowVpa().equalsIgnoreCase("N")){
                    noteView.setText(Html.fromHtml("<b>NOTE:</b> Proceed to pay using UPI QR."));
                    // This flag is the only state the QR fallback leaves behind; validate passes
                    // it on while options stays empty.
                    accountUpi = "Q";
                    CCPayDataModel model = new CCPayDataModel();
                    model.setPaymentOption("OPTUPI");
                    model.setCardName("UPI");
                    model.setCardType("UPI");
                    // The payment is submitted right away, with no user tap, since there is
                    // nothing to choose.
                    submitPayment(model, null);
                }
                else
                    noteView.setText(Html.fromHtml("<b>NOTE: </b> No supported UPI application found to complete this transaction."));
            }
            else
                noteView.setText(Html.fromHtml("<b>NOTE: </b> No supported UPI application found to complete this transaction."));

        }
        // The adapter gets this same list and this fragment, so selection flags set on options
        // appear in the grid.
        optionAdapter = new UpiAdapter(options, this);
        optionList.setAdapter(optionAdapter);
        // A lone Other UPI entry means no app was listed but VPA entry is allowed; it is selected
        // at once so the VPA field opens without a tap.
        if(options.size()==1){
            if(options.get(0).getCardName().equalsIgnoreCase("Other UPI")){
                options.get(0).setSelected(true);
                onStepChanged(0);
            }
        }
        return rootView;
    }

    /**
     * Orders by label ignoring case, e.g. "alpha" sorts before "Beta".
     */
    private static int compareByName(CCPayOptionDetail o1,CCPayOptionDetail o2) {
        return o1.getCardName().compareToIgnoreCase(o2.getCardName());
    }

    private void bindViews(View rootView) {
        vpaLayout = rootView.findViewById(R.id.tilVPA);
        vpaEditText = rootView.findViewById(R.id.edtVpa);
        vpaContainer = rootView.findViewById(R.id.llVpa);
        howToPayLink = rootView.findViewById(R.id.txtHowTo1);
        noteView = rootView.findViewById(R.id.txtNote);
        optionList = rootView.findViewById(R.id.recyclerView);

        // The watcher checks through isVpaValid, which returns early while selectedOption is null,
        // so typing before any choice leaves the error state unchanged.
        vpaEditText.addTextChangedListener(vpaWatcher);

        howToPayLink.setOnClickListener(this);


        /*
        * Change color to accent color
        * */
        howToPayLink.setTextColor(AvenuesApplication.COLOR_ACCENT);


        showPayDetail();


    }



    @Override
    public boolean validate(CCPayDataModel model) {
        // A non-empty list means the user must pick an entry; an empty list is the QR or no-app
        // case, which needs no choice.
        if(options.size()>0){
            if (selectedOption == null) {
                Toast.makeText(getActivity(), "Select UPI Option", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Other UPI sends the trimmed, typed VPA; an app option sends an empty VPA and its
            // package name.
            if (selectedOption.getCardName().equals("Other UPI")) {
                String vpa = vpaEditText.getText().toString().trim();

                // isVpaValid already shows the error text on the field, so no further message is
                // needed here.
                if (!isVpaValid(vpa)) {
                    return false;
                }

                model.setVirtualAddress(vpa);

            } else {
                model.setVirtualAddress("");
                model.setUpiPkgName(selectedOption.getPackageName());
            }
        }else{
            // accountUpi is "Q" only after the QR fallback; otherwise the model gets an empty
            // package name.
            if(accountUpi!=null && accountUpi.equals("Q")){
                model.setAccountUpi(accountUpi);
            }
            else{
                model.setUpiPkgName("");
            }
        }
        // These three fields are set on every accepted path, overwriting whatever the caller put
        // there.
        model.setCardType("UPI");
        model.setCardName("UPI");
        model.setPaymentOption("OPTUPI");

        return true;
    }

    @Override
    public void onClick(View v) {
        // Opens the help sheet with help_type 2, which shows the numbered how-to-pay steps.
        if (v.getId() == R.id.txtHowTo1) {
            UpiHelpSheet helpSheet = new UpiHelpSheet();
            Bundle bundle = new Bundle();
            bundle.putInt("help_type", 2);
            helpSheet.setArguments(bundle);
            helpSheet.show(getActivity().getSupportFragmentManager(), "Custom Bottom Sheet");
        }
    }

    @Override
    public void onStepChanged(int position) {
        // position must be a valid index into options, because get throws for any value outside
        // the list.
        selectedOption = options.get(position);

        if (selectedOption.getCardName().equals("Other UPI")) {
            vpaContainer.setVisibility(View.VISIBLE);
            vpaLayout.requestFocus();
        } else {
            vpaContainer.setVisibility(View.GONE);
        }
        // Each pick submits a model holding only the option type and the UPI names; the VPA or
        // package name is added later in validate.
        CCPayDataModel model = new CCPayDataModel();
        model.setPaymentOption(selectedOption.getPayOptType());
        model.setCardName("UPI");
        model.setCardType("UPI");
        submitPayment(model, null);
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    TextWatcher vpaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String vpa = s.toString();
            // isVpaValid sets the error itself when the text does not match, so the error shows on
            // each edit until the text matches, then clears.
            if (isVpaValid(vpa)) {
                vpaLayout.setErrorEnabled(false);
            }
        }
    };

    /**
     * Returns true without checking the text when an installed app is selected, since only Other
     * UPI needs a VPA.
     */
    private boolean isVpaValid(String vpa) {
        if (selectedOption == null)
            return false;

        if (selectedOption.getCardName().equalsIgnoreCase("Other UPI")) {
            if (!vpa.trim().matches("^([A-Za-z0-9.])+@[A-Za-z0-9]+$")) {
                vpaLayout.setErrorEnabled(true);
                vpaLayout.setError("Enter valid vpa 'eg: username@bank'");
                return false;
            } else {
                vpaLayout.setErrorEnabled(false);
            }
        }

        return true;
    }
}
