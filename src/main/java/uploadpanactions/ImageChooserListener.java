package uploadpanactions;

/** Where the image source sheet hands the customer's choice: the camera or the gallery. */
public interface ImageChooserListener {
    void onCameraChosen();

    void onGalleryChosen();
}
