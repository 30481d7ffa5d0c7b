package app.data;

/**
 * The RSA key data that the singleton component provides to MainActivityViewModel; the view model only requires it
 * to be present.
 */
public final class DataStore {
}
