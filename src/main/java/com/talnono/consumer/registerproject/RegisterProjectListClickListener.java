/*
 * Routes clicks on the registered project list screen: selector 0 is the header back arrow, 1 adds
 * a project and any other value reaches the back-button handler, each called with the list
 * activity and the clicked view.
 */
package com.talnono.consumer.registerproject;

import android.view.View;

public final class RegisterProjectListClickListener implements View.OnClickListener {

    public final ActivityRegisterProjectList list;
    public final int selector;

    public RegisterProjectListClickListener(final ActivityRegisterProjectList projectList, final int selector) {
        this.selector = selector;
        this.list = projectList;
    }

    @Override
    public void onClick(final View view) {
        switch (selector) {
            case 0:
                ActivityRegisterProjectList.onHeaderBackClick(list, view);
                break;
            case 1:
                ActivityRegisterProjectList.onAddProjectClick(list, view);
                break;
            default:
                ActivityRegisterProjectList.onBackButtonClick(list, view);
                break;
        }
    }
}
