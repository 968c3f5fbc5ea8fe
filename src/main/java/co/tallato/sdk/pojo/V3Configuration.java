package co.tallato.sdk.pojo;

/**
 * The pass screen's settings, read from the app's assets (v3config.conf); the SDK only keeps it.
 */
public class V3Configuration {
}
