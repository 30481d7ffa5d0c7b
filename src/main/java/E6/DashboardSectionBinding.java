package E6;

/**
 * View binding that several screens of unrelated layouts build with their eight views, in the order
 * they look them up. Each position is also kept under the names those screens read it by: the
 * set-MPIN and set-pattern screens (settings) and the link-account form. The screens cast what they
 * read.
 */
public final class DashboardSectionBinding {
    // 1: the screen's button
    public final Object button;
    public final Object actionButton;
    public final Object btnContinue;
    // 2: the default-lock icon, or the phone number field
    public final Object icon;
    public final Object defaultLockSwitch;
    public final Object phoneEditText;
    // 3: the MPIN field or the pattern view
    public final Object otpView;
    public final Object patternLock;
    // 4: the default-lock row
    public final Object clearButton;
    public final Object defaultLockRow;
    // 5: the root, or the first choice
    public final Object rootView;
    public final Object firstRadioButton;
    // 6: the toolbar, or the second choice
    public final Object toolbarLayout;
    public final Object toolbar;
    public final Object secondRadioButton;
    // 7: the title
    public final Object title;
    // 8: the default-lock label, or the link form's toolbar
    public final Object subtitle;
    public final Object defaultLockLabel;
    public final Object toolbarBinding;

    public DashboardSectionBinding(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
                                   Object seventh, Object eighth) {
        this.button = this.actionButton = this.btnContinue = first;
        this.icon = this.defaultLockSwitch = this.phoneEditText = second;
        this.otpView = this.patternLock = third;
        this.clearButton = this.defaultLockRow = fourth;
        this.rootView = this.firstRadioButton = fifth;
        this.toolbarLayout = this.toolbar = this.secondRadioButton = sixth;
        this.title = seventh;
        this.subtitle = this.defaultLockLabel = this.toolbarBinding = eighth;
    }
}
