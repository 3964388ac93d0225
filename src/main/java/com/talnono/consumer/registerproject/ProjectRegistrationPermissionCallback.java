/*
 * Adapts PermissionX's explain-reason and forward-to-settings callbacks to the project
 * registration activity. Each callback passes its scope and the list of permissions straight to
 * the matching static handler on the activity it was built with. Because it implements both
 * interfaces, one instance can be registered for both steps of a permission request.
 */
package com.talnono.consumer.registerproject;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class ProjectRegistrationPermissionCallback implements ExplainReasonCallback, ForwardToSettingsCallback {

    public final ActivityProjectRegistration registration;

    public ProjectRegistrationPermissionCallback(ActivityProjectRegistration activityProjectRegistration) {
        this.registration = activityProjectRegistration;
    }

    @Override
    public void onExplainReason(ExplainScope explainScope, List<String> list) {
        ActivityProjectRegistration.onExplainRequest(registration, explainScope, list);
    }

    @Override
    public void onForwardToSettings(ForwardScope forwardScope, List<String> list) {
        ActivityProjectRegistration.onForwardRequest(registration, forwardScope, list);
    }
}
