/*
 * Empty class with a public no-argument constructor and no state.
 */
package co.tallato.domain.interactor.authentication;

public class SyntheticMarker {
  public SyntheticMarker() {
  }
}
