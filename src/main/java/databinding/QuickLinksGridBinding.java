/*
 * Wraps any inflated view and exposes children by id. The contact card's text and four icons are
 * looked up once in the constructor, while the address-proof views are looked up again on every
 * getter call. A lookup that finds nothing yields null rather than an error, so one class can
 * serve layouts that hold only some of these ids.
 */
package databinding;

import android.view.View;

import com.telmefen.imuthoot.R;

/**
 * The views of a layout bound by {@link #bind}: contact us's branch card (its text and four icons: call,
 * e-mail, text message, map). Views a layout lacks stay null.
 */
public final class QuickLinksGridBinding {
    public final View root;
    public final View contactText;
    public final View firstIcon;
    public final View secondIcon;
    public final View thirdIcon;
    public final View fourthIcon;

    /**
     * Private, so bind is the only way to create an instance. A null root throws at the first
     * findViewById.
     */
    private QuickLinksGridBinding(View root) {
        this.root = root;
        // Each lookup searches the whole subtree of root and keeps the first match. These five are
        // fixed at bind time, so views added later are not seen.
        this.contactText = root.findViewById(R.id.contact_text);
        this.firstIcon = root.findViewById(R.id.contact_call);
        this.secondIcon = root.findViewById(R.id.contact_email);
        this.thirdIcon = root.findViewById(R.id.contact_sms);
        this.fourthIcon = root.findViewById(R.id.contact_map);
    }

    public static QuickLinksGridBinding bind(View view) {
        return new QuickLinksGridBinding(view);
    }

    // The KYC address-proof upload (layout quick_links_grid): read on use, null in the other layouts.
    public View getCardFront() { return root.findViewById(R.id.card_front); }
    /**
     * Each getter repeats the subtree search on every call. The typed getters rely on
     * findViewById's inferred return type, so a view of another class under that id throws
     * ClassCastException at the caller.
     */
    public View getDeleteFrontimage() { return root.findViewById(R.id.delete_frontimage); }
    public android.widget.ImageView getIvFront() { return root.findViewById(R.id.iv_front); }
    public View getCardBack() { return root.findViewById(R.id.card_back); }
    public View getDeleteImage() { return root.findViewById(R.id.delete_image); }
    public android.widget.ImageView getIvBack() { return root.findViewById(R.id.iv_back); }
    public View getLocationLayout() { return root.findViewById(R.id.location_layout); }
    public android.widget.TextView getTvLocation() { return root.findViewById(R.id.tv_location); }
    public View getBackimageLayout() { return root.findViewById(R.id.backimage_layout); }
    public View getCameraFrontLayout() { return root.findViewById(R.id.camera_front_layout); }
    public View getDeleteFrontLayout() { return root.findViewById(R.id.delete_front_layout); }
    public View getButtonLayout() { return root.findViewById(R.id.button_layout); }
    public View getBtnSubmit() { return root.findViewById(R.id.btn_submit); }
    public android.widget.EditText getEdtDocNumber() { return root.findViewById(R.id.edt_doc_number); }
    public androidx.recyclerview.widget.RecyclerView getRvCheckboxes() { return root.findViewById(R.id.rv_checkboxes); }
}
