/*
 * View click listener for ChatActivity that routes by the mode fixed at construction. Mode 0 calls
 * the back handler, and every other value, not only 1, calls the send handler; both receive the
 * activity and the clicked view.
 */
package com.talnono.consumer.complaint_view;

import android.view.View;

public final class ChatViewClickListener implements View.OnClickListener {
    public final int mode;

    public final ChatActivity activity;

    public ChatViewClickListener(ChatActivity activity, int opcode) {
        this.mode = opcode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ChatActivity.onBackClick(this.activity, view);
                return;
            }
            default:
                ChatActivity.onSendClick(this.activity, view);
                return;
        }
    }
}
