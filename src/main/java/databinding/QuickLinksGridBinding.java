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

    private QuickLinksGridBinding(View root) {
        this.root = root;
        this.contactText = root.findViewById(R.id.contact_text);
        this.firstIcon = root.findViewById(R.id.contact_call);
        this.secondIcon = root.findViewById(R.id.contact_email);
        this.thirdIcon = root.findViewById(R.id.contact_sms);
        this.fourthIcon = root.findViewById(R.id.contact_map);
    }

    public static QuickLinksGridBinding bind(View view) {
        return new QuickLinksGridBinding(view);
    }
}
