package kyc;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the KYC renewal screen (KycRenewalActivity, layout kyc_renewal): root, the content
 * layout, the loader, the two tabs and the toolbar. The screen casts what it reads.
 */
public final class KycRenewalBinding {
    public final ConstraintLayout root;
    public final Object layout;
    public final Object loader;
    public final Object tabLayout;
    public final Object toolbar;

    public KycRenewalBinding(ConstraintLayout root, Object layout, Object loader, Object tabLayout, Object toolbar) {
        this.root = root;
        this.layout = layout;
        this.loader = loader;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
