/*
 * View click listener for FirstFragment: mode 0 forwards the click to the submit handler and any
 * other mode to the attach handler, passing the fragment and the clicked view. The mode is final,
 * so one instance always routes the same way.
 */
package com.talnono.consumer.complaint_view;

import android.view.View;

public final class FirstFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final FirstFragment fragment;

    public FirstFragmentClickListener(FirstFragment fragment, int opcode) {
        this.mode = opcode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FirstFragment.onSubmitClick(this.fragment, view);
                return;
            }
            default:
                FirstFragment.onAttachClick(this.fragment, view);
                return;
        }
    }
}
