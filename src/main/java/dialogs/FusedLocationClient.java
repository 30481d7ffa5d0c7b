package dialogs;

/** The host of a {@link MessageDialog}: its positive button calls back here. */
public interface FusedLocationClient {
    void onPositiveButtonClick();
}
