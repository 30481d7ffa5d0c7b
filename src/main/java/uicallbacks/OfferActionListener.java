package uicallbacks;

/**
 * Injector entry point of PdfViewerFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface OfferActionListener {
}
