/*
 * Holds the views of a settings screen: two icons, a fingerprint row, seven rows as
 * RelativeLayouts, the toolbar and six texts. The constructor assigns each argument to its field
 * in order, with no lookup or null check. The seven RelativeLayout and six TypefacedTextView
 * parameters come in runs of one type, so an argument out of order within a run compiles and fills
 * the wrong field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the settings hub (fragment_settings): its switches, rows, labels and toolbar.
 */
public final class SettingsSecondViewBinding {
    public final ImageView icDisableDnd;
    public final ImageView toggleIcon;
    public final LinearLayout addFingerprintLayout;
    public final RelativeLayout deletePayMentLayout;
    public final RelativeLayout devicePinLayout;
    public final RelativeLayout layoutLanguage;
    public final RelativeLayout lockSettingsLayout;
    public final RelativeLayout paymentPinLayout;
    public final RelativeLayout recordRechargeTransactionLayout;
    public final RelativeLayout stkLayout;
    /**
     * The only field typed Object. Any value is accepted here, and users must cast it to the
     * toolbar type they expect, so a mismatch shows up only at that cast.
     */
    public final Object toolbar;
    public final TypefacedTextView addFingerPrint;
    public final TypefacedTextView appVersion;
    public final TypefacedTextView lblSelectedLanguage;
    public final TypefacedTextView mpinLockAdd;
    public final TypefacedTextView patternLockAdd;
    public final TypefacedTextView providerName;

    /**
     * Arguments are stored as given. Because toolbar is Object, any argument in that slot
     * compiles, including a view meant for a neighbouring parameter.
     */
    public SettingsSecondViewBinding(ImageView icDisableDnd, ImageView toggleIcon, LinearLayout addFingerprintLayout,
                                     RelativeLayout deletePayMentLayout, RelativeLayout devicePinLayout,
                                     RelativeLayout layoutLanguage, RelativeLayout lockSettingsLayout,
                                     RelativeLayout paymentPinLayout, RelativeLayout recordRechargeTransactionLayout,
                                     RelativeLayout stkLayout, Object toolbar, TypefacedTextView addFingerPrint,
                                     TypefacedTextView appVersion, TypefacedTextView lblSelectedLanguage,
                                     TypefacedTextView mpinLockAdd, TypefacedTextView patternLockAdd,
                                     TypefacedTextView providerName) {
        this.icDisableDnd = icDisableDnd;
        this.toggleIcon = toggleIcon;
        this.addFingerprintLayout = addFingerprintLayout;
        this.deletePayMentLayout = deletePayMentLayout;
        this.devicePinLayout = devicePinLayout;
        this.layoutLanguage = layoutLanguage;
        this.lockSettingsLayout = lockSettingsLayout;
        this.paymentPinLayout = paymentPinLayout;
        this.recordRechargeTransactionLayout = recordRechargeTransactionLayout;
        this.stkLayout = stkLayout;
        this.toolbar = toolbar;
        this.addFingerPrint = addFingerPrint;
        this.appVersion = appVersion;
        this.lblSelectedLanguage = lblSelectedLanguage;
        this.mpinLockAdd = mpinLockAdd;
        this.patternLockAdd = patternLockAdd;
        this.providerName = providerName;
    }
}
