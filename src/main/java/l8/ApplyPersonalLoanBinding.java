package l8;

/**
 * Injector entry point of ImageViewerFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ApplyPersonalLoanBinding {
}
