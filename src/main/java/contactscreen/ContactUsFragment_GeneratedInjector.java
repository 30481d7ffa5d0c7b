package contactscreen;

/**
 * Injector entry point of ContactUsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ContactUsFragment_GeneratedInjector {
}
