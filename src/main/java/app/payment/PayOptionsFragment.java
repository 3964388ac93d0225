/*
 * Shows the available payment options, read from a PayOptionsViewModel shared at activity scope,
 * in a RecyclerView. Three or fewer options use a horizontal list; more use a four-column grid,
 * and more than eight also show a view-all button. Pressing that button tells the grid adapter
 * through ViewAllListener, passes a null model to submitPayment and removes child fragments tagged
 * "frag". A step change also passes a null model to submitPayment and shows the button. Views must
 * be bound in initViews before setOptions runs.
 */
package app.payment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PleaseWaitDialog;
import app.payment.ui.PayOptionsGridAdapter;
import app.payment.ui.PayOptionsLinearAdapter;
import app.payment2.PayOptionsViewModel;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;

import java.util.ArrayList;
import java.util.List;

public class PayOptionsFragment extends BasePaymentFragment implements View.OnClickListener {

    private PayOptionsViewModel viewModel;
    private RecyclerView optionsRecyclerView;
    private RecyclerView.Adapter contentAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private ImageView viewAllButton;
    /**
     * Stays true within this class and is passed unchanged to onVisibilityChanged.
     */
    private boolean expanded = true;
    private PleaseWaitDialog loadingDialog;

    private void initViews(View view) {
        optionsRecyclerView = view.findViewById(R.id.recyclerView);
        viewAllButton = view.findViewById(R.id.fabViewAll);
        viewAllButton.setOnClickListener(this);

        // The button background must be a LayerDrawable with a GradientDrawable layer whose id is
        // fab1. That layer takes the primary colour, and layer index 1 is tinted with the font
        // colour.
        LayerDrawable background = (LayerDrawable) viewAllButton.getBackground();
        GradientDrawable fab1Drawable = (GradientDrawable) background.findDrawableByLayerId(R.id.fab1);
        fab1Drawable.setColor(AvenuesApplication.COLOR_PRIMARY);
        Drawable fab2Drawable = background.getDrawable(1);
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        fab2Drawable.mutate().setColorFilter(AvenuesApplication.COLOR_FONT, PorterDuff.Mode.SRC_IN);
        // Created and made non-cancelable here but never shown in this class.
        loadingDialog = new PleaseWaitDialog();
        loadingDialog.setCancelable(false);
    }

    // get instance of this class
    public static PayOptionsFragment newInstance() {return new PayOptionsFragment();}

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fabViewAll) {
            // The current adapter must implement ViewAllListener for this cast; the null check
            // covers the case where no adapter exists yet.
            ViewAllListener viewAllListener = (ViewAllListener) contentAdapter;
            if (viewAllListener != null) viewAllListener.onVisibilityChanged(expanded);
            submitPayment(null, null);
            updateChildFragments(false, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cc_avenues_content_layout, container, false);
        initViews(view);
        // Scoped to the activity, so this fragment reads the same models, order and settings as
        // the activity and its other fragments.
        viewModel = new ViewModelProvider(getActivity()).get(PayOptionsViewModel.class);
        setOptions(viewModel.getPayOptionsModels());
        return view;
    }

    // sets the pay options model list
    public void setOptions(ArrayList<CCPayOptionsModel> models) {
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        optionsRecyclerView.setHasFixedSize(true);
        // Vertical and horizontal dividers together draw lines between both rows and columns of
        // the grid.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.cc_avenues_divider));

        DividerItemDecoration divider2 = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        divider2.setDrawable(getResources().getDrawable(R.drawable.cc_avenues_divider));

        optionsRecyclerView.addItemDecoration(divider);
        optionsRecyclerView.addItemDecoration(divider2);

        // Both adapters get the options, order, standing instructions and merchant settings
        // through this bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("optionList", models);
        bundle.putParcelable("orderDetails", viewModel.getOrder());
        bundle.putParcelable("si", viewModel.getOrder().getStandingInstructions());
        bundle.putParcelable("merchantSetting", viewModel.getMerchantSettings());

        // For example, 2 options give a horizontal list and hide the button; 6 give a grid and
        // leave the button as it was; 9 give a grid and show the button.
        if (models.size() <= 3) {
            setViewAllVisible(false);
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            contentAdapter = new PayOptionsLinearAdapter(getActivity(), bundle);
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 4);
            contentAdapter = new PayOptionsGridAdapter(getActivity(), bundle, this);
            if (models.size() > 8)
                setViewAllVisible(true);
        }

        optionsRecyclerView.setLayoutManager(layoutManager);
        optionsRecyclerView.setAdapter(contentAdapter);
    }

    // updates the child fragments when the state of the option list changes
    public void updateChildFragments(boolean shouldAddFromStart, boolean shouldShowFab) {
        // true only sets the button's visibility. false removes each child fragment tagged "frag",
        // one transaction each.
        if (shouldAddFromStart) {
            setViewAllVisible(shouldShowFab);
        } else {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment frag : fragments) {
                if (frag != null && frag.getTag().equals("frag")) {
                    getChildFragmentManager().beginTransaction().remove(frag).commit();
                }
            }
        }
    }

    @Override
    public void onStepChanged(int step) {
        // The super call runs first, then the payment is cleared and the button shown.
        super.onStepChanged(step);
        submitPayment(null, null);
        updateChildFragments(true, true);
    }

    // listener to manage the FAB button
    public interface ViewAllListener {
        void onVisibilityChanged(boolean isExpanded);
    }

    // set if the FAB should be shown to expand the content list
    public void setViewAllVisible(boolean visible) {
        // GONE also removes the button from layout, unlike INVISIBLE.
        if (visible) {
            viewAllButton.setVisibility(View.VISIBLE);
        } else {
            viewAllButton.setVisibility(View.GONE);
        }
    }
}
