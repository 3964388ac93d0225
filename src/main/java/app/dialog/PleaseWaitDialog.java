/*
 * Shows a "Please wait..." dialog fragment that blocks the screen until code dismisses it, with a
 * transparent, untitled, wrap-content window that ignores back presses and outside touches. show
 * adds the fragment in its own back-stack transaction, and onDismiss pops a back-stack entry when
 * the manager allows it, so each show is paired with a pop. onStart sizes the window again once
 * the dialog is running.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class PleaseWaitDialog extends DialogFragment {
    public PleaseWaitDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cc_avenues_progress_dialog_custom, container);
        TextView messageView = view.findViewById(R.id.txtLoading);
        messageView.setText("Please wait...");
        // DialogFragment builds its Dialog before it inflates the view, so getDialog returns the
        // dialog here and its window can be sized and styled in the same pass.
        Window window = getDialog().getWindow();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setLayout(params.width, params.height);
        // With setCancelable(false) and setCanceledOnTouchOutside(false) together, neither back
        // nor a tap outside closes the dialog, so only a dismiss call from code ends it.
        getDialog().setCancelable(false);
        // A window feature must be requested before the window's content is set, and the fragment
        // view is only installed into the dialog after onCreateView returns.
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
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // popBackStack throws once state has been saved, so the pop is skipped then, and also when
        // there is no entry to pop.
        if (fragmentManager.getBackStackEntryCount() > 0 && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so sizing only runs when a
        // dialog exists.
        if (dialog != null) {
            Window window = dialog.getWindow();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setLayout(params.width, params.height);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Replaces the default show so the commit allows state loss and does not throw after
        // onSaveInstanceState; the unnamed back-stack entry is the one onDismiss pops.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
