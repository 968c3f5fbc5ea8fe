/*
 * Contract for a component that can reload its content on demand.
 */
package app.home.module;

public interface Reloadable {
	void reload();
}
