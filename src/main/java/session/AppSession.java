package session;

/**
 * The app's session object that some screens have injected (the change-MPIN confirmation, the
 * vehicle-loan quick pay); they read nothing from it. The session itself is repository.UserRepository.
 */
public final class AppSession {
}
