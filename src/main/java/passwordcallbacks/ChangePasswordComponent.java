package passwordcallbacks;

/**
 * Injector entry point of ChangePasswordFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ChangePasswordComponent {
}
