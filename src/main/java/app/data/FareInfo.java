/*
 * Declares no methods; implementing types only share this fare type.
 */
package app.data;

public interface FareInfo {
}
