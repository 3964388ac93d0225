/*
 * Card payment page that switches its content between two child fragments with a two-button radio
 * group. The first button loads SavedCardFragment and the second loads CardPaymentFragment, each
 * into card_container under the tag "frag". validate forwards to whichever child holds that tag.
 * The radio group is shown only when vault settings exist for the "type" argument. Checking the
 * second button at the end of initViews fires the listener, so the new-card form loads first.
 */
package app.payment;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;

import app.payment.callback.PayDataValidator;

public class CardPagerFragment extends BasePaymentFragment {

    RadioGroup radioGroup;
    RadioButton creditRadioButton;
    RadioButton debitRadioButton;
    private ArrayList<CCVaultSettingList> vaultSettings;

    @Override
    public boolean validate(CCPayDataModel dataModel) {
        // Finds the current child by the shared tag "frag", and returns false while no child has
        // been attached yet.
        PayDataValidator validator = (PayDataValidator) getChildFragmentManager().findFragmentByTag("frag");
        if (validator != null) {
            return validator.validate(dataModel);
        }
        return false;
    }

    public CardPagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, but onCreateView still runs again, so
        // the view fields are rebound each time.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cc_avenues_fragment_card_pager, container, false);
        initViews(view);
        return view;
    }

    private void applyTextColors() {
        // The checked state set comes first so it matches before the unchecked one; checked text
        // uses the app font color and unchecked text uses the dark text color.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };

        int[] colors = new int[]{AvenuesApplication.COLOR_FONT, ContextCompat.getColor(getContext(), R.color.cc_avenues_text_color_dark)};
        ColorStateList myList = new ColorStateList(states, colors);
        debitRadioButton.setTextColor(myList);
        creditRadioButton.setTextColor(myList);
    }

    private void initViews(View view) {
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        creditRadioButton = (RadioButton) view.findViewById(R.id.radioButton1);
        debitRadioButton = (RadioButton) view.findViewById(R.id.radioButton2);
        applyTextColors();
        // Needs an arguments bundle; a null or empty settings list hides the tabs, leaving only
        // the content shown by the initial check.
        vaultSettings = getVaultSettingsByType(getArguments().getString("type"));
        if (null != vaultSettings && vaultSettings.size() > 0)
            radioGroup.setVisibility(View.VISIBLE);
        else {
            radioGroup.setVisibility(View.GONE);
        }
        // Registered before setChecked(true) so that the initial check runs showSelectedOption and
        // loads the first child even when the group is hidden.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            showSelectedOption(view, group, checkedId);
        });
        debitRadioButton.setChecked(true);
    }

    private void showSelectedOption(View view, RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
        // A configured background resource gives a state-list background, with a mutated copy at a
        // 20px corner radius when checked so the shared drawable is not changed. With none
        // configured, a primary-versus-grey tint is used instead.
        if (AvenuesApplication.BG_DRAWABLE != 0) {
            StateListDrawable drawableBack = new StateListDrawable();
            // The cast requires the configured resource to inflate to a GradientDrawable.
            GradientDrawable mDrawableSelected = (GradientDrawable) ContextCompat.getDrawable(radioButton.getContext(),
                    AvenuesApplication.BG_DRAWABLE).mutate();
            mDrawableSelected.setCornerRadius(20f);
            drawableBack.addState(new int[]{android.R.attr.state_checked}, mDrawableSelected);
            drawableBack.addState(new int[]{-android.R.attr.state_checked}, radioGroup.getResources().getDrawable(R.drawable.cc_avenues_bg_tab1_selected));
            radioButton.setBackground(drawableBack);
        } else {
            int[][] states = new int[][]{new int[]{android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_checked}
            };

            int[] colors = new int[]{AvenuesApplication.COLOR_PRIMARY, ContextCompat.getColor(getContext(), R.color.cc_avenues_bg_grey1)};
            ColorStateList myList = new ColorStateList(states, colors);
            ViewCompat.setBackgroundTintList(radioButton, myList);
        }
        BasePaymentFragment basePaymentFragment = null;
        if (checkedId == R.id.radioButton1) {
            basePaymentFragment = new SavedCardFragment();
        } else if (checkedId == R.id.radioButton2) {
            basePaymentFragment = new CardPaymentFragment();
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Children are swapped under the fixed tag so validate always finds the current one;
        // commit is asynchronous, so the new child appears after the transaction runs.
        childFragmentManager.beginTransaction().replace(R.id.card_container, basePaymentFragment, "frag").commit();
        // Runs on every tab change, including the first check from initViews, with null for both
        // arguments.
        submitPayment(null, null);
    }

    @Override
    public void onStatus(int status, String txStatus) {
        super.onStatus(status, txStatus);
    }
}
