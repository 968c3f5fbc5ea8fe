/*
 * Contract for a component that can be reset to its initial state.
 */
package app.home.module;

public interface Resettable {
	void reset();
}
