package config;

/**
 * The settings kept on the device that the pre-login landing is handed (it reads none of them yet).
 */
public final class LocalConfig {
}
