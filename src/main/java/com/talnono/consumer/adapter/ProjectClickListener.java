/*
 * On click, passes the stored ProjectPagerAdapter and project list, with the clicked view, to the
 * adapter's static OK handler for type 0 or to its row handler otherwise.
 */
package com.talnono.consumer.adapter;

import android.view.View;

import com.talnono.consumer.model.GetProjectList;

public final class ProjectClickListener implements View.OnClickListener {

    public final int type;
    public final ProjectPagerAdapter adapter;
    public final GetProjectList list;

    public ProjectClickListener(ProjectPagerAdapter adapter, GetProjectList list, int type) {
        this.type = type;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                ProjectPagerAdapter.onOkClick(adapter, list, view);
                break;
            // Any non-zero type, not just 1, selects the row handler.
            default:
                ProjectPagerAdapter.onRowClick(adapter, list, view);
                break;
        }
    }
}
