package app.map.signet;

/**
 * This defines all methods a Scale Holder Holds
 */
public interface ScaleHolder extends ScaleSource {

}
