package config;

/**
 * A renderer's settings.
 */
public interface Config {
}
