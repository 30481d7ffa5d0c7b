package nbfs.core.app.ui.screen.linkproduct;

import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;

/** Injects the link-product screen (AccountsGraph writes it out). */
public interface LinkProductComponent {
    void inject(LinkProductActivity activity);
}
