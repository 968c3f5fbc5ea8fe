/*
 * Enum with two constants, DETAIL and GRAPH, and no fields or methods.
 */
package app.http;

public enum ResultView {
	DETAIL,
	GRAPH
}
