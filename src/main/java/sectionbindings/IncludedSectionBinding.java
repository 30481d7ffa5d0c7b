package sectionbindings;

/**
 * The views of the service-request result (fragment_service_request_success): its button, the status
 * header, the toolbar and the request number. The screen casts what it reads.
 */
public final class IncludedSectionBinding {
    public final Object button;
    public final Object header;
    public final Object toolbar;
    public final Object requestNumberText;

    public IncludedSectionBinding(Object button, Object header, Object toolbar, Object requestNumberText) {
        this.button = button;
        this.header = header;
        this.toolbar = toolbar;
        this.requestNumberText = requestNumberText;
    }
}
