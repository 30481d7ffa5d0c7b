package notifications;

/**
 * The notifications screen as the list's adapter knows it.
 */
public interface NotificationListener {
}
