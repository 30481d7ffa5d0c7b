/*
 * Keeps the screen's root and the included toolbar's binding, both final and set once by the
 * constructor.
 */
package activitybindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ToolbarBinding;

/**
 * The service-requests screen (activity_service_requests): its root and toolbar.
 */
public final class ServiceRequestsBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;

    public ServiceRequestsBinding(ConstraintLayout root, ToolbarBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
