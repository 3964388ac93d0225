/*
 * Shows a two-line "transaction is processing" message in a transparent, untitled, wrap-content
 * dialog fragment that a tap outside never closes. Back-press cancelling depends on the cancelable
 * field, which is read once when the view is built. show records a back-stack entry named by the
 * tag, and onDismiss releases the message view and pops the top entry when the manager allows it.
 * The custom Dialog's back handling only defers to the default, so cancelable alone decides
 * whether back closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrovex.indiasdk.R;

public class TransactionProgressDialog extends DialogFragment {

    /**
     * Kept as a field so the message can be reached after onCreateView; onDismiss sets it back to
     * null.
     */
    TextView messageView;
    /**
     * Package-private and false by default; it must be set before the view is created, because
     * onCreateView reads it only once.
     */
    boolean cancelable = false;

    public TransactionProgressDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onBackPressed just calls the base Dialog, so a back press cancels only when
        // setCancelable was given true.
        return new Dialog(requireContext()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cc_avenues_progress_dialog_custom, container);
        messageView = view.findViewById(R.id.txtLoading);
        // Html.fromHtml turns the br tag into a line break, so the text shows on two lines.
        messageView.setText(Html.fromHtml("Please wait... <br>Your transaction is processing."));
        Window window = getDialog().getWindow();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setLayout(params.width, params.height);
        getDialog().setCancelable(cancelable);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the view reference on dismiss so the retained field no longer points at a detached
        // view.
        messageView = null;
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.getBackStackEntryCount() > 0 && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setLayout(params.width, params.height);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        // The entry takes the same tag as the fragment, while onDismiss pops whatever entry is on
        // top rather than looking it up by name.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
