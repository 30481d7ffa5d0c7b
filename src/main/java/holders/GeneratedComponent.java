package holders;

/**
 * The current-MPIN screen's answer to the positive button of a sign-out dialog.
 */
public interface GeneratedComponent {
    void onPositiveButtonClick();
}
