package com.talnono.consumer.booksand;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.talnono.consumer.complaint_view.ChatActivity;

/**
 * Touch handling for popup windows and chat messages
 */
public final class ChatPopupTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ChatPopupTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The returned boolean tells Android whether the touch was consumed. Kind 0 needs a
        // PopupWindow target and any other kind a ChatActivity, or the cast throws.
        return switch (kind) {
            case 0 -> {
                // As the details screen's popup does: any touch closes it.
                ((PopupWindow) target).dismiss();
                yield true;
            }
            default -> ChatActivity.onMessageTouch((ChatActivity) target, view, motionEvent);
        };
    }
}
