package de.talnolor.trm;

/**
 * Which location of a screen a TRM banner or popup refers to: none, the departure or the
 * destination.
 */
public enum TrmLocationType {
    NONE,
    DEPARTURE,
    DESTINATION
}
