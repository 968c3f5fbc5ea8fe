/*
 * Declares an empty public class with no fields or methods, so it carries no data or behaviour.
 */
package de.talnolor.maps.pojo;

public class WalkCircleConf_$$ExternalSynthetic0 {
}
