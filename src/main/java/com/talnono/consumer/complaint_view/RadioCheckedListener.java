/*
 * Radio group listener shared by four screens: the mode picks which static handler receives the
 * owner, the group and the checked id. Mode 0 goes to FirstFragment, 1 to ActivityLoginSignup, 2
 * to ActivityProfileUpdate, and any other value to ActivitySetting.
 */
package com.talnono.consumer.complaint_view;

import android.widget.RadioGroup;

import com.talnono.consumer.login.ActivityLoginSignup;
import com.talnono.consumer.login.ActivityProfileUpdate;
import com.talnono.consumer.others.ActivitySetting;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    /**
     * Held as Object and cast in onCheckedChanged, so its runtime type must match the mode or the
     * first change throws ClassCastException.
     */
    public final Object owner;

    public RadioCheckedListener(Object owner, int opcode) {
        this.mode = opcode;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.mode) {
            case 0: {
                FirstFragment.onDeviceTypeChanged((FirstFragment) this.owner, radioGroup, checkedId);
                return;
            }
            case 1: {
                ActivityLoginSignup.onLanguageSelected(
                        (ActivityLoginSignup) this.owner, radioGroup, checkedId);
                return;
            }
            case 2: {
                ActivityProfileUpdate.onConsumerTypeChanged(
                        (ActivityProfileUpdate) this.owner, radioGroup, checkedId);
                return;
            }
            default:
                ActivitySetting.onLanguageChecked(
                        (ActivitySetting) this.owner, radioGroup, checkedId);
        }
    }
}
