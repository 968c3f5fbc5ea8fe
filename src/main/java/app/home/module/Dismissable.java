/*
 * Contract for a component that can be dismissed by one call.
 */
package app.home.module;

public interface Dismissable {
	void dismiss();
}
