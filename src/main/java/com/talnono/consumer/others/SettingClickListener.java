/*
 * Routes the settings screen's clicks: selector 0 calls the back-arrow handler and every other
 * value the language-row handler, each given the activity and the clicked view, so one class
 * serves both rows.
 */
package com.talnono.consumer.others;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {

    public final ActivitySetting setting;
    public final int selector;

    public SettingClickListener(ActivitySetting activitySetting, int selector) {
        this.selector = selector;
        this.setting = activitySetting;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                ActivitySetting.onBackArrowClick(setting, view);
                break;
            default:
                ActivitySetting.onLanguageRowClick(setting, view);
                break;
        }
    }
}
