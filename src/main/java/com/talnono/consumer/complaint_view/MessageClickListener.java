/*
 * Click listener that ties one chat message to its adapter and forwards the click to one of four
 * ChatAdapter static open-image handlers. The mapping is not in numeric order: mode 0 calls
 * openImage1, mode 1 calls openImage4, mode 2 calls openImage2, and any other value calls
 * openImage3.
 */
package com.talnono.consumer.complaint_view;

import android.view.View;

import com.talnono.consumer.model.ChatMessage;

public final class MessageClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatMessage message;
    public final ChatAdapter adapter;

    public MessageClickListener(ChatMessage message,
                                ChatAdapter adapter,
                                int opcode) {
        this.mode = opcode;
        this.message = message;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChatAdapter.openImage1(this.message, this.adapter, view);
                return;
            case 1:
                ChatAdapter.openImage4(this.message, this.adapter, view);
                return;
            case 2:
                ChatAdapter.openImage2(this.message, this.adapter, view);
                return;
            default:
                ChatAdapter.openImage3(this.message, this.adapter, view);
        }
    }
}
